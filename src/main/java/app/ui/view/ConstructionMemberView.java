/*
 * Extends IView with separate callbacks for ConstructionMemberBean data, LaborersBean data and a
 * title-and-message result, so each kind arrives through its own method.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.ConstructionMemberBean;
import com.obmetia.architect.bean.LaborersBean;

public interface ConstructionMemberView extends IView {
    void showConstructionMember(ConstructionMemberBean constructionMemberBean);
    void showLaborers(LaborersBean laborers);
    void showMemberResult(String title,String message);
}
