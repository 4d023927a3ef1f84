/*
 * Searches stock page by page for a StockView. CommonUtils.nullToEmpty is applied to the inventory
 * type and the search text, so neither is passed as null under its type or q key.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.StockBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.StockRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.StockView;
import app.util2.CommonUtils;

public class StockPresenter<T extends StockView> extends BasePresenter<T> {

    public StockRequest stockModel = new StockRequest();

    public void searchStock(int page, String search, String inventory) {
        if (viewRef.get() != null && stockModel != null) {
            StockView view = viewRef.get();
            // per_page is fixed at the string "10"; page is sent as given.
            WeakParams params = new WeakParams().with("type", CommonUtils.nullToEmpty(inventory)).with("q", CommonUtils.nullToEmpty(search)).with("page", page).with("per_page", "10");
            addDisposable(stockModel.fetchStock(new BaseBeanObserver<StockBean>() {
                @Override
                public void onSuccess(StockBean stockBean) {
                    view.setLoading(false);
                    view.showStock(stockBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<StockBean> baseBean) {
                    view.setLoading(false);
                    // On failure the loading flag is cleared and showLoading is called; errCode
                    // and errorMsg are not forwarded to the view.
                    view.showLoading();
                }
            }, params));
        }
    }
}
