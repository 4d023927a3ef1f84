/*
 * Builds one Retrofit instance at construction. Its OkHttp client has RetrofitUrlManager support,
 * timeouts from BaseBaseConfig and a NetworkInterceptor; calls return RxJava2 types and JSON is
 * parsed with Gson. Service proxies are cached by interface name, so each interface is built once
 * per RetrofitClient object.
 */
package app.base;

import android.content.Context;

import baselib.BaseBaseConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import retrofit2.Retrofit;

public class RetrofitClient {

    public Retrofit retrofit;
    public Context context;
    /**
     * Keyed by Class.getName() and shared by create and createService.
     */
    public HashMap<String, Object> serviceCache;

    public static Gson gson;

    public RetrofitClient(Context context) {
        this.context = context;
        serviceCache = new HashMap<>();
        initRetrofit();
    }

    /**
     * 创建一个Retrofit
     */
    private void initRetrofit() {
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());

        // The timeout values are taken as seconds.
        builder.connectTimeout(BaseBaseConfig.HTTP_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(BaseBaseConfig.HTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new NetworkInterceptor(context));

        OkHttpClient okHttpClient = builder.build();
        retrofit = buildRetrofit(okHttpClient);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public void setRetrofit(Retrofit retrofit) {
        // Services already in the cache keep the Retrofit they were built with.
        this.retrofit = retrofit;
    }

    /**
     * 创建Service
     */
    public <S> S create(Class<S> service) {
        // The first create(Api.class) builds a proxy and stores it under the class name; later
        // calls return that same object.
        if (serviceCache.containsKey(service.getName())) {
            return (S) serviceCache.get(service.getName());
        }
        S s = createServiceWithClient(service, null);
        serviceCache.put(service.getName(), s);
        return s;
    }

    private <S> S createServiceWithClient(Class<S> service, OkHttpClient client) {
        if (client == null) {
            return retrofit.create(service);
        } else {
            return buildRetrofit(client).create(service);
        }
    }

    public <S> S createService(Class<S> service, OkHttpClient client) {
        // The cache is checked before client is looked at, so once an interface is cached, a call
        // with a different client still gets the first instance.
        if (serviceCache.containsKey(service.getName())) {
            return (S) serviceCache.get(service.getName());
        }
        S s = createServiceWithClient(service, client);
        serviceCache.put(service.getName(), s);
        return s;
    }

    private Retrofit buildRetrofit(OkHttpClient client) {

        return new Retrofit.Builder().client(client).baseUrl(BaseBaseConfig.BASE_URL)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
    }
}
