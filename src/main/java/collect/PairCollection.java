/*
 * Only moves the single-element view into this package under its own type, adding no behavior.
 */
package collect;

import app.widget.ElementCollection;

/**
 * Read-only view of the one element at elements[index], for an ImmutableSingletonMap of variant 1.
 */
public abstract class PairCollection extends ElementCollection {
    protected PairCollection(Object[] elements, int index) {
        super(elements, index);
    }
}
