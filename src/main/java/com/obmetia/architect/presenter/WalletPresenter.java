/*
 * Loads the wallet list page by page and passes either the result or the error code and message to
 * the attached view, cast to WalletListView.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.WalletListBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.WalletListRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.WalletListView;

/**
 * BasePresenter is used raw, so viewRef.get() is cast in each callback; no loading flag is
 * touched, and only page is sent, with no per_page.
 */
public class WalletPresenter<T extends IView> extends BasePresenter {

    public WalletListRequest walletModel = new WalletListRequest();

    public void loadWalletList(int page) {
        if (viewRef.get() != null && walletModel != null) {
            WeakParams params = new WeakParams().with("page", page);
            addDisposable(walletModel.loadWalletList(new BaseBeanObserver<WalletListBean>() {
                @Override
                public void onSuccess(WalletListBean walletListBean) {
                    ((WalletListView) viewRef.get()).showWalletList(walletListBean);
                }

                @Override
                public void onFailed(String errCode, String errorMsg, BaseBean<WalletListBean> baseBean) {
                    ((WalletListView) viewRef.get()).showWalletResult(errCode, errorMsg);
                }
            }, params));

        }
    }


}
