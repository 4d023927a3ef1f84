/*
 * Adds a loading callback and a StockBean renderer to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.StockBean;

public interface StockView extends IView{
    void showLoading();
    void showStock(StockBean stockBean);
}
