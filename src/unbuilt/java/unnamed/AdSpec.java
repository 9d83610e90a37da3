/*
 * Abstract contract for a titled list: subclasses supply both the title and the items.
 */
package unnamed;

import java.util.List;

public abstract class AdSpec {
    public abstract List getItems();

    public abstract String getTitle();
}
