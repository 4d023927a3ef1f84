/*
 * Extends IView with a GroupListBean renderer, a title-and-message result callback, and an empty
 * callback that pairs an EmptyBean with an int state.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.GroupListBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface GroupListView extends IView {
    void showGroupList(GroupListBean groupListBean);
    void showGroupListResult(String title,String message);
    void showGroupListEmpty(EmptyBean emptyBean,int state);
}
