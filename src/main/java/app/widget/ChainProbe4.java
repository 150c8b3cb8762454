/*
 * Provides one shared encoder instance that never encodes: encode always throws, and only its
 * first argument reaches the helper whose result is thrown.
 */
package app.widget;

public final class ChainProbe4 implements encoding.Encoder {
    public static final ChainProbe4 INSTANCE = new ChainProbe4();
    // Builds the nested field tags once, when the class is loaded
    static {
        // Unlike the sibling probes, the innermost value is FieldTagValue(3); three attach calls
        // with FieldTag.class alternate with chain calls given 4 and 5, and finish receives the
        // result.
        shared.Helpers.finish(
            shared.Helpers.attach(FieldTag.class,
                shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                    shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                        new FieldTagValue(3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw shared.Helpers.failure(obj);
    }
}
