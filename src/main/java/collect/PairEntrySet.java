/*
 * Final form of the one-entry set, adding nothing to its parent.
 */
package collect;

import app.widget.EntrySetView;

import java.util.Map;

/**
 * The entry set of an ImmutableSingletonMap of variant 1.
 */
public final class PairEntrySet extends EntrySetView {
    public PairEntrySet(Map map, Object[] elements) {
        super(map, elements);
    }
}
