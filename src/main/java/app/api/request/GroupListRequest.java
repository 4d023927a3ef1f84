/*
 * Loads the group list by passing WeakParams to getGroups through
 * MyApplication.getNetworkHelper(), delivering GroupListBean to the observer and returning the
 * Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.GroupListBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class GroupListRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchGroupList(BaseBeanObserver<GroupListBean> observer,WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getGroups(params),observer);
    }
}
