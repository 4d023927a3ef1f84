/*
 * Extends IView with a TaskDetailBean renderer and an empty-state callback that takes an
 * EmptyBean.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface TaskDetailCallbackView extends IView{
    void showTaskDetail(TaskDetailBean taskDetailBean);
    void showTaskEmptyState(EmptyBean emptyBean);
}
