/*
 * Declares a screen contract on top of IView that adds a loading callback and rendering of an
 * AppliancesBean.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.AppliancesBean;

public interface AppliancesView extends IView {
    void showLoading();
    void showAppliances(AppliancesBean appliancesBean);
}
