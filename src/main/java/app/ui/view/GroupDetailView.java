/*
 * Extends IView with a GroupDetailBean renderer and an empty-state callback that takes an
 * EmptyBean.
 */
package app.ui.view;

import app.base.IView;
import com.obmetia.architect.bean.GroupDetailBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface GroupDetailView extends IView {
    void showGroupDetail(GroupDetailBean groupDetailBean);
    void showGroupEmpty(EmptyBean emptyBean);
}
