/*
 * Extends IView with callbacks for a QuotationsBean, a SelectProjectBean and a title-and-message
 * result, each delivered through its own method.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.QuotationsBean;
import com.obmetia.architect.bean.SelectProjectBean;

public interface QuotationView extends IView {
    void showQuotations(QuotationsBean quotationsBean);
    void showSelectProject(SelectProjectBean selectProjectBean);
    void showQuotationResult(String title,String message);
}
