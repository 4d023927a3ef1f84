/*
 * Extends IView with one render callback for each of four approval bean types (task, material,
 * purchases and expense), plus callbacks for a title-and-message result and for empty and error
 * states. An implementer must supply all seven, because none has a default body.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.ApprovalsExpenseBean;
import com.obmetia.architect.bean.ApprovalsMaterialBean;
import com.obmetia.architect.bean.ApprovalsPurchasesBean;
import com.obmetia.architect.bean.ApprovalsTaskBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface ApprovalsView extends IView {
    void showTaskApproval(ApprovalsTaskBean approvalsTaskBean);
    void showMaterialApproval(ApprovalsMaterialBean approvalsMaterialBean);
    void showPurchasesApproval(ApprovalsPurchasesBean approvalsPurchasesBean);
    void showExpenseApproval(ApprovalsExpenseBean approvalsExpenseBean);
    void showApprovalResult(String title, String message);
    /**
     * The empty and error callbacks take the same pair of an EmptyBean and an int state; the
     * interface itself puts no range on state.
     */
    void showApprovalEmpty(EmptyBean emptyBean, int state);
    void showApprovalError(EmptyBean emptyBean, int state);
}
