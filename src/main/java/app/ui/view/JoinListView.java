/*
 * Extends IView with a JoinListBean renderer, a title-and-message result callback, and empty and
 * error callbacks that each take an EmptyBean plus an int state.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.JoinListBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface JoinListView extends IView {
    void showJoinList(JoinListBean joinListBean);
    void showJoinResult(String title,String message);
    void showJoinEmpty(EmptyBean emptyBean, int state);
    void showJoinError(EmptyBean emptyBean, int state);
}
