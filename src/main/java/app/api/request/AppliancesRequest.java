/*
 * Wraps two ApiService calls for appliance screens. Each method builds a fresh ApiService through
 * MyApplication.getNetworkHelper(), hands the observable and observer to the inherited subscribe,
 * and returns that Disposable so the caller can cancel the request.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.AppliancesBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class AppliancesRequest extends BaseModel {

    /**
     * Params go unchanged to getAppliances, and the reply reaches the observer as AppliancesBean.
     */
    public io.reactivex.disposables.Disposable fetchAppliances(BaseBeanObserver<AppliancesBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getAppliances(params),observer);
    }

    /**
     * Shares deleteConstruction with ConstructionsRequest.deleteConstruction; id and params pass
     * through unchanged.
     */
    public io.reactivex.disposables.Disposable updateAppliance(BaseBeanObserver<EmptyBean> observer,int id,WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.deleteConstruction(id,params),observer);
    }
}
