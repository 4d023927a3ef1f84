/*
 * Fetches one project by its String code through getProjectDetail, building the ApiService from
 * MyApplication.getNetworkHelper() and returning the Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.ProjectDetailBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;

public class ProjectDetailRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchProjectDetail(BaseBeanObserver<ProjectDetailBean> observer,String code){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getProjectDetail(code),observer);
    }
}
