/*
 * Adds callbacks for an AuthBean and a SetPsBean to IView.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.AuthBean;
import com.obmetia.architect.bean.SetPsBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface AuthView extends IView {
    void showAuth(AuthBean authBean);

    void showAuthSetPs(SetPsBean splInfo);

    @Override
    void showEmptyData(EmptyBean emptyBean);

    @Override
    void hideLoading();
}
