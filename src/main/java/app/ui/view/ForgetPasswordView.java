/*
 * Extends IView with a ForgetBean renderer and with separate empty and error callbacks that both
 * receive an EmptyBean.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.ForgetBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface ForgetPasswordView extends IView {
    void showForget(ForgetBean forgetBean);

    void showForgetEmpty(EmptyBean emptyBean);

    void showForgetError(EmptyBean emptyBean);

}
