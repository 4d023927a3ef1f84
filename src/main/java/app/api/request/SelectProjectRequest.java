/*
 * Supplies project pickers from several sources. Four methods return SelectProjectBean, read from
 * the plan, expense, construction and warehouse project endpoints, and one returns QuotationsBean.
 * Because the four share one result type, a caller can change the source by changing the method
 * while handling the reply the same way. Each call builds its ApiService via
 * MyApplication.getNetworkHelper() and returns the Disposable from subscribe.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.QuotationsBean;
import com.obmetia.architect.bean.SelectProjectBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class SelectProjectRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchSelectProjects(BaseBeanObserver<SelectProjectBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // Source is getPlanProjects.
        return subscribe(apiService.getPlanProjects(params),observer);
    }

    public io.reactivex.disposables.Disposable fetchSelectedProjects(BaseBeanObserver<SelectProjectBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // Source is getExpenseProjects.
        return subscribe(apiService.getExpenseProjects(params),observer);
    }

    public io.reactivex.disposables.Disposable fetchSelectableProjects(BaseBeanObserver<SelectProjectBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // Source is getConstructionProjects.
        return subscribe(apiService.getConstructionProjects(params),observer);
    }

    public io.reactivex.disposables.Disposable fetchQuotations(BaseBeanObserver<QuotationsBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // The only method here whose result is QuotationsBean; params go to getQuotations.
        return subscribe(apiService.getQuotations(params),observer);
    }

    public io.reactivex.disposables.Disposable fetchSelectProjectOptions(BaseBeanObserver<SelectProjectBean> observer,WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // Source is getWarehouseProjects.
        return subscribe(apiService.getWarehouseProjects(params),observer);
    }
}
