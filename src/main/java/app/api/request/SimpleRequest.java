/*
 * Sends caller-built WeakParams to changePassword through an ApiService from
 * MyApplication.networkHelper, and returns the Disposable from the inherited subscribe for
 * cancelling.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

/**
 * 简单异步接口请求
 */
public class SimpleRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetch(BaseBeanObserver<EmptyBean> observer,WeakParams params){
        ApiService service = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(service.changePassword(params),observer);
    }
}
