/*
 * Lists constructions page by page and deletes single ones for a ConstructionView. Each method
 * checks for a view and the request object, builds params, starts a call on the request object and
 * passes the subscription to addDisposable. The observers clear the loading flag, then update the
 * view.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.ConstructionsBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.ConstructionsRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.ConstructionView;

public class WorkListPresenter<T extends IView> extends BasePresenter {
  public ConstructionsRequest constructionRepository = new ConstructionsRequest();

  /**
   * Requests 10 constructions per page filtered by status, with per_page sent as the string "10".
   * On failure the code and message are dropped and only showLoading is called.
   */
  public void loadConstructions(int pageIndex, String status) {
    if (viewRef.get() == null || constructionRepository == null) {
      return;
    }
    WeakParams params = new WeakParams()
        .with("page", pageIndex)
        .with("per_page", "10")
        .with("status", status);
    addDisposable(constructionRepository.fetchConstructions(new BaseBeanObserver<ConstructionsBean>() {

      @Override
      public void onFailed(String code, String message, BaseBean<ConstructionsBean> data) {
        ((ConstructionView) viewRef.get()).setLoading(false);
        ((ConstructionView) viewRef.get()).showLoading();
      }

      @Override
      public void onSuccess(ConstructionsBean data) {
        ((ConstructionView) viewRef.get()).setLoading(false);
        ((ConstructionView) viewRef.get()).showConstruction(data);
      }
    }, params));
  }

  /**
   * Deletes the construction with this id, sending pageIndex as the project_id parameter. On
   * success the id is passed back to showConstructionEmpty, and on failure the code and message go
   * to showError.
   */
  public void deleteConstruction(int pageIndex, int id) {
    if (viewRef.get() == null || constructionRepository == null) {
      return;
    }
    WeakParams params = new WeakParams()
        .with("project_id", pageIndex);
    addDisposable(constructionRepository.deleteConstruction(new BaseBeanObserver<EmptyBean>() {

      @Override
      public void onFailed(String code, String message, BaseBean<EmptyBean> data) {
        ((ConstructionView) viewRef.get()).setLoading(false);
        ((ConstructionView) viewRef.get()).showError(code, message);
      }

      @Override
      public void onSuccess(EmptyBean data) {
        ((ConstructionView) viewRef.get()).setLoading(false);
        ((ConstructionView) viewRef.get()).showConstructionEmpty(data, id);
      }
    }, id, params));
  }


}
