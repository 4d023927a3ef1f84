/*
 * Adds a single callback to IView that receives an EmptyBean as a notice-empty state.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface EmptyNoticeView extends IView {
    void showNoticeEmpty(EmptyBean emptyBean);
}
