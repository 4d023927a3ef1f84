/*
 * Fetches a single news item or a banner detail through a BannerNewsRequest and shows it on a
 * BannerNewsDetailView. Each method sends one id in WeakParams, passes the model call's result to
 * addDisposable and, on success, hands the bean to the matching show method. A failure shows a
 * toast only when StringUtils.isNotEmpty accepts the message. A failure without text therefore
 * leaves the view as it was.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.BannerDetailBean;
import com.obmetia.architect.bean.NewsDetailBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.BannerNewsRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.BannerNewsDetailView;
import app.util2.StringUtils;

public class NewsDetailPresenter<T extends IView> extends BasePresenter {

    public BannerNewsRequest model = new BannerNewsRequest();

    /**
     * Needs a non-null view and model; otherwise no request is sent. Each callback reads the view
     * from viewRef again when the reply arrives.
     */
    public void loadNews(int news_id) {
        if (viewRef.get() != null && model != null) {
            WeakParams params = new WeakParams()
                    .with("news_id", news_id);
            addDisposable(model.loadNewsDetail(new BaseBeanObserver<NewsDetailBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<NewsDetailBean> bean) {
                    // When the message is rejected here, nothing at all is shown, so the screen
                    // keeps its previous state.
                    if (StringUtils.isNotEmpty(message)) {
                        ((BannerNewsDetailView) viewRef.get()).showToast(message);
                    }
                }

                @Override
                public void onSuccess(NewsDetailBean bean) {
                    ((BannerNewsDetailView) viewRef.get()).showNewsDetail(bean);
                }
            }, params));
        }
    }

    /**
     * Same flow as loadNews, keyed by banner_id, with a BannerDetailBean delivered to
     * showBannerDetail.
     */
    public void loadBanner(int banner_id) {
        if (viewRef.get() != null && model != null) {
            WeakParams params = new WeakParams()
                    .with("banner_id", banner_id);
            addDisposable(model.loadBannerDetail(new BaseBeanObserver<BannerDetailBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<BannerDetailBean> bean) {
                    if (StringUtils.isNotEmpty(message)) {
                        ((BannerNewsDetailView) viewRef.get()).showToast(message);
                    }
                }

                @Override
                public void onSuccess(BannerDetailBean bean) {
                    ((BannerNewsDetailView) viewRef.get()).showBannerDetail(bean);
                }
            }, params));
        }
    }
}
