/*
 * Loads the project list by passing WeakParams to getProjects through
 * MyApplication.getNetworkHelper(), delivering ProjectListBean to the observer and returning the
 * Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.ProjectListBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class ProjectListRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchProjectList(BaseBeanObserver<ProjectListBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getProjects(params),observer);
    }
}
