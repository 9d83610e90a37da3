/*
 * Freezes a MutableListBuilder or starts an empty one.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ListUtils {
    /**
     * Checks the builder is still mutable, then marks it read-only; an empty builder yields the
     * shared EMPTY instead of itself.
     */
    public static MutableListBuilder markCompleted(final MutableListBuilder list) {
        list.checkIsMutable();
        list.isReadOnly = true;
        return (list.length > 0) ? list : MutableListBuilder.EMPTY;
    }

    public static MutableListBuilder newEmptyBuilder() {
        return new MutableListBuilder(null);
    }
}
