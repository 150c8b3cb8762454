/*
 * Final key set whose constructor only accepts the pair element list as its key source.
 */
package collect;

import app.widget.KeySetView;

import java.util.Map;

/**
 * The key set of an ImmutableSingletonMap of variant 1.
 */
public final class PairKeySet extends KeySetView {
    public PairKeySet(Map map, PairElementList keyList) {
        super(map, keyList);
    }
}
