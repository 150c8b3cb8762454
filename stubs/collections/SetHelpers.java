// Stand-in for the language runtime's set helpers.
package collections;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetHelpers {
    private SetHelpers() {
    }

    /** A read-only copy of the items, in their order. */
    public static <T> Set<T> toSet(Collection<? extends T> items) {
        return Collections.unmodifiableSet(new LinkedHashSet<T>(items));
    }
}
