/*
 * Extends IView with a TaskDetailBean renderer and two EmptyBean callbacks, one for an empty
 * detail and one reporting that task materials were updated.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface TaskDetailView extends IView {
    void showTaskDetail(TaskDetailBean taskDetailBean);
    void showTaskDetailEmpty(EmptyBean emptyBean);
    void showTaskMaterialsUpdated(EmptyBean emptyBean);
}
