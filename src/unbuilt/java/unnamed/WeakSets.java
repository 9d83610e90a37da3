/*
 * Loading the class creates a Set backed by a WeakHashMap, so its entries are held by weak keys.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class WeakSets {

    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }

}
