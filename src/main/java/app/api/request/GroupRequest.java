package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.GroupDetailBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;
import k.d0;

public class GroupRequest extends BaseModel {

    /**
     * Joins using only the caller-built body, with no code argument.
     */
    public g.a.r0.b joinGroup(BaseBeanObserver<EmptyBean> observer, d0 body){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.joinGroup(body),observer);
    }

    /**
     * Same as joinGroup but also passes code alongside the body.
     */
    public g.a.r0.b joinGroupWithCode(BaseBeanObserver<EmptyBean> observer,d0 body,String code){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.joinGroupWithCode(body,code),observer);
    }

    /**
     * The code string here is the same kind of argument joinGroupWithCode takes, returning a
     * GroupDetailBean.
     */
    public g.a.r0.b fetchGroupDetail(BaseBeanObserver<GroupDetailBean> observer,String code){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return  subscribe(apiService.getGroupDetail(code),observer);
    }
}
