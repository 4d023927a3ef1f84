/*
 * Loads three home-screen data sets: a company summary for a time type, the home list, and
 * approval counts. The calls share no state and each takes its ApiService from the static
 * MyApplication.networkHelper field, so they can be issued in any order, each with its own
 * observer and Disposable.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.ApprovalsNumBean;
import com.obmetia.architect.bean.CompanyShowBean;
import com.obmetia.architect.bean.HomeListBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;

public class HomeRequest extends BaseModel {

    /**
     * 获取首页企业概述信息
     */
    public io.reactivex.disposables.Disposable fetchCompanyShow(BaseBeanObserver<CompanyShowBean> observer, String timeType){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        // timeType is sent to getUserPowers and the reply is parsed as CompanyShowBean.
        return subscribe(apiService.getUserPowers(timeType),observer);
    }

    /**
     * 获取首页列表
     */
    public io.reactivex.disposables.Disposable fetchHomeList(BaseBeanObserver<HomeListBean> observer){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        // Takes no parameters.
        return subscribe(apiService.getHomePage(),observer);
    }


    /**
     * 获取审批数量
     */
    public io.reactivex.disposables.Disposable fetchApprovalsNum(BaseBeanObserver<ApprovalsNumBean> observer){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.getApprovalCounts(),observer);
    }

}
