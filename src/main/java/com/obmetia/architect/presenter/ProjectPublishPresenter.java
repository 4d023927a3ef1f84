/*
 * Publishes a new project with its managers and subprojects by posting a JSON body, and reports
 * the returned PublishProjectBean or the error to a PublishProjectView.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.PublishAddItemBean;
import com.obmetia.architect.bean.PublishProjectBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.google.gson.Gson;

import lib.net.MediaTypes;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.api.request.PublishProjectRequest;
import app.ui.view.PublishProjectView;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class ProjectPublishPresenter<T extends IView> extends BasePresenter {

    public PublishProjectRequest publishModel = new PublishProjectRequest();

    /**
     * isConfirm is passed through as a string under "is_confirm"; the presenter itself does not
     * interpret it.
     */
    public void publishProject(String name, String content, String managers, List<PublishAddItemBean> subprojects, String isConfirm) {
        if (viewRef.get() == null || publishModel == null) return;
        PublishProjectView view = (PublishProjectView) viewRef.get();
        // Five keys go into the body: name, content, managers, subprojects and is_confirm, with
        // subprojects holding the caller's list of PublishAddItemBean.
        WeakParams params = new WeakParams()
                .with("name", name)
                .with("content", content)
                .with("managers", managers)
                .with("subprojects", subprojects)
                .with("is_confirm", isConfirm);
        // The parameter object is turned into JSON by a fresh Gson instance and sent as the body
        // with the media type from MediaTypes.MEDIA_TYPE.
        RequestBody request = RequestBody.create(MediaType.parse(MediaTypes.MEDIA_TYPE), new Gson().toJson(params));
        addDisposable(publishModel.publishProject(new BaseBeanObserver<PublishProjectBean>() {
            @Override
            public void onSuccess(PublishProjectBean BaseBean) {
                view.setLoading(false);
                view.showPublishProject(BaseBean);
            }

            @Override
            public void onFailed(String code, String msg, BaseBean<PublishProjectBean> hisBean) {
                view.setLoading(false);
                view.showError(code, msg);
            }
        }, request));
    }
}
