/*
 * Sends a caller-encoded RequestBody to createProject through MyApplication.getNetworkHelper();
 * unlike most submits here, the reply carries data, as PublishProjectBean.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.PublishProjectBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;
import okhttp3.RequestBody;

public class PublishProjectRequest extends BaseModel {

    public io.reactivex.disposables.Disposable publishProject(BaseBeanObserver<PublishProjectBean> observer, RequestBody body){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.createProject(body),observer);
    }
}
