// Stand-in for the language runtime's map builder.
package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import tuple.Pair;

public final class MapFactory {
    private MapFactory() {
    }

    /** A map of the pairs in their order; a later pair's value replaces an earlier one's. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<K, V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
