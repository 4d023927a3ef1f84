/*
 * Sends group requests whose bodies the caller has already encoded as an OkHttp RequestBody, plus
 * one detail lookup by code. Each method builds an ApiService through
 * MyApplication.getNetworkHelper() and returns the Disposable from the inherited subscribe.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.GroupDetailBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;
import okhttp3.RequestBody;

public class GroupRequest extends BaseModel {

    public io.reactivex.disposables.Disposable joinGroup(BaseBeanObserver<EmptyBean> observer, RequestBody body){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.createGroup(body),observer);
    }

    /**
     * Takes the same kind of body as joinGroup plus a code, but routes to updateGroup instead of
     * createGroup.
     */
    public io.reactivex.disposables.Disposable joinGroupWithCode(BaseBeanObserver<EmptyBean> observer,RequestBody body,String code){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.updateGroup(body,code),observer);
    }

    /**
     * Reads getGroupDetail for the code, returning GroupDetailBean.
     */
    public io.reactivex.disposables.Disposable fetchGroupDetail(BaseBeanObserver<GroupDetailBean> observer,String code){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return  subscribe(apiService.getGroupDetail(code),observer);
    }
}
