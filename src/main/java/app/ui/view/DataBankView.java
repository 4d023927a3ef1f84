/*
 * Adds a loading callback and a DataBankBean renderer to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.DataBankBean;

public interface DataBankView extends IView {
    void showLoading();
    void showDataBank(DataBankBean dataBank);
}
