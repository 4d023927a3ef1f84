/*
 * Adds one callback to IView that renders a ProjectDetailBean.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.ProjectDetailBean;

public interface ProjectDetailView extends IView{
    void showProjectDetail(ProjectDetailBean projectDetailBean);
}
