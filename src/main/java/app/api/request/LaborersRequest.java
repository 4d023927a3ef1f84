/*
 * Loads labor-team data from three endpoints using an ApiService built by
 * MyApplication.getNetworkHelper() on each call. Two methods share LaborersBean as their result
 * type though they hit different endpoints. The third needs a String id along with its params.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.ConstructionMemberBean;
import com.obmetia.architect.bean.LaborersBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class LaborersRequest extends BaseModel {

    /**
     * 获取劳务班组
     */
    public io.reactivex.disposables.Disposable fetchLaborers(BaseBeanObserver<LaborersBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // Params go unchanged to getLaborers.
        return subscribe(apiService.getLaborers(params),observer);
    }

    /**
     * 获取劳务班组详情
     */
    public io.reactivex.disposables.Disposable fetchLaborerDetails(BaseBeanObserver<LaborersBean> observer,WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // Reads getProjectMembers but parses the reply into LaborersBean, the same type
        // fetchLaborers uses.
        return subscribe(apiService.getProjectMembers(params),observer);
    }

    /**
     * 获取项目班组
     */
    public io.reactivex.disposables.Disposable fetchConstructionMembers(BaseBeanObserver<ConstructionMemberBean> observer,String id,WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // id and params go to getConstructionMembers, and the result is ConstructionMemberBean.
        return subscribe(apiService.getConstructionMembers(id,params),observer);
    }
}
