package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.core.base.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.AuthBean;
import com.obmetia.architect.bean.SetPsBean;
import g.a.r0.b;
import g.a.x0.d_2;

public class AuthRequest extends BaseRequest {

    public b setPs(final BaseBeanObserver<SetPsBean> observer, WeakParams params) {
        // Uses the shared queryByParams call, as MaterialGetRequest and WarehouseRequest do; only
        // the bean type differs.
        return execute(MyApplication.networkHelper.getService( ApiService.class).queryByParams(params), observer);
    }

    public b getAuth(final BaseBeanObserver<AuthBean> observer) {
        return execute(MyApplication.networkHelper.getService( ApiService.class).getAuth(), observer);
    }

    /**
     * Reuses the access-token URL from WeChatTokenRequest but sends only the code plus fixed
     * values, and reports to a d_2 observer.
     */
    public b getWeChatInfo(final d_2 observer, String code) {
        return execute(MyApplication.networkHelper.getService( ApiService.class).getWeChatInfo("https://api.weixin.qq.com/sns/oauth2/access_token", code,"1","json"), observer);
    }
}
