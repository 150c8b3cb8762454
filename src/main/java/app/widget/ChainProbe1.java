/*
 * Provides one shared encoder instance that never encodes: encode always throws, and only its
 * first argument reaches the helper whose result is thrown.
 */
package app.widget;

public final class ChainProbe1 implements encoding.Encoder {
    public static final ChainProbe1 INSTANCE = new ChainProbe1();
    // Builds the nested field tags once, when the class is loaded
    static {
        // FieldTagValue(1) is wrapped by attach with FieldTag.class, paired with 2 by chain,
        // wrapped again, paired with 3, and wrapped once more before finish receives it.
        shared.Helpers.finish(
            shared.Helpers.attach(FieldTag.class,
                shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                    shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                        new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw shared.Helpers.failure(obj);
    }
}
