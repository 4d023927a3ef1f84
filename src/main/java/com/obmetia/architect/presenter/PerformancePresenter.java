/*
 * Loads paged performance records through a PerformanceRequest and shows them on a
 * PerformanceView, clearing its loading flag on every reply.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.PerformanceBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.PerformanceRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.PerformanceView;
import app.util2.CommonUtils;

public class PerformancePresenter<T extends IView> extends BasePresenter {

    public PerformanceRequest model = new PerformanceRequest();

    /**
     * date passes through CommonUtils.nullToEmpty, page is sent as given and per_page is fixed at
     * "10". For example, page 1 sends page=1 and per_page="10", with the date value under date.
     */
    public void loadPerformance(int page, String date) {
        if (viewRef.get() != null && model != null) {
            // The view is read once and used by both callbacks, so they act on the view that
            // started the request even if viewRef later holds another.
            PerformanceView view = (PerformanceView) viewRef.get();
            WeakParams params = new WeakParams()
                    .with("date", CommonUtils.nullToEmpty(date))
                    .with("page", page)
                    .with("per_page", "10");
            addDisposable(model.fetchPerformance(new BaseBeanObserver<PerformanceBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<PerformanceBean> bean) {
                    // On failure the loading flag is reset and then showLoading is called; the
                    // code and message are not passed on to the view.
                    view.setLoading(false);
                    view.showLoading();
                }

                @Override
                public void onSuccess(PerformanceBean bean) {
                    view.setLoading(false);
                    view.showPerformance(bean);
                }
            }, params));
        }
    }
}
