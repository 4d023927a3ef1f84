/*
 * Talks to LearnCoinRequest for two things: confirmOrder submits an id, course name and type via
 * bindAccount, and loadLearnCoinPrice fetches a LearnCoinPriceBean. Both methods skip the call
 * when the view reference or api is missing. Their callbacks cast the view to LearnCoinPriceView
 * at response time, sending results to the coin-price display and failures to showError, without
 * touching any loading state.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.LearnCoinPriceBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.LearnCoinRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.ui.view.LearnCoinPriceView;

public class ConfirmOrderPresenter<T extends IView> extends BasePresenter {
    public LearnCoinRequest api = new LearnCoinRequest();

    public void confirmOrder(int id, String courseName, String type) {
        if (viewRef.get() == null || api == null) {
            return;
        }

        // The integer id is sent as text, so confirmOrder(42, ...) passes "42" as the first
        // argument after the observer.
        addDisposable(api
                .bindAccount(new BaseBeanObserver<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        ((LearnCoinPriceView) viewRef.get()).showCoinPriceEmpty(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<EmptyBean> response) {
                        ((LearnCoinPriceView) viewRef.get()).showError(code, msg);
                    }
                }, String.valueOf(id), courseName, type));
    }

    public void loadLearnCoinPrice() {
        if (viewRef.get() == null || api == null) {
            return;
        }
        // No parameters go with this request; the observer is its only argument.
        addDisposable(api
                .fetchLearnCoinPrice(new BaseBeanObserver<LearnCoinPriceBean>() {
                    @Override
                    public void onSuccess(LearnCoinPriceBean result) {
                        ((LearnCoinPriceView) viewRef.get()).showCoinPrice(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<LearnCoinPriceBean> response) {
                        ((LearnCoinPriceView) viewRef.get()).showError(code, msg);
                    }
                }));
    }
}
