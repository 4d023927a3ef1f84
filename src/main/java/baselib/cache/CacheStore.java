/*
 * Keeps string pairs in one HashMap. Each method locks on the instance, so no call sees another
 * half done. getAll returns a new map, so later changes to either map don't reach the other.
 */
package baselib.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value store of strings, kept in memory.
 */
public class CacheStore {
    private final Map<String, String> values = new HashMap<>();

    public synchronized String get(String key) {
        // Null both for an absent key and for a key stored with a null value.
        return values.get(key);
    }

    public synchronized void put(String key, String value) {
        // A repeated key replaces its old value.
        values.put(key, value);
    }

    public synchronized void putAll(Map<String, String> map) {
        values.putAll(map);
    }

    /**
     * A copy of every entry.
     */
    public synchronized Map<String, String> getAll() {
        return new HashMap<>(values);
    }

    public synchronized void clear() {
        values.clear();
    }
}
