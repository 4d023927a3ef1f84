/*
 * Extends IView with a loading callback, a ConstructionsBean renderer, and an empty-state callback
 * that carries an EmptyBean together with an int state.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.ConstructionsBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface ConstructionView extends IView{
    void showLoading();
    void showConstruction(ConstructionsBean construction);
    void showConstructionEmpty(EmptyBean emptyBean, int state);
}
