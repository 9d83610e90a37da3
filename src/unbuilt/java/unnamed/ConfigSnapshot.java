/*
 * Plain mutable record grouping a config reference, key, fetched flag and values map.
 */
package unnamed;

import java.util.HashMap;

public final class ConfigSnapshot {
    public OwnerRef config;
    public boolean fetched;
    public String key;
    public HashMap values;
}
