/*
 * Adds a loading callback and a ProjectListBean renderer to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.ProjectListBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface ProjectListView extends IView {
    void showLoading();
    void showProjectList(ProjectListBean projectListBean);
    @Override
    void showEmptyCode(EmptyBean emptyBean, int code);
}
