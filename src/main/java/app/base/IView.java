/*
 * Callbacks a presenter uses to drive a screen: loading and progress, toasts and alerts, several
 * kinds of empty state, and one method for each result bean a request can deliver. BaseFragment
 * implements each method by forwarding to its host activity when attached, and ILoadingView
 * extends this contract with its own loading-view calls.
 */
package app.base;

import com.obmetia.architect.bean.BaseDataBean;
import com.obmetia.architect.bean.CreateOrderBean;
import com.obmetia.architect.bean.OtherLoginBean;
import com.obmetia.architect.bean.PayOrderBean;
import com.obmetia.architect.bean.QNTokenBean;
import com.obmetia.architect.bean.SinglePageBean;
import com.obmetia.architect.bean.UploadFileBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;

public interface IView {

    void setLoading(boolean isLoading);

    void showProgress(String probName, String message);

    void hideLoading();

    void showError(String url, String e);

    void showToastDuration(String message, int duration, int gravity);

    void showToast(String message);

    void showAlert(String title, String message, String buttonString);

    /**
     * BaseFragment leaves this empty; its reloads go through reload and refreshData instead.
     */
    void refresh();

    void showEmptyData(EmptyBean errorObject);

    void showEmptyWithIndex(EmptyBean errorObject, int index);

    void showEmptyMessage(EmptyBean errorObject, String code);

    void showUserInfo(UserInfoBean data);

    void showOtherLogin(OtherLoginBean bean, String playLoad);

    void showBaseData(BaseDataBean data);

    void showUploadFile(UploadFileBean buildSpace);

    void showQNToken(QNTokenBean baseDataBean);

    void showCreateOrder(CreateOrderBean bean);

    void showEmptyPage(EmptyBean emptyBean);

    void showSinglePage(SinglePageBean res);

    void showPayOrder(PayOrderBean payOrderBean);

    void showEmptyCode(EmptyBean errorObject, int code);
}
