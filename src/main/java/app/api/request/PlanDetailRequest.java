/*
 * Fetches one plan by its int id through getPlanDetail, building the ApiService from
 * MyApplication.getNetworkHelper() and returning the Disposable for cancellation.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.PlanDetailBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;

public class PlanDetailRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchPlanDetail(BaseBeanObserver<PlanDetailBean> observer, int id){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getPlanDetail(id),observer);
    }
}
