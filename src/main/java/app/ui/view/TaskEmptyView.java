/*
 * Adds one callback to IView that receives an EmptyBean as a task-empty state.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface TaskEmptyView extends IView {
    void showTaskEmpty(EmptyBean emptyBean);
}
