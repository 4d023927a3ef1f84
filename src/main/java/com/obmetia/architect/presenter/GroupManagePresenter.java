/*
 * Lists groups page by page and deletes a group by id, reporting each outcome to a GroupListView.
 * Every callback clears the loading flag first, then hands the result or the ret/msg pair to the
 * view. On success, the delete call passes the id back to the view along with the response.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.GroupListBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.GroupListRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.GroupListView;

public class GroupManagePresenter<T extends IView> extends BasePresenter {

    public GroupListRequest groupService = new GroupListRequest();

    public void loadGroups(int page) {
        if (viewRef.get() == null || groupService == null) return;
        // Captured once in a local, so both callbacks call this same view instance even if viewRef
        // is cleared before the response arrives.
        GroupListView view = (GroupListView) viewRef.get();
        WeakParams param = new WeakParams().with("per_page", "10").with("page", page);
        addDisposable(groupService.fetchGroupList(new BaseBeanObserver<GroupListBean>() {
            @Override
            public void onSuccess(GroupListBean t) {
                view.setLoading(false);
                view.showGroupList(t);
            }

            @Override
            public void onFailed(String ret, String msg, BaseBean<GroupListBean> t) {
                view.setLoading(false);
                view.showGroupListResult(ret, msg);
            }
        }, param));
    }

    /**
     * Unlike loadGroups, this call goes through the inherited api field rather than groupService.
     * The id is sent as a string, so 42 becomes "42".
     */
    public void deleteGroup(int id){
        if (viewRef.get() == null || api == null)return;
        addDisposable(api.deleteGroup(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onFailed(String ret, String msg, BaseBean<EmptyBean> t) {
                ((GroupListView) viewRef.get()).setLoading(false);
                ((GroupListView) viewRef.get()).showError(ret, msg);
            }

            @Override
            public void onSuccess(EmptyBean t) {
                ((GroupListView) viewRef.get()).setLoading(false);
                ((GroupListView) viewRef.get()).showGroupListEmpty(t,id);
            }
        }, id+""));
    }
}
