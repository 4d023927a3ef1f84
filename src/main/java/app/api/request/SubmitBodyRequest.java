/*
 * Submits a caller-encoded RequestBody either to createPlan or, together with an int type, to
 * updatePlan. Both methods use an ApiService from MyApplication.getNetworkHelper() and return the
 * subscription's Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;
import okhttp3.RequestBody;

public class SubmitBodyRequest extends BaseModel {

    public io.reactivex.disposables.Disposable submitBody(BaseBeanObserver<EmptyBean> observer, RequestBody body){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.createPlan(body),observer);
    }

    public io.reactivex.disposables.Disposable submitBodyWithType(BaseBeanObserver<EmptyBean> observer,RequestBody body,int type){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // type is passed unchanged beside the body.
        return subscribe(apiService.updatePlan(body,type),observer);
    }
}
