/*
 * LRU cache of EES configs keyed by app id, filled from the owner's database on a miss. create
 * checks the key, makes sure the owner is initialized, and looks up the stored config; it returns
 * null if none exists. Otherwise it logs the load, parses the stored bytes into the owner through
 * setConfig, and returns the value the owner's cache then holds for that key.
 */
package unnamed;

import androidx.collection.LruCache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EesConfigCache extends LruCache {
    public final EesConfigOwner owner;

    public EesConfigCache(EesConfigOwner eesConfigOwner) {
        // A maximum size of 20, with no sizeOf override, means at most 20 configs are kept before
        // the least recently used is evicted.
        super(20);
        this.owner = eesConfigOwner;
    }

    @Override // androidx.collection.LruCache
    public final Object create(Object obj) {
        String str = (String) obj;
        // The key must be a non-empty String, and the cast fails for any other type.
        AppUtils.checkNotEmpty(str);
        EesConfigOwner eesConfigOwner = this.owner;
        // The owner must be initialized before its storage and database are read.
        eesConfigOwner.ensureInitialized();
        AppUtils.checkNotEmpty(str);
        Database database = eesConfigOwner.storage.database;
        StateChecks.requireInitialized(database);
        AppSetIdStore findConfig = database.findConfig(str);
        if (findConfig == null) {
            // Returning null from LruCache.create stores nothing, so get returns null and the next
            // get tries the database again.
            return null;
        }
        ServiceLogger serviceLogger = ((MeasurementHost) eesConfigOwner.service).logger;
        MeasurementHost.checkInitialized(serviceLogger);
        serviceLogger.configLogger.log(str, "Populate EES config from database on cache miss. appId");
        // The parsed config goes in through setConfig; the value returned comes from the owner's
        // cache afterwards, not from this parse result.
        eesConfigOwner.setConfig(str, eesConfigOwner.parseConfig((byte[]) findConfig.data, str));
        LruCache eesConfigCache = eesConfigOwner.cache;
        eesConfigCache.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // copy a snapshot of the cache entries while holding its lock
        synchronized (eesConfigCache.c) {
            Iterable iterable = eesConfigCache.b.a.entrySet();
            for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Null if the owner's cache holds no entry for this app id.
        return (EesConfig) linkedHashMap.get(str);
    }
}
