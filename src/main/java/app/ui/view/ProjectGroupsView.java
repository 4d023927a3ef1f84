/*
 * Adds a ProjectGroupsBean renderer and a title-and-message result callback to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.ProjectGroupsBean;

public interface ProjectGroupsView extends IView {
    void showProjectGroups(ProjectGroupsBean projectGroups);
    void showGroupResult(String title,String message);
}
