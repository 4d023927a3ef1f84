/*
 * Bundles the Android context, a RetrofitClient and two stores so callers reach them through one
 * object. createService passes straight to RetrofitClient.create, and the key-value methods read
 * or write cacheStore.
 */
package app.base;

import android.content.Context;

import baselib.cache.CacheStore;
import baselib.cache.LocalStore;

import java.util.Map;

public class ApiHelper {

    public LocalStore localStore;
    public CacheStore cacheStore;

    public RetrofitClient retrofitClient;
    public Context context;

    public ApiHelper(Context context, RetrofitClient retrofitClient,
                     CacheStore cacheStore, LocalStore localStore) {
        this.context = context;
        this.retrofitClient = retrofitClient;
        this.cacheStore = cacheStore;
        this.localStore = localStore;
    }

    /**
     * Repeated calls with the same interface return the same proxy, because RetrofitClient caches
     * services by class name.
     */
    public <S> S createService(Class<S> tClass) {
        return retrofitClient.create(tClass);
    }

    public Context getContext() {
        return context;
    }

    public Map<String, String> getAll() {
        return cacheStore.getAll();
    }

    public void put(String key, String value) {
        cacheStore.put(key, value);
    }

    public void putAll(Map<String, String> map) {
        cacheStore.putAll(map);
    }

    public String getValue(String key) {
        return cacheStore.get(key);
    }

    public void clear() {
        cacheStore.clear();
    }
}
