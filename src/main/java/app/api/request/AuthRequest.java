/*
 * Wraps three authentication-related ApiService calls in RxJava subscriptions. Each method gets an
 * ApiService from MyApplication.networkHelper, builds the observable for one call, and hands it
 * with the caller's observer to the inherited subscribe. It returns the resulting Disposable, and
 * the class keeps no state between calls.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.AuthBean;
import com.obmetia.architect.bean.SetPsBean;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class AuthRequest extends BaseRequest {

    /**
     * Sends params through ApiService.login and delivers the parsed SetPsBean to observer.
     */
    public Disposable savePassword(final BaseBeanObserver<SetPsBean> observer, WeakParams params) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).login(params), observer);
    }

    /**
     * Takes no request parameters; the getAuthInfoStr response reaches observer typed as AuthBean.
     */
    public Disposable loadAuthInfo(final BaseBeanObserver<AuthBean> observer) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).getAuthInfoStr(), observer);
    }

    /**
     * Reuses the access-token URL from WeChatTokenRequest but sends only the code plus fixed
     * values, and reports to a DisposableObserver.
     */
    public Disposable requestWeChatTokenJson(final DisposableObserver observer, String code) {
        // The code is placed before the fixed strings "1" and "json" in getWechatUserInfo's
        // argument list, so keep that order if the call changes.
        return subscribe(MyApplication.networkHelper.create( ApiService.class).getWechatUserInfo("https://api.weixin.qq.com/sns/oauth2/access_token", code,"1","json"), observer);
    }
}
