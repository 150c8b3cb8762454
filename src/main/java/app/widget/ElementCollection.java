/*
 * Gives a fixed array slot the shape of a read-only collection of exactly one element. Subclasses
 * only pass the array and index through. The slot is read again each time an iterator is made.
 */
package app.widget;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Read-only view of the one element at elements[index]. Its iterator removes nothing, so every
 * mutator inherited from AbstractCollection throws UnsupportedOperationException.
 */
public abstract class ElementCollection extends AbstractCollection {
    public final Object[] elements;
    public final int index;

    protected ElementCollection(Object[] elements, int index) {
        this.elements = elements;
        this.index = index;
    }

    @Override
    public Iterator iterator() {
        return Collections.singleton(elements[index]).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
