/*
 * Adds a WaringBean renderer and a title-and-message result callback to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.WaringBean;

public interface WaringView extends IView {
    void showWaring(WaringBean waringBean);
    void showWaringResult(String title,String message);
}
