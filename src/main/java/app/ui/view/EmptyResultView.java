/*
 * Adds an EmptyBean callback and a progress-hiding callback to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface EmptyResultView extends IView{
    void showEmpty(EmptyBean emptyBean);
    void hideProgress();
}
