/*
 * Adds a WalletListBean renderer and a title-and-message result callback to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.WalletListBean;

public interface WalletListView extends IView {
    void showWalletList(WalletListBean walletListBean);
    void showWalletResult(String title,String message);
}
