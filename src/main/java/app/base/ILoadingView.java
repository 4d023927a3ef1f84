/*
 * Adds calls to show, update, label and hide a loading view to the IView contract.
 */
package app.base;

public interface ILoadingView extends IView {

    void showLoading();

    void setProgress(int p);

    void showLoadingMessage(String message);

    void hideLoadingView();
}
