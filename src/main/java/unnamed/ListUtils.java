/*
 * Wraps Collections.singletonList to give a raw, immutable list holding just the item.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ListUtils {
    public static List singletonList(final Object item) {
        return Collections.singletonList(item);
    }
}
