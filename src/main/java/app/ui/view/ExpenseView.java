/*
 * Adds a loading callback and an ExpenseBean renderer to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.ExpenseBean;

public interface ExpenseView extends IView {
    void showLoading();
    void showExpense(ExpenseBean expenseBean);
}
