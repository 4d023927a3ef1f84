/*
 * Requests the pending approval count and a company's showcase data, delivering each to a
 * CompanyShowView. Neither method touches the loading flag. Failures from either call go to the
 * same showCompanyResult method, so the view gets the ret/msg pair whichever request failed.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.ApprovalsNumBean;
import com.obmetia.architect.bean.CompanyShowBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.HomeRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.ui.view.CompanyShowView;

public class HomePresenter<T extends IView> extends BasePresenter {
    public HomeRequest homeService = new HomeRequest();

    /**
     * 待审批数量
     */
    public void loadApprovalsNum() {
        if (viewRef.get() == null || homeService == null) return;
        // Takes no query parameters; only the observer is passed to fetchApprovalsNum.
        addDisposable(homeService.fetchApprovalsNum(new BaseBeanObserver<ApprovalsNumBean>() {
            @Override
            public void onSuccess(ApprovalsNumBean t) {
                ((CompanyShowView) viewRef.get()).showApprovalsNum(t);
            }

            @Override
            public void onFailed(String ret, String msg, BaseBean<ApprovalsNumBean> t) {
                ((CompanyShowView) viewRef.get()).showCompanyResult(ret, msg);
            }
        }));
    }

    /**
     * 获取企业展示信息
     */
    public void loadCompanyShow(String companyId) {
        // Returns early without any callback when no view is attached.
        if (viewRef.get() == null || homeService == null) return;
        // The companyId is handed to fetchCompanyShow as a bare argument rather than through
        // WeakParams.
        addDisposable(homeService.fetchCompanyShow(new BaseBeanObserver<CompanyShowBean>() {
            @Override
            public void onSuccess(CompanyShowBean t) {
                ((CompanyShowView) viewRef.get()).showCompany(t);
            }

            @Override
            public void onFailed(String ret, String msg, BaseBean<CompanyShowBean> t) {
                ((CompanyShowView) viewRef.get()).showCompanyResult(ret, msg);
            }
        }, companyId));
    }
}
