/*
 * Provides one shared encoder instance that never encodes: encode always throws, and only its
 * first argument reaches the helper whose result is thrown.
 */
package app.widget;

public final class ChainProbe2 implements encoding.Encoder {
    public static final ChainProbe2 INSTANCE = new ChainProbe2();
    // Builds the nested field tags once, when the class is loaded
    static {
        // Starting from FieldTagValue(1), four attach calls with FieldTag.class alternate with
        // chain calls given 2, 3 and 4, and finish receives the outermost value.
        shared.Helpers.finish(
            shared.Helpers.attach(FieldTag.class,
                shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                    shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                        shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                            new FieldTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw shared.Helpers.failure(obj);
    }
}
