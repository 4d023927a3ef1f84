/*
 * Adds one callback to IView that receives an EmptyBean as an order-empty state.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface OrderView extends IView {
    void showOrderEmpty(EmptyBean emptyBean);
}
