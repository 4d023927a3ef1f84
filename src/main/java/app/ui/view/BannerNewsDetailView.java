/*
 * Declares a screen that renders a BannerDetailBean and a NewsDetailBean through separate
 * callbacks rather than one shared method.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.BannerDetailBean;
import com.obmetia.architect.bean.NewsDetailBean;

public interface BannerNewsDetailView extends IView {
    void showBannerDetail(BannerDetailBean banner);
    void showNewsDetail(NewsDetailBean manual);
}
