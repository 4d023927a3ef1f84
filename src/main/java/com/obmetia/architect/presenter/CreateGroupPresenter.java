/*
 * Creates, loads and updates a group through GroupRequest and shows the outcome on a
 * GroupDetailView. Creation and update build the same project_id, name and laborers parameters,
 * serialize them to JSON with Gson and send them as a request body; update also passes the group
 * id. Each method captures the view once after the guard, and every callback switches loading off
 * before showing the result or the error.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.GroupDetailBean;
import com.obmetia.architect.bean.MemberUpBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.google.gson.Gson;

import app.api.request.GroupRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.GroupDetailView;
import lib.net.MediaTypes;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateGroupPresenter<T extends IView> extends BasePresenter {
    public GroupRequest api = new GroupRequest();

    public void joinGroup(int projectId, String groupName, ArrayList<MemberUpBean> members) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        // Captured before the request so both callbacks use this instance. If the attached view is
        // not a GroupDetailView, the cast throws here, before any request is sent.
        final GroupDetailView view = (GroupDetailView) viewRef.get();

        WeakParams params = new WeakParams()
                .with("project_id", projectId)
                .with("name", groupName)
                .with("laborers", members);
        // Gson serializes the WeakParams instance, so the JSON shape follows how Gson maps that
        // object, with the members list under laborers. The string is wrapped using the media type
        // parsed from MediaTypes.MEDIA_TYPE.
        RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
        addDisposable(api
                .joinGroup(new BaseBeanObserver<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        view.setLoading(false);
                        view.showGroupEmpty(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<EmptyBean> response) {
                        view.setLoading(false);
                        view.showError(code, msg);
                    }
                }, body));
    }

    /**
     * groupId is the only value passed to fetchGroupDetail; on success the GroupDetailBean is
     * handed to showGroupDetail.
     */
    public void loadGroupDetail(String groupId) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        final GroupDetailView view = (GroupDetailView) viewRef.get();
        addDisposable(api
                .fetchGroupDetail(new BaseBeanObserver<GroupDetailBean>() {
                    @Override
                    public void onSuccess(GroupDetailBean result) {
                        view.setLoading(false);
                        view.showGroupDetail(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<GroupDetailBean> response) {
                        view.setLoading(false);
                        view.showError(code, msg);
                    }
                }, groupId));
    }

    public void updateGroup(String groupId, int projectId, String groupName, ArrayList<MemberUpBean> members) {
        if (viewRef.get() == null || api == null) {
            return;
        }
        final GroupDetailView view = (GroupDetailView) viewRef.get();
        WeakParams params = new WeakParams()
                .with("project_id", projectId)
                .with("name", groupName)
                .with("laborers", members);
        RequestBody body = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
        // Sends the same body as joinGroup, but through joinGroupWithCode and with groupId as an
        // extra argument, so the only difference from creation is that id. Results are reported
        // the same way.
        addDisposable(api
                .joinGroupWithCode(new BaseBeanObserver<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        view.setLoading(false);
                        view.showGroupEmpty(result);
                    }

                    @Override
                    public void onFailed(String code, String msg, BaseBean<EmptyBean> response) {
                        view.setLoading(false);
                        view.showError(code, msg);
                    }
                }, body, groupId));
    }
}
