// Stand-in for me.jessyan.retrofiturlmanager.RetrofitUrlManager (not served here). The app sets no
// domain names to swap, so the client builder is returned as given and URLs are left unchanged.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }

    public String setUrlNotChange(String url) {
        return url;
    }
}
