/*
 * Loads pages of news through a NewsRequest and passes the NewsBean, or the failure code and
 * message, to a NewsView.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.NewsBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.NewsRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.NewsView;

public class NewsPresenter<T extends IView> extends BasePresenter {

    public NewsRequest model = new NewsRequest();

    /**
     * Sends page and get_type as given, with no per_page value. Without a view or model the method
     * returns without sending a request.
     */
    public void loadNews(int page, int get_type) {
        if (viewRef.get() != null && model != null) {
            WeakParams params = new WeakParams()
                    .with("page", page)
                    .with("get_type", get_type);
            addDisposable(model.fetchNews(new BaseBeanObserver<NewsBean>() {
                // The error code and message both reach showResult unchanged, so the view decides
                // how a failure is presented.
                @Override
                public void onFailed(String code, String message, BaseBean<NewsBean> bean) {
                    ((NewsView) viewRef.get()).showResult(code, message);
                }

                @Override
                public void onSuccess(NewsBean bean) {
                    ((NewsView) viewRef.get()).showNews(bean);
                }
            }, params));
        }
    }
}
