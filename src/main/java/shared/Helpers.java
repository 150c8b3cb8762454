/*
 * Static helpers for naming work-library constants and for building and reading chains of field
 * tags. attach wraps a value under its type, chain nests such a map inside a numbered tag, and
 * finish walks the result back out into tag numbers.
 */
package shared;

import app.widget.FieldTag;
import app.widget.FieldTagValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Helpers {
    /**
     * Order matters: a name's position plus one is the number networkTypeOf returns.
     */
    private static final String[] NETWORK_TYPES = {
        "NOT_REQUIRED", "CONNECTED", "UNMETERED", "NOT_ROAMING", "METERED", "TEMPORARILY_UNMETERED"
    };

    private Helpers() {
    }

    /**
     * The number of a network type's upper-case name, counted from 1 in the work library's order.
     */
    public static int networkTypeOf(String name) {
        // Matching is exact and case-sensitive; a null name falls through to concat, which throws
        // NullPointerException.
        for (int i = 0; i < NETWORK_TYPES.length; i++) {
            if (NETWORK_TYPES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant androidx.work.NetworkType.".concat(name));
    }

    /**
     * Rejects 0, which numbers no constant.
     */
    public static void checkEnumArgument(int value, String name) {
        if (value == 0) {
            throw new IllegalArgumentException(name + " names no constant");
        }
    }

    /**
     * The value held under its type, which it must be an instance of.
     */
    public static Map<Class<?>, Object> attach(Class<?> type, Object value) {
        return Collections.singletonMap(type, type.cast(value));
    }

    /**
     * A field tag numbered tag that holds the inner attachment.
     */
    public static FieldTagValue chain(Map<Class<?>, Object> inner, int tag) {
        return new FieldTagValue(tag, inner);
    }

    /**
     * The tag numbers of a built chain, innermost first.
     */
    public static List<Integer> finish(Map<Class<?>, Object> built) {
        List<Integer> tags = new ArrayList<>();
        // Each step reads the FieldTag attachment of the current link and inserts its number at
        // the front. For example, a 2 wrapping a 1 yields [1, 2], stopping at the empty map of the
        // innermost tag.
        for (Object tag = built.get(FieldTag.class); tag != null; tag = ((FieldTagValue) tag).inner.get(FieldTag.class)) {
            tags.add(0, ((FieldTag) tag).tag());
        }
        return Collections.unmodifiableList(tags);
    }

    /**
     * The failure of encoding obj, naming its type.
     */
    public static IllegalArgumentException failure(Object obj) {
        return new IllegalArgumentException("No encoder for " + (obj == null ? "null" : obj.getClass().getName()));
    }
}
