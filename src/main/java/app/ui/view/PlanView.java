/*
 * Adds one callback to IView that renders a PlanDetailBean.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.PlanDetailBean;

public interface PlanView extends IView {
    void showPlanDetail(PlanDetailBean planDetailBean);
}
