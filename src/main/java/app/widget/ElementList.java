/*
 * Adds nothing to its parent; it only makes the type final and its constructor public.
 */
package app.widget;

/**
 * The keys (index 0) or values (index 1) of an ImmutableSingletonMap of variant 0.
 */
public final class ElementList extends ElementCollection {
    public ElementList(Object[] elements, int index) {
        super(elements, index);
    }
}
