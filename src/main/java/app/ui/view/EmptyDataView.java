/*
 * Adds one callback to IView that receives an EmptyBean for display.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface EmptyDataView extends IView {
    void showDataEmpty(EmptyBean emptyBean);
}
