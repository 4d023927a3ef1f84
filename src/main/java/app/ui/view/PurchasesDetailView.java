/*
 * Adds a loading callback and a PurchasesDetailBean renderer to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.PurchasesDetailBean;

public interface PurchasesDetailView extends IView {
    void showLoading();
    void showPurchasesDetail(PurchasesDetailBean purchasesDetailBean);
}
