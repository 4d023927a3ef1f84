package app.base;

import android.content.Context;

import baselib.BaseBaseConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import k.a0;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import n.m_2;

public class RetrofitClient {

    public m_2 retrofit;
    public Context context;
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
        a0.a builder = RetrofitUrlManager.getInstance().with(new a0.a());

        builder.d(BaseBaseConfig.HTTP_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .b(BaseBaseConfig.HTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                .a(new NetworkInterceptor(context));

        a0 okHttpClient = builder.a();
        retrofit = buildRetrofit(okHttpClient);
    }

    public m_2 getRetrofit() {
        return retrofit;
    }

    public void setRetrofit(m_2 retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * 创建Service
     */
    public <S> S createService(Class<S> service) {
        // The cache is keyed by class name only. Whichever overload creates a service first
        // decides its client, and later calls get that cached instance even when they pass another
        // client.
        if (serviceCache.containsKey(service.getName())) {
            return (S) serviceCache.get(service.getName());
        }
        S s = createServiceWithClient(service, null);
        serviceCache.put(service.getName(), s);
        return s;
    }

    private <S> S createServiceWithClient(Class<S> service, a0 client) {
        if (client == null) {
            return retrofit.a(service);
        } else {
            // A non-null client builds a separate Retrofit with the same base URL and converters.
            return buildRetrofit(client).a(service);
        }
    }

    public <S> S createService(Class<S> service, a0 client) {
        if (serviceCache.containsKey(service.getName())) {
            return (S) serviceCache.get(service.getName());
        }
        S s = createServiceWithClient(service, client);
        serviceCache.put(service.getName(), s);
        return s;
    }

    private m_2 buildRetrofit(a0 client) {

        return new m_2.b().a(client).a(BaseBaseConfig.BASE_URL)
                .a(n.p.a.g_2.a())
                .a(n.q.a.a.a())
                .a();
    }
}
