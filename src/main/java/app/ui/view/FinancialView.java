/*
 * Adds a loading callback and a FinancialBean renderer to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.FinancialBean;

public interface FinancialView extends IView {
    void showLoading();
    void showFinancial(FinancialBean financialBean);
}
