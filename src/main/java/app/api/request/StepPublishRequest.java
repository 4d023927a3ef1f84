/*
 * Reads project steps and submits step-related bodies to four different endpoints. The read takes
 * WeakParams, while every submit takes a RequestBody the caller has already encoded, and one also
 * adds an int index. Each method builds its ApiService through MyApplication.getNetworkHelper()
 * and returns the Disposable from the inherited subscribe.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.StepPublishBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;
import okhttp3.RequestBody;

public class StepPublishRequest extends BaseModel {

    public io.reactivex.disposables.Disposable fetchStepPublish(BaseBeanObserver<StepPublishBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // Params go to getProjectSteps, and the reply is StepPublishBean.
        return subscribe(apiService.getProjectSteps(params),observer);
    }

    public io.reactivex.disposables.Disposable submitStepUpdate(BaseBeanObserver<EmptyBean> observer, RequestBody body){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // The body goes to createTask.
        return subscribe(apiService.createTask(body),observer);
    }

    public io.reactivex.disposables.Disposable submitStepComplete(BaseBeanObserver<EmptyBean> observer, RequestBody body){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // The body goes to createConstruction.
        return subscribe(apiService.createConstruction(body),observer);
    }

    public io.reactivex.disposables.Disposable submitStep(BaseBeanObserver<EmptyBean> observer, RequestBody body){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // The body goes to outputStock.
        return subscribe(apiService.outputStock(body),observer);
    }

    public io.reactivex.disposables.Disposable submitStepWithIndex(BaseBeanObserver<EmptyBean> observer,RequestBody body,int index){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        // index travels unchanged beside the body to outputApplianceReceive.
        return subscribe(apiService.outputApplianceReceive(body,index),observer);
    }
}
