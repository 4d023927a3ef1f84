/*
 * Requests a WeChat OAuth2 access token through one ApiService call, reporting to an untyped
 * DisposableObserver.
 */
package app.api.request;

import app.api.ApiService;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 微信token 接口
 */

public class WeChatTokenRequest extends BaseRequest {

    /**
     * Sends the fixed access-token endpoint, appid, secret, code and the fixed string
     * authorization_code, in that order, to getWechatAccessToken.
     */
    public Disposable requestWeChatToken(final DisposableObserver observer, String appid, String secret, String code) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).getWechatAccessToken("https://api.weixin.qq.com/sns/oauth2/access_token", appid, secret, code, "authorization_code"), observer);
    }
}
