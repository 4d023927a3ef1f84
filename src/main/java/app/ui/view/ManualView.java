/*
 * Adds a title-and-message result callback and an EmptyBean empty-state callback to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface ManualView extends IView {
    void showManualResult(String title ,String message);
    void showManualEmpty(EmptyBean emptyBean);
}
