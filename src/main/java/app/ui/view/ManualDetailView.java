/*
 * Adds one callback to IView that renders a ManualBean.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.ManualBean;

public interface ManualDetailView extends IView{
    void showManual(ManualBean manual);
}
