/*
 * Drives a JoinListView: it loads pages of join requests and acts on a single request by id. Each
 * method captures the view once, and every callback clears the loading flag first. Failures from
 * all three calls go to showJoinResult with the ret/msg pair. On success, acceptJoin and
 * rejectJoin pass the id back to the view with the EmptyBean, through showJoinError and
 * showJoinEmpty respectively.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.JoinListBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.JoinListRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.JoinListView;

public class JoinListPresenter<T extends IView> extends BasePresenter {


    //申请加入模块
    public JoinListRequest joinListService = new JoinListRequest();

    public void loadJoinList(int page) {
        if (viewRef.get() == null || joinListService == null) return;
        JoinListView view = (JoinListView) viewRef.get();
        // The page size is fixed at "10"; page 1 sends page=1, per_page=10.
        WeakParams param = new WeakParams().with("page", page).with("per_page", "10");
        addDisposable(joinListService.loadJoinList(new BaseBeanObserver<JoinListBean>() {
            @Override
            public void onSuccess(JoinListBean t) {
                view.setLoading(false);
                view.showJoinList(t);
            }

            @Override
            public void onFailed(String ret, String msg, BaseBean<JoinListBean> t) {
                view.setLoading(false);
                view.showJoinResult(ret, msg);
            }
        }, param));
    }

    /**
     * Calls loadJoinDetail with the int id directly, with no WeakParams, so the view receives
     * exactly the id it asked to act on.
     */
    public void acceptJoin(int id) {
        if (viewRef.get() == null || joinListService == null) return;
        JoinListView view = (JoinListView) viewRef.get();
        addDisposable(joinListService.loadJoinDetail(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                view.setLoading(false);
                view.showJoinError(emptyBean, id);
            }

            @Override
            public void onFailed(String s, String s2, BaseBean<EmptyBean> baseBean) {
                view.setLoading(false);
                view.showJoinResult(s, s2);
            }
        }, id));
    }

    /**
     * Calls loadJoinCount with the raw id. The same id is later handed to showJoinEmpty, so the
     * view can match the response to its entry.
     */
    public void rejectJoin(int id) {
        if (viewRef.get() == null || joinListService == null) return;
        JoinListView view = (JoinListView) viewRef.get();
        addDisposable(joinListService.loadJoinCount(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                view.setLoading(false);
                view.showJoinEmpty(emptyBean, id);
            }

            @Override
            public void onFailed(String s, String s2, BaseBean<EmptyBean> baseBean) {
                view.setLoading(false);
                view.showJoinResult(s, s2);
            }
        }, id));

    }
}
