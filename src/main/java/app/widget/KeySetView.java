/*
 * Backs a key set with two sources: iteration comes from the key list, while size and membership
 * ask the map. The two must therefore agree on the keys.
 */
package app.widget;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Read-only key set of a map, iterating its list of keys.
 */
public class KeySetView extends AbstractSet {
    public final Map map;
    public final Collection keyList;

    public KeySetView(Map map, Collection keyList) {
        this.map = map;
        this.keyList = keyList;
    }

    @Override
    public Iterator iterator() {
        return keyList.iterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object obj) {
        return map.containsKey(obj);
    }
}
