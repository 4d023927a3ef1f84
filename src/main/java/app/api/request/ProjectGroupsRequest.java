/*
 * Loads a project's groups by sending the String id and WeakParams to getProjectGroups through
 * MyApplication.getNetworkHelper(), delivering ProjectGroupsBean to the observer and returning the
 * Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.ProjectGroupsBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class ProjectGroupsRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchProjectGroups(BaseBeanObserver<ProjectGroupsBean> observer,String id, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getProjectGroups(id,params),observer);
    }
}
