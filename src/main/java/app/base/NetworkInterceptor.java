/*
 * OkHttp interceptor that RetrofitClient installs on its client. It fails at once when the device
 * is offline, adds the Authorization header and usually a Company header, rejects a request while
 * an identical one is still in flight, and logs responses in debuggable builds. In-flight requests
 * are tracked in a static map shared by all instances; each is keyed by a value derived from the
 * request and removed when its call ends. Rejected duplicates surface as errors that
 * BaseBeanObserver recognizes by REPEAT_REQ_FLAG and drops.
 */
package app.base;

import android.content.Context;

import app.util2.CommonUtils;
import app.util2.StringUtils;
import baselib.BaseBaseConfig;
import baselib.util.KeyUtils;
import baselib.util.NetworkUtils;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.baseliabrary.common.http.NoNetWorkException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import okhttp3.Protocol;

import okio.Buffer;
import okio.BufferedSource;

public class NetworkInterceptor<T> implements Interceptor {
    /**
     * Maps each request key to the time it was sent; each constructor call replaces the map for
     * all instances.
     */
    public static ConcurrentHashMap<String, Object> requestIds;
    public static final String REPEAT_REQ_FLAG = "MY_CUSTOM_REPEAT_REQ_PROTOCOL";
    /**
     * Null until the first response, then fixed to whether the app is debuggable.
     */
    public Boolean openDebug;
    public final Charset charset = Charset.forName("UTF-8");
    public Context mContext;

    public NetworkInterceptor(Context context) {
        mContext = context;
        requestIds = new ConcurrentHashMap<>();
    }

    /**
     * 添加Company头，部分接口不需要
     */
    private String resolveCompany(String url) {
        if (StringUtils.isNotEmpty(url)) {
            if (url.contains(MyApplication.getContext().getString(R.string.profile))) {
                return "";
            }
        }
        return MyApplication.getCompany();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Throws before anything is recorded, so no key is left in the map; ToastErrorObserver
        // shows a toast for this exception.
        if (!NetworkUtils.isConnected(mContext)){
            throw new NoNetWorkException();
        }

        Request request = chain.request();
        // Callers opt out of duplicate checking by setting the isIgnoreRepeat header to true.
        boolean ignoreRepeat = "true".equals(request.header("isIgnoreRepeat"));
        String company = resolveCompany(request.url().toString());

        Request.Builder newBuilder = request.newBuilder();
        newBuilder.header("Authorization", MyApplication.getAuthorization());
        if (StringUtils.isNotEmpty(company)) {
            newBuilder.header("Company", company);
        }
        Request newRequest = newBuilder.build();
        // The key comes from the original request's string form, taken before the added headers,
        // so two requests clash when they give the same key.
        String IGNORE_RESULT = KeyUtils.toKey(request.toString());

        if (!ignoreRepeat) {
            // putIfAbsent checks and inserts in one atomic step across threads. A rejected
            // duplicate returns before the try block, so it never removes the key of the call that
            // is still running.
            if (requestIds.putIfAbsent(IGNORE_RESULT, System.currentTimeMillis()) != null) {
                // Protocol.get throws an IOException naming this unknown protocol, so the
                // duplicate call fails with a message containing REPEAT_REQ_FLAG.
                return new Response.Builder().protocol(Protocol.get(REPEAT_REQ_FLAG)).request(newRequest).build();
            }
            String log = "intercept: requestIdsMap+" + IGNORE_RESULT;
        }
        Response response;
        try {
            // If the call fails, its error goes on to the caller, and the key is still removed so
            // the request can be sent again.
            response = chain.proceed(newRequest);
        } finally {
            if (!ignoreRepeat) {
                String log = "intercept: requestIdsMap-" + IGNORE_RESULT;
                requestIds.remove(IGNORE_RESULT);
            }
        }

        if (openDebug == null) {
            openDebug = CommonUtils.isDebuggable(MyApplication.getContext());
        }

        if (openDebug) {
            logResponse(response, chain, newRequest);
        }
        return response;
    }

    private void logResponse(Response res, Interceptor.Chain chain, Request request) {
        try {
            long startTme = System.nanoTime();
            Request original = chain.request();
            RequestBody requestBody = original.body();
            String body = null;
            // Only calls to BaseBaseConfig.BASE_URL are logged.
            if (!original.url().toString().contains(BaseBaseConfig.BASE_URL)) {
                return;
            }
            if (requestBody != null) {
                Buffer requestBuffer = new Buffer();
                requestBody.writeTo(requestBuffer);
                Charset charset2 = charset;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset2 = contentType.charset(charset);
                }
                body = requestBuffer.readString(charset2);
            }
            ResponseBody responseBody = res.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Buffers the whole body; reading a clone below leaves the original buffer intact
                // for the caller.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                // This measures only the time spent buffering here, since startTme was taken
                // inside this method.
                long tookTimes = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTme);
                Charset charset1 = charset;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset1 = contentType.charset(charset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                String resString = buffer.clone().readString(charset1);
                String log = "收到响应 %s %s  %s" + "\n" +
                        "请求url：%s" + "\n" +
                        "method：%s" + "\n" +
                        "token：%s" + "\n" +
                        "Company：%s" + "\n" +
                        "请求body：%s" + "\n" +
                        "响应body：";
                // 日志中不输出令牌明文
                com.orhanobut.logger.Logger.d(log, res.code(), res.message(), tookTimes, res.request().url(),
                        chain.request().method(),
                        request.headers().get("Authorization") != null ? "***" : null,
                        request.headers().get("Company"),
                        body
                );
                com.orhanobut.logger.Logger.json(resString);
            }
        } catch (Exception e) {
            MyApplication.reportExceptionQuietly(e);
        }
    }
}
