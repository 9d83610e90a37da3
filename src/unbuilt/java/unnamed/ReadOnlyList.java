/*
 * Random-access list type that adds one method taking a size and returning another such list.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ReadOnlyList
extends List,
RandomAccess {
    public ReadOnlyList truncate(int size);
}
