/*
 * Extends IView with a StepPublishBean renderer and three EmptyBean callbacks for the empty, added
 * and warning cases; only the method name tells them apart.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.StepPublishBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface StepPublishView extends IView{
    void showStepPublish(StepPublishBean stepPublishBean);
    void showStepEmpty(EmptyBean emptyBean);
    void showStepAdded(EmptyBean emptyBean);
    void showStepWarning(EmptyBean emptyBean);
}
