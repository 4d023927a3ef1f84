/*
 * Adds one callback to IView that receives an EmptyBean as a task status.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface TaskStatusView extends IView {
    void showTaskStatus(EmptyBean emptyBean);
}
