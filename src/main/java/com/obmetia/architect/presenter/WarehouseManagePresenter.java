/*
 * Requests a company record by company_id through CompanyShowRequest, guarded by a live view
 * reference and a non-null model.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.CompanyShowBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.CompanyShowRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.ui.view.ConfirmInputView;

public class WarehouseManagePresenter<T extends IView> extends BasePresenter {
    public CompanyShowRequest warehouseManageModel = new CompanyShowRequest();

    public void loadCompanyShow(String company_id) {
        if (viewRef.get() != null && warehouseManageModel != null) {
            addDisposable(warehouseManageModel.loadCompanyShow(new BaseBeanObserver<CompanyShowBean>() {
                @Override
                public void onSuccess(CompanyShowBean companyShowBean) {

                }

                // Failures reach showConfirmResult after viewRef.get() is cast to
                // ConfirmInputView; a view that does not implement it makes the cast throw
                // ClassCastException.
                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<CompanyShowBean> baseBean) {
                    ((ConfirmInputView) viewRef.get()).showConfirmResult(errCode, errorMsg);
                }
            }, company_id));
        }
    }
}
