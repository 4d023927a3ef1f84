/*
 * Extends IView with callbacks for a CompanyShowBean, an ApprovalsNumBean and a title-and-message
 * result, so one screen can receive all three.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.ApprovalsNumBean;
import com.obmetia.architect.bean.CompanyShowBean;

public interface CompanyShowView extends IView {
    void showCompany(CompanyShowBean companyShowBean);
    void showCompanyResult(String title,String message);
    void showApprovalsNum(ApprovalsNumBean approvalsNum);
}
