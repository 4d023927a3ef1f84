/*
 * Adds one callback to IView that renders a PublishProjectBean.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.PublishProjectBean;

public interface PublishProjectView extends IView{
    void showPublishProject(PublishProjectBean publishProjectBean);
}
