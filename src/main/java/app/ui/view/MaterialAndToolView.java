/*
 * Adds a loading callback and a MaterialAndToolBean renderer to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.MaterialAndToolBean;

public interface MaterialAndToolView extends IView {
    void showLoading();
    void showMaterialAndTool(MaterialAndToolBean materialAndToolBean);
}
