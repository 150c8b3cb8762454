/*
 * Read-only Map holding exactly one mapping, with the key in elements[0] and the value in
 * elements[1]. Variant 0 serves its key, value and entry views from ElementList, KeySetView and
 * EntrySetView, while every other variant uses the matching collect.Pair classes; apart from that
 * the branches of each method behave alike. Views are created on first request and kept in
 * transient cache fields, so they are not serialized and are rebuilt after deserialization.
 * Mutators always throw, and equals, hashCode and toString work through the entry-set view.
 */
package app.widget;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableSingletonMap implements Map, Serializable {
    /**
     * Fixed at construction; because it never changes, the view object this class stores in a
     * cache always matches the cast that the same branch applies when it reads the cache back.
     */
    public final int variant;
    /**
     * Lazily filled view caches where null means not built yet; valuesCache is shared by values()
     * and containsValue(), so both see one list.
     */
    public transient AbstractCollection keySetCache;
    public transient AbstractCollection valuesCache;
    public transient AbstractCollection entrySetCache;
    /**
     * The constructor keeps the caller's array itself, so later changes to that array show through
     * the map; both slots must be non-null for a matching get to succeed.
     */
    public final Object[] elements;

    public ImmutableSingletonMap(Object[] elements, int variant) {
        this.variant = variant;
        this.elements = elements;
    }

    @Override
    public final void clear() {
        // Each mutator throws UnsupportedOperationException whatever its arguments, so the single
        // mapping can never change through this map.
        switch (variant) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        switch (variant) {
            case 0: {
                // Relies on get returning null only on a miss: a matching entry whose value is
                // null makes get throw rather than read as absent.
                return get(key) != null;
            }
            default: {
                return get(key) != null;
            }
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        switch (variant) {
            case 0: {
                // Builds the value list on first use, stores it where values() will also find it,
                // and delegates the membership test to it.
                ElementCollection valueList = (ElementList) valuesCache;
                if (valueList == null) {
                    valueList = new ElementList(elements, 1);
                    valuesCache = valueList;
                }
                return valueList.contains(value);
            }
            default: {
                collect.PairCollection valueList = (collect.PairElementList) valuesCache;
                if (valueList == null) {
                    valueList = new collect.PairElementList(elements, 1);
                    valuesCache = valueList;
                }
                return valueList.contains(value);
            }
        }
    }

    @Override
    public final Set entrySet() {
        switch (variant) {
            case 0: {
                // The first call builds the entry view over this map and elements; later calls
                // return the cached instance, which equals and toString also reach through
                // entrySet().
                EntrySetView entries = (EntrySetView) entrySetCache;
                if (entries == null) {
                    entries = new EntrySetView(this, elements);
                    entrySetCache = entries;
                }
                return entries;
            }
            default: {
                collect.PairEntrySet entries = (collect.PairEntrySet) entrySetCache;
                if (entries == null) {
                    entries = new collect.PairEntrySet(this, elements);
                    entrySetCache = entries;
                }
                return entries;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (variant) {
            case 0: {
                // Identity short-circuits to true and non-maps are never equal; any other Map is
                // compared by entry sets, so an ordinary map with the same single mapping can
                // compare equal.
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Map)) {
                    return false;
                }
                Map map = (Map) obj;
                return entrySet().equals(map.entrySet());
            }
            default: {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Map)) {
                    return false;
                }
                Map map = (Map) obj;
                return entrySet().equals(map.entrySet());
            }
        }
    }

    @Override
    public final Object get(Object key) {
        switch (variant) {
            case 0: {
                // A null key returns null without reading elements. Otherwise the stored key's
                // equals decides the match: with elements {"a", 1}, get("a") returns 1 and
                // get("b") returns null.
                Object value = null;
                if (key != null) {
                    Object[] array = elements;
                    Object storedKey = array[0];
                    // getClass only forces a NullPointerException when the stored key is null; the
                    // value gets the same check once the key matches.
                    storedKey.getClass();
                    if (storedKey.equals(key)) {
                        value = array[1];
                        value.getClass();
                    }
                }
                return value;
            }
            default: {
                Object value = null;
                if (key != null) {
                    Object[] array = elements;
                    Object storedKey = array[0];
                    Objects.requireNonNull(storedKey);
                    if (storedKey.equals(key)) {
                        value = array[1];
                        Objects.requireNonNull(value);
                    }
                }
                return value;
            }
        }
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        switch (variant) {
            case 0: {
                // get yields null only on a miss, so the default is returned exactly when the key
                // is absent or null.
                Object value = get(key);
                return value != null ? value : defaultValue;
            }
            default: {
                Object value = get(key);
                return value != null ? value : defaultValue;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (variant) {
            case 0: {
                // Sums the hash codes of the entries the view yields, counting null as 0, which is
                // how Map defines hashCode; with one entry the result is that entry's hash.
                EntrySetView entries = (EntrySetView) entrySetCache;
                if (entries == null) {
                    entries = new EntrySetView(this, elements);
                    entrySetCache = entries;
                }
                Iterator it = entries.iterator();
                int result = 0;
                while (it.hasNext()) {
                    Object obj = it.next();
                    result += (obj != null ? obj.hashCode() : 0);
                }
                return result;
            }
            default: {
                collect.PairEntrySet entries = (collect.PairEntrySet) entrySetCache;
                if (entries == null) {
                    entries = new collect.PairEntrySet(this, elements);
                    entrySetCache = entries;
                }
                Iterator it2 = entries.iterator();
                int result2 = 0;
                while (it2.hasNext()) {
                    Object obj2 = it2.next();
                    result2 += (obj2 != null ? obj2.hashCode() : 0);
                }
                return result2;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (variant) {
            case 0: {
                // The map always holds its one mapping, matching size() returning 1.
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final Set keySet() {
        switch (variant) {
            case 0: {
                KeySetView keys = (KeySetView) keySetCache;
                if (keys == null) {
                    // The key list is built with 0 where values() uses 1, then wrapped in a set
                    // view tied to this map; both are made once and cached together.
                    ElementList keyList = new ElementList(elements, 0);
                    keys = new KeySetView(this, keyList);
                    keySetCache = keys;
                }
                return keys;
            }
            default: {
                collect.PairKeySet keys = (collect.PairKeySet) keySetCache;
                if (keys == null) {
                    collect.PairElementList keyList = new collect.PairElementList(elements, 0);
                    keys = new collect.PairKeySet(this, keyList);
                    keySetCache = keys;
                }
                return keys;
            }
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        switch (variant) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final void putAll(Map map) {
        switch (variant) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final Object remove(Object key) {
        switch (variant) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final int size() {
        switch (variant) {
            case 0: {
                return 1;
            }
            default: {
                return 1;
            }
        }
    }

    @Override
    public final String toString() {
        switch (variant) {
            case 0: {
                EntrySetView entries = (EntrySetView) entrySet();
                boolean z = true;
                // Math.min(8, 1073741824L) is 8, only the builder's starting capacity; it grows
                // when the entry text is longer.
                StringBuilder sb = new StringBuilder((int) Math.min(1 * 8, 1073741824L));
                sb.append('{');
                Iterator<Map.Entry> it = entries.iterator();
                while (it.hasNext()) {
                    Map.Entry entry = it.next();
                    // z is true only before the first entry, so ", " goes between entries and
                    // never in front; one entry prints as {key=value}.
                    if (!z) {
                        sb.append(", ");
                    }
                    sb.append(entry.getKey());
                    sb.append('=');
                    sb.append(entry.getValue());
                    z = false;
                }
                sb.append('}');
                return sb.toString();
            }
            default: {
                collect.PairEntrySet entries = (collect.PairEntrySet) entrySet();
                boolean z2 = true;
                StringBuilder sb2 = new StringBuilder((int) Math.min(1 * 8, 1073741824L));
                sb2.append('{');
                Iterator<Map.Entry> it2 = entries.iterator();
                while (it2.hasNext()) {
                    Map.Entry entry2 = it2.next();
                    if (!z2) {
                        sb2.append(", ");
                    }
                    sb2.append(entry2.getKey());
                    sb2.append('=');
                    sb2.append(entry2.getValue());
                    z2 = false;
                }
                sb2.append('}');
                return sb2.toString();
            }
        }
    }

    @Override
    public final Collection values() {
        switch (variant) {
            case 0: {
                ElementList valueList = (ElementList) valuesCache;
                if (valueList == null) {
                    valueList = new ElementList(elements, 1);
                    valuesCache = valueList;
                }
                return valueList;
            }
            default: {
                collect.PairElementList valueList = (collect.PairElementList) valuesCache;
                if (valueList == null) {
                    valueList = new collect.PairElementList(elements, 1);
                    valuesCache = valueList;
                }
                return valueList;
            }
        }
    }
}
