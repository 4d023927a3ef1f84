/*
 * Adds one callback to IView that renders a DataBankDetailBean.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.DataBankDetailBean;

public interface DataBankDetailView extends IView {
    void showDataBankDetail(DataBankDetailBean dataBankDetailBean);
}
