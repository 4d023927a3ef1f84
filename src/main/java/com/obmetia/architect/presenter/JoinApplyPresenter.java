/*
 * Submits a join application built by the caller and reports the result to an EmptyNoticeView. The
 * request goes through QueryRecordRequest.queryRecord with the caller's WeakParams unchanged. On
 * success the view shows the returned EmptyBean; on failure it clears the loading flag and reports
 * the error.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.QueryRecordRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.util2.StringUtils;
import app.ui.view.EmptyNoticeView;

public class JoinApplyPresenter<T extends IView> extends BasePresenter {

    //申请加入模块
    public QueryRecordRequest joinApplyService = new QueryRecordRequest();

    /**
     * 申请加入企业
     */

    public void submitJoinApply(WeakParams param) {
        if (null == joinApplyService || null == viewRef) return;
        addDisposable(joinApplyService.queryRecord(new BaseBeanObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((EmptyNoticeView) viewRef.get()).setLoading(false);
                ((EmptyNoticeView) viewRef.get()).showNoticeEmpty(emptyBean);
            }

            @Override
            public void onFailed(String s, String s2, BaseBean<EmptyBean> baseBean) {
                ((EmptyNoticeView) viewRef.get()).setLoading(false);
                // A non-empty message is also shown as a toast. showError is called either way,
                // with s as the code and s2 as the message.
                if (StringUtils.isNotEmpty(s2)) {
                    ((EmptyNoticeView) viewRef.get()).showToast(s2);
                }
                ((EmptyNoticeView) viewRef.get()).showError(s, s2);
            }
        }, param));
    }

}
