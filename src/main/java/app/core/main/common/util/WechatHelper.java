/*
 * Wraps the WeChat open SDK. The single shared instance registers the app id from resources once,
 * when it is created. login then sends a user-info authorisation request through that registered
 * API to the WeChat app.
 */
package app.core.main.common.util;

import android.content.Context;

import com.obmetia.architect.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sign-in with WeChat: asks the WeChat app for the user's authorisation.
 */
public class WechatHelper {
    private static WechatHelper instance;
    private final IWXAPI api;

    private WechatHelper(Context context) {
        String appId = context.getString(R.string.WX_APPID);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static synchronized WechatHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the long-lived instance does not hold on to the
            // calling activity.
            instance = new WechatHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Sends the sign-in request to the WeChat app.
     */
    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user's profile, not only a silent authorisation; state is
        // returned with the answer.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }
}
