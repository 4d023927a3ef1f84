/*
 * Adds a single callback to IView that receives a result as separate title and message strings.
 */
package app.ui.view;

import app.base.IView;

public interface ConfirmInputView extends IView{
    void showConfirmResult(String title,String message);
}
