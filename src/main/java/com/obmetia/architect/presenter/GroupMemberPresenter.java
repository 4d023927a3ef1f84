/*
 * Loads paged member lists for a ConstructionMemberView: construction members filtered by project
 * and role, and laborers from two different endpoints of the same LaborersRequest. Each method
 * builds its query from the page, a keyword sent as q and a fixed page size of "10", and captures
 * the view once. In both callbacks it clears the loading flag before showing the list or passing
 * the ret/msg pair to showMemberResult. The two laborer methods send identical parameters and
 * differ only in which request method they call.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.ConstructionMemberBean;
import com.obmetia.architect.bean.LaborersBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;

import app.api.request.LaborersRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.util2.CommonUtils;
import app.ui.view.ConstructionMemberView;

public class GroupMemberPresenter<T extends IView> extends BasePresenter {

    public LaborersRequest memberService = new LaborersRequest();

    /**
     * 加载施工方成员列表
     *
     * @param page ：页数
     * @param keyword
     * @param project_id
     * @param role
     */
    public void loadConstructionMembers(int page, String keyword, String project_id, int role) {
        if (viewRef.get() == null || memberService == null) return;
        // Held in a local so the callbacks reach this instance without re-reading viewRef.
        ConstructionMemberView view = (ConstructionMemberView) viewRef.get();
        // The keyword goes through CommonUtils.nullToEmpty before it becomes q. Page 3 with
        // project "7" sends project_id=7, page=3, per_page=10.
        WeakParams param = new WeakParams().with("project_id", project_id).with("page", page).with("q", CommonUtils.nullToEmpty(keyword)).with("per_page", "10");
        addDisposable(memberService.fetchConstructionMembers(new BaseBeanObserver<ConstructionMemberBean>() {
            @Override
            public void onSuccess(ConstructionMemberBean t) {
                view.setLoading(false);
                view.showConstructionMember(t);
            }

            @Override
            public void onFailed(String ret, String msg, BaseBean<ConstructionMemberBean> t) {
                view.setLoading(false);
                view.showMemberResult(ret, msg);
            }
        }, role + "", param));
    }

    /**
     * 加载工人成员列表
     *
     * @param page ：页数
     * @param keyword
     */
    public void loadLaborers(int page, String keyword) {
        if (viewRef.get() == null || memberService == null) return;
        ConstructionMemberView view = (ConstructionMemberView) viewRef.get();
        // There is no project or role filter here, only page, q and per_page.
        WeakParams param = new WeakParams().with("page", page).with("q", CommonUtils.nullToEmpty(keyword)).with("per_page", "10");
        addDisposable(memberService.fetchLaborers(new BaseBeanObserver<LaborersBean>() {
            @Override
            public void onSuccess(LaborersBean t) {
                view.setLoading(false);
                view.showLaborers(t);
            }

            @Override
            public void onFailed(String ret, String msg, BaseBean<LaborersBean> t) {
                view.setLoading(false);
                view.showMemberResult(ret, msg);
            }
        }, param));
    }

    /**
     * 通过另一接口加载工人成员列表
     *
     * @param page ：页数
     * @param keyword
     */
    public void loadLaborersFiltered(int page, String keyword) {
        if (viewRef.get() == null || memberService == null) return;
        ConstructionMemberView view = (ConstructionMemberView) viewRef.get();
        WeakParams param = new WeakParams().with("page", page).with("q", CommonUtils.nullToEmpty(keyword)).with("per_page", "10");
        // Same query as loadLaborers, but fetched through fetchLaborerDetails; the results still
        // go to showLaborers.
        addDisposable(memberService.fetchLaborerDetails(new BaseBeanObserver<LaborersBean>() {
            @Override
            public void onSuccess(LaborersBean t) {
                view.setLoading(false);
                view.showLaborers(t);
            }

            @Override
            public void onFailed(String ret, String msg, BaseBean<LaborersBean> t) {
                view.setLoading(false);
                view.showMemberResult(ret, msg);
            }
        }, param));
    }
}
