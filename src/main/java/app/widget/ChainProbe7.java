/*
 * Provides one shared encoder instance that never encodes: encode always throws, and only its
 * first argument reaches the helper whose result is thrown.
 */
package app.widget;

public final class ChainProbe7 implements encoding.Encoder {
    public static final ChainProbe7 INSTANCE = new ChainProbe7();
    // Builds the nested field tags once, when the class is loaded
    static {
        // Starting from FieldTagValue(1), eight attach calls with FieldTag.class alternate with
        // seven chain calls given 2 through 8, and finish receives the outermost value, so this is
        // the deepest nesting of the probes.
        shared.Helpers.finish(
            shared.Helpers.attach(FieldTag.class,
                shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                    shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                        shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                            shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                                shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                                    shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                                        shared.Helpers.chain(shared.Helpers.attach(FieldTag.class,
                                            new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw shared.Helpers.failure(obj);
    }
}
