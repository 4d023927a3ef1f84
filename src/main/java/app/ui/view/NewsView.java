/*
 * Adds a NewsBean renderer and a title-and-message result callback to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.NewsBean;

public interface NewsView extends IView{
    void showNews(NewsBean newsBean);
    void showResult(String title,String message);
}
