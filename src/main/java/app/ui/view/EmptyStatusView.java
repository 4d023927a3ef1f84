/*
 * Adds one callback to IView that receives an EmptyBean as a status.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface EmptyStatusView extends IView {
    void showEmptyStatus(EmptyBean emptyBean);
}
