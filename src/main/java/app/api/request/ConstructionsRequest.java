/*
 * Lists construction records and sends per-record changes, each through an ApiService made by
 * MyApplication.getNetworkHelper() on every call. The list call takes only WeakParams, while the
 * second call also needs the record's int id, which goes to the endpoint alongside the params.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.ConstructionsBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class ConstructionsRequest extends BaseModel {

    /**
     * Params go unchanged to getConstructions, and results parse as ConstructionsBean.
     */
    public io.reactivex.disposables.Disposable fetchConstructions(BaseBeanObserver<ConstructionsBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getConstructions(params),observer);
    }

    /**
     * Sends params to deleteConstruction for the given id, the same endpoint
     * AppliancesRequest.updateAppliance uses, so changes there affect both.
     */
    public io.reactivex.disposables.Disposable deleteConstruction(BaseBeanObserver<EmptyBean> observer,int id,WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.deleteConstruction(id,params),observer);
    }
}
