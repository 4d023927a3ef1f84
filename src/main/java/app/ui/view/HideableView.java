/*
 * Adds a no-argument hide callback and a plain string message callback to IView.
 */
package app.ui.view;

import app.base.IView;

public interface HideableView extends IView {
    void hide();

    void showMessage(String message);
}
