/*
 * Wraps an immutable empty map, with one shared instance in EMPTY and a volatile static slot named
 * cached.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final EmptyMapHolder EMPTY = new EmptyMapHolder();
    public static volatile EmptyMapHolder cached;
    public final Map entries;

    public EmptyMapHolder() {
        this.entries = Collections.emptyMap();
    }
}
