package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.StepPublishBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;
import k.d0;

/**
 * Step reads plus four submit calls, each taking a caller-built d0 body unchanged.
 */
public class StepPublishRequest extends BaseModel {

    /**
     * Uses the same getProjectSteps endpoint that SelectProjectRequest reads as SelectProjectBean.
     */
    public g.a.r0.b fetchStepPublish(BaseBeanObserver<StepPublishBean> observer, WeakParams params){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.getProjectSteps(params),observer);
    }

    /**
     * Submits a step update; replies with EmptyBean.
     */
    public g.a.r0.b submitStepUpdate(BaseBeanObserver<EmptyBean> observer, d0 body){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.submitStepUpdate(body),observer);
    }

    /**
     * Marks a step complete through its own endpoint, separate from submitStep.
     */
    public g.a.r0.b submitStepComplete(BaseBeanObserver<EmptyBean> observer, d0 body){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.submitStepComplete(body),observer);
    }

    /**
     * Plain submit with no index argument.
     */
    public g.a.r0.b submitStep(BaseBeanObserver<EmptyBean> observer, d0 body){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.submitStep(body),observer);
    }

    /**
     * index is sent as a separate argument next to the unchanged body.
     */
    public g.a.r0.b submitStepWithIndex(BaseBeanObserver<EmptyBean> observer,d0 body,int index){
        ApiService apiService = MyApplication.getNetworkHelper().create(ApiService.class);
        return subscribe(apiService.submitStepWithIndex(body,index),observer);
    }
}
