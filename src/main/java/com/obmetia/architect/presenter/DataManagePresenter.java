/*
 * Saves parameters built by the caller through ItemUpdateRequest's updateItem and reports to an
 * OrderView, which is captured once after the guard.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.ItemUpdateRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.OrderView;

public class DataManagePresenter<T extends IView> extends BasePresenter {
    public ItemUpdateRequest api = new ItemUpdateRequest();

    /**
     * params is passed through as given; this presenter adds no keys of its own.
     */
    public void saveData(WeakParams params) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        final OrderView view = (OrderView) viewRef.get();
        addDisposable(api
                .updateItem(new BaseBeanObserver<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        view.setLoading(false);
                        view.showOrderEmpty(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<EmptyBean> response) {
                        view.setLoading(false);
                        // The title shown on failure is the localized commit_fail string from the
                        // application context. The server code is dropped and only its message is
                        // kept.
                        view.showError(MyApplication.getContext().getString(R.string.commit_fail), msg);
                    }
                }, params));
    }
}
