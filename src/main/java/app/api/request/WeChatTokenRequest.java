package app.api.request;

import app.api.ApiService;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import g.a.r0.b;
import g.a.x0.d_2;

/**
 * 微信token 接口
 */

public class WeChatTokenRequest extends BaseRequest {

    /**
     * Exchanges an OAuth code for an access token; the endpoint URL and the authorization_code
     * grant type are fixed here.
     */
    public b getWeChatAccessToken(final d_2 observer, String appid, String secret, String code) {
        return execute(MyApplication.networkHelper.getService( ApiService.class).getWeChatAccessToken("https://api.weixin.qq.com/sns/oauth2/access_token", appid, secret, code, "authorization_code"), observer);
    }
}
