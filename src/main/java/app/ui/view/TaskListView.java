/*
 * Extends IView with a loading callback, a TaskListBean renderer, and an empty callback that pairs
 * an EmptyBean with an int state type.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.TaskListBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface TaskListView extends IView {
    void showLoading();
    void showTaskList(TaskListBean taskListBean);
    void showTaskListEmpty(EmptyBean emptyBean, int stateType);
}
