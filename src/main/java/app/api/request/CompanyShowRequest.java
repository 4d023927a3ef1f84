/*
 * Loads a CompanyShowBean through a single ApiService call, subscribed via the inherited
 * subscribe.
 */
package app.api.request;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.api.request.BaseRequest;
import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.CompanyShowBean;
import io.reactivex.disposables.Disposable;

public class CompanyShowRequest extends BaseRequest {

    /**
     * params is a plain String, not a WeakParams map, and goes straight to getUserPowers.
     */
    public Disposable loadCompanyShow(final BaseBeanObserver<CompanyShowBean> observer, String params) {
        return subscribe(MyApplication.networkHelper.create( ApiService.class).getUserPowers(params), observer);
    }
}
