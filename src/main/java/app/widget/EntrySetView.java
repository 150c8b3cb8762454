/*
 * Presents a one-entry map's single pair as a read-only set. Its size and membership are answered
 * by the map itself.
 */
package app.widget;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Read-only entry set of a one-entry map, whose key is elements[0] and value elements[1].
 */
public class EntrySetView extends AbstractSet {
    public final Map map;
    public final Object[] elements;

    public EntrySetView(Map map, Object[] elements) {
        this.map = map;
        this.elements = elements;
    }

    @Override
    public Iterator iterator() {
        // Each iterator gets a fresh immutable entry, so setValue on it throws and the array is
        // never written through it.
        return Collections.singleton(new AbstractMap.SimpleImmutableEntry(elements[0], elements[1])).iterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object value = map.get(entry.getKey());
        // A null value never matches, so an entry whose value is null is reported absent.
        return value != null && value.equals(entry.getValue());
    }
}
