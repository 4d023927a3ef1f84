/*
 * WeakHashMap with a chainable with(); an entry can disappear once its key has no other strong
 * reference.
 */
package app.base;

import java.util.WeakHashMap;

public class WeakParams extends WeakHashMap<String, Object> {
    public WeakParams with(String k, Object v) {
        put(k, v);
        return this;
    }
}
