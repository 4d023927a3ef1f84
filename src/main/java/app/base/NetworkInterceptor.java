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
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import k.c0;
import k.d0;
import k.e0;
import k.f0;
import k.x;
import k.y;

import okhttp3.Protocol;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Adds Authorization and Company headers, refuses a request while an identical one is in flight,
 * and logs responses in debuggable builds.
 */
public class NetworkInterceptor<T> implements x {
    /**
     * Static and replaced by each new instance, so all interceptors share the most recently
     * created map.
     */
    public static HashMap<String, Object> requestIds;
    public static final String REPEAT_REQ_FLAG = "MY_CUSTOM_REPEAT_REQ_PROTOCOL";
    public Boolean openDebug;
    public final Charset charset = Charset.forName("UTF-8");
    public Context mContext;

    public NetworkInterceptor(Context context) {
        mContext = context;
        requestIds = new HashMap<>();
    }

    /**
     * 添加Company头，部分接口不需要
     */
    private String resolveCompany(String url) {
        if (StringUtils.isNotEmpty(url)) {
            if (url.contains(MyApplication.getContext().getString(R.string.profile))) {
                // URLs containing the R.string.profile text get no Company header.
                return "";
            }
        }
        return MyApplication.getCompany();
    }

    @Override
    public e0 intercept(x.a chain) throws IOException {
        // This check runs first, so offline calls fail with NoNetWorkException before requestIds
        // is touched.
        if (!NetworkUtils.isConnected(mContext)){
            throw new NoNetWorkException();
        }

        c0 request = chain.request();
        // A value of "true" for isIgnoreRepeat skips duplicate tracking entirely.
        boolean ignoreRepeat = "true".equals(request.a("isIgnoreRepeat"));
        String company = resolveCompany(request.n().toString());

        c0.a newBuilder = request.l();
        newBuilder.b("Authorization", MyApplication.getAuthorization());
        if (StringUtils.isNotEmpty(company)) {
            newBuilder.b("Company", company);
        }
        c0 newRequest = newBuilder.a();
        // The key is built from the request as received, before the headers are added.
        String IGNORE_RESULT = KeyUtils.toKey(request.toString());

        if (!ignoreRepeat) {
            if (requestIds.get(IGNORE_RESULT) != null) {
                // A duplicate returns early with REPEAT_REQ_FLAG, which BaseBeanObserver.onError
                // matches to drop the call silently.
                return new e0.a().a(Protocol.get(REPEAT_REQ_FLAG)).a(newRequest).a();
            }
            requestIds.put(IGNORE_RESULT, System.currentTimeMillis());
            String log = "intercept: requestIdsMap+" + IGNORE_RESULT;
        }
        e0 response = null;
        try {
            // If the call fails, response stays null, but the key is still removed below so the
            // request can be sent again.
            response = chain.a(newRequest);
        } catch (Exception e) {
        }

        if (!ignoreRepeat) {
            String log = "intercept: requestIdsMap-" + IGNORE_RESULT;
            requestIds.remove(IGNORE_RESULT);
        }

        // Debuggability is read once and cached on this instance.
        if (openDebug == null) {
            openDebug = CommonUtils.isDebuggable(MyApplication.getContext());
        }

        if (openDebug) {
            logResponse(response, chain, newRequest);
        }
        return response;
    }

    private void logResponse(e0 res, x.a chain, c0 request) {
        try {
            long startTme = System.nanoTime();
            c0 original = chain.request();
            d0 requestBody = original.f();
            String body = null;
            // Only requests to BaseBaseConfig.BASE_URL are logged.
            if (!original.n().toString().contains(BaseBaseConfig.BASE_URL)) {
                return;
            }
            if (requestBody != null) {
                Buffer requestBuffer = new Buffer();
                requestBody.a(requestBuffer);
                Charset charset2 = charset;
                y contentType = requestBody.b();
                if (contentType != null) {
                    charset2 = contentType.a(charset);
                }
                body = requestBuffer.readString(charset2);
            }
            f0 responseBody = res.p();
            if (responseBody != null) {
                BufferedSource source = responseBody.i();
                // Buffers the whole body and reads a clone, so the caller can still consume the
                // response.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                long tookTimes = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTme);
                Charset charset1 = charset;
                y contentType = responseBody.h();
                if (contentType != null) {
                    try {
                        charset1 = contentType.a(charset);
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
                e.k.a.j_2.d(log, res.t(), res.z(), tookTimes, res.F().n(),
                        chain.request().k(),
                        request.i().get("Authorization") != null ? "***" : null,
                        request.i().get("Company"),
                        body
                );
                e.k.a.j_2.a(resString);
            }
        } catch (Exception e) {
            // Logging failures are reported quietly and never change the returned response.
            MyApplication.reportExceptionQuietly(e);
        }
    }
}
