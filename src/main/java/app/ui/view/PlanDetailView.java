/*
 * Extends IView with renderers for PlanDetailBean and StepPublishBean, plus three callbacks for
 * empty, error and warning states.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.PlanDetailBean;
import com.obmetia.architect.bean.StepPublishBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface PlanDetailView extends IView{
    void showPlanDetail(PlanDetailBean planDetailBean);
    void showStepPublish(StepPublishBean stepPublishBean);
    /**
     * The empty, error and warning callbacks all take the same EmptyBean type, so only the method
     * chosen tells the implementer which case applies.
     */
    void showPlanEmpty(EmptyBean emptyBean);
    void showPlanError(EmptyBean emptyBean);
    void showPlanWarning(EmptyBean emptyBean);
}
