/*
 * Final concrete form of the single-element view, with nothing added.
 */
package collect;

/**
 * The keys (index 0) or values (index 1) of an ImmutableSingletonMap of variant 1.
 */
public final class PairElementList extends PairCollection {
    public PairElementList(Object[] elements, int index) {
        super(elements, index);
    }
}
