package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.PublishProjectBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;
import k.d0;

/**
 * Publishes a project from a caller-built body and returns a PublishProjectBean.
 */
public class PublishProjectRequest extends BaseModel {

    public g.a.r0.b publishProject(BaseBeanObserver<PublishProjectBean> observer, d0 body){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.publishProject(body),observer);
    }
}
