/*
 * Loads performance data by passing WeakParams to getAchievements through
 * MyApplication.getNetworkHelper(), delivering PerformanceBean to the observer and returning the
 * Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.PerformanceBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class PerformanceRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchPerformance(BaseBeanObserver<PerformanceBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getAchievements(params),observer);
    }
}
