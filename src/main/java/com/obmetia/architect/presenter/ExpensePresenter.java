/*
 * Loads one page of expenses through ExpenseRequest and shows it on an ExpenseView, ten per page.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.ExpenseBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.ExpenseRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.ExpenseView;

public class ExpensePresenter<T extends IView> extends BasePresenter {
    public ExpenseRequest api = new ExpenseRequest();

    public void loadExpenses(int page) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        final ExpenseView view = (ExpenseView) viewRef.get();
        // per_page is the fixed string "10" while the page number is sent as an int, so
        // loadExpenses(3) requests page 3 with per_page "10".
        WeakParams params = new WeakParams()
                .with("page", page)
                .with("per_page", "10");
        addDisposable(api
                .fetchExpenses(new BaseBeanObserver<ExpenseBean>() {
                    @Override
                    public void onSuccess(ExpenseBean result) {
                        view.setLoading(false);
                        view.showExpense(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<ExpenseBean> response) {
                        // Failure ends loading and then calls showLoading; the code and message
                        // from the server are not passed on.
                        view.setLoading(false);
                        view.showLoading();
                    }
                }, params));
    }
}
