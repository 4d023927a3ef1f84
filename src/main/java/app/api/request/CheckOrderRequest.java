/*
 * Loads check orders by passing WeakParams to getCheckOrders on an ApiService from
 * MyApplication.getNetworkHelper(); the observer receives CheckOrderBean and the caller keeps the
 * returned Disposable to cancel.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.CheckOrderBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class CheckOrderRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchCheckOrder(BaseBeanObserver<CheckOrderBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getCheckOrders(params),observer);
    }
}
