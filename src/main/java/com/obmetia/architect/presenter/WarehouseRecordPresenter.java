/*
 * Drives a warehouse record screen for a WarehouseRecordView. Each method checks that a view is
 * present, builds its parameters, starts one call on a request object and passes the resulting
 * subscription to addDisposable. The observers cast or capture the view and route each reply to
 * it. List and task loads clear the loading flag before showing data. Confirm and revoke hand the
 * record id back with the reply.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.architect.bean.WarehouseRecordBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.TaskDetailRequest;
import app.api.request.WarehouseRecordRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.WarehouseRecordView;
import app.util2.CommonUtils;

public class WarehouseRecordPresenter<T extends IView> extends BasePresenter {
    /**
     * Both request objects are created with the presenter, are public and can be reassigned, and
     * are read at call time by the methods below.
     */
    public WarehouseRecordRequest recordRepository = new WarehouseRecordRequest();
    public TaskDetailRequest taskRepository = new TaskDetailRequest();

    /**
     * Loads one page of records, 10 per page, filtered by keyword. A type of 0 requests the record
     * list and 1 requests record details. Any other value returns without sending a request or
     * touching the view's loading state.
     */
    public void loadRecords(int pageIndex, String keyword, int type) {
        if (viewRef.get() == null || recordRepository == null) {
            return;
        }
        // page keeps the caller's int while per_page is sent as the string "10". For pageIndex 3
        // and a null keyword, the params hold page 3, per_page "10" and q set to
        // CommonUtils.nullToEmpty(null).
        WeakParams params = new WeakParams()
                .with("page", pageIndex)
                .with("per_page", "10")
                .with("q", CommonUtils.nullToEmpty(keyword));
        if (type == 0) {
            addDisposable(recordRepository.loadWarehouseRecords(new BaseBeanObserver<WarehouseRecordBean>() {

                // On failure the code and message are dropped, and the view only gets its loading
                // flag cleared and showLoading called.
                @Override
                public void onFailed(String code, String message, BaseBean<WarehouseRecordBean> data) {
                    ((WarehouseRecordView) viewRef.get()).setLoading(false);
                    ((WarehouseRecordView) viewRef.get()).showLoading();
                }

                @Override
                public void onSuccess(WarehouseRecordBean data) {
                    ((WarehouseRecordView) viewRef.get()).setLoading(false);
                    ((WarehouseRecordView) viewRef.get()).showWarehouseRecord(data);
                }
            }, params));
        } else if (type == 1) {
            // Uses the same params and callbacks as the list branch; only the request method
            // differs.
            addDisposable(recordRepository.loadWarehouseRecordDetails(new BaseBeanObserver<WarehouseRecordBean>() {

                @Override
                public void onFailed(String code, String message, BaseBean<WarehouseRecordBean> data) {
                    ((WarehouseRecordView) viewRef.get()).setLoading(false);
                    ((WarehouseRecordView) viewRef.get()).showLoading();
                }

                @Override
                public void onSuccess(WarehouseRecordBean data) {
                    ((WarehouseRecordView) viewRef.get()).setLoading(false);
                    ((WarehouseRecordView) viewRef.get()).showWarehouseRecord(data);
                }
            }, params));
        }
    }

    /**
     * Sends a confirm request for one record with id converted to its decimal string, so 42 is
     * sent as "42".
     */
    public void confirmRecord(int id) {
        if (viewRef.get() == null || recordRepository == null) {
            return;
        }
        addDisposable(recordRepository.confirmWarehouseRecord(new BaseBeanObserver<EmptyBean>() {

            @Override
            public void onFailed(String code, String message, BaseBean<EmptyBean> data) {
                ((WarehouseRecordView) viewRef.get()).showError(code, message);
            }

            // The id captured from the call is passed back together with the empty reply, so the
            // view receives both.
            @Override
            public void onSuccess(EmptyBean data) {
                ((WarehouseRecordView) viewRef.get()).showWarehouseEmpty(data, id);
            }
        }, id + ""));
    }

    /**
     * Mirrors confirmRecord using the revoke request, and success goes to showWarehouseError with
     * the same id. Neither callback here changes the loading flag.
     */
    public void revokeRecord(int id) {
        if (viewRef.get() == null || recordRepository == null) {
            return;
        }
        addDisposable(recordRepository.revokeWarehouseRecord(new BaseBeanObserver<EmptyBean>() {

            @Override
            public void onFailed(String code, String message, BaseBean<EmptyBean> data) {
                ((WarehouseRecordView) viewRef.get()).showError(code, message);
            }

            @Override
            public void onSuccess(EmptyBean data) {
                ((WarehouseRecordView) viewRef.get()).showWarehouseError(data, id);
            }
        }, id + ""));
    }

    /**
     * Fetches the task linked to a record through taskRepository.loadTaskAttachment. The callback
     * holds the passed record data until the reply arrives, then shows both together.
     */
    public void loadTaskDetail(int id, WarehouseRecordBean.DataBean recordData) {
        if (viewRef.get() == null || recordRepository == null) {
            return;
        }
        // The view is read once and captured by both callbacks, so they use this instance instead
        // of reading viewRef again.
        WarehouseRecordView view = (WarehouseRecordView) viewRef.get();
        addDisposable(taskRepository.loadTaskAttachment(new BaseBeanObserver<TaskDetailBean>() {

            @Override
            public void onFailed(String code, String message, BaseBean<TaskDetailBean> data) {
                view.setLoading(false);
                view.showError(code, message);
            }

            @Override
            public void onSuccess(TaskDetailBean data) {
                view.setLoading(false);
                view.showWarehouseTaskDetail(data, recordData);
            }
        }, id + ""));
    }

}
