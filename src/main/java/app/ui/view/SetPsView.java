/*
 * Extends IView with a SetPsBean renderer and with separate empty and error callbacks that both
 * take an EmptyBean.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.SetPsBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface SetPsView extends IView{
    void showSetPs(SetPsBean setPsBean);
    void showSetPsEmpty(EmptyBean emptyBean);
    void showSetPsError(EmptyBean emptyBean);
}
