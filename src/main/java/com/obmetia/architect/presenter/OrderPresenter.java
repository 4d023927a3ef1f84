/*
 * Drives approval lists and per-order approval actions for an ApprovalsView through an
 * ApprovalsRequest. The list loaders send page, status and a fixed per_page of "10" in WeakParams
 * and pass the typed bean to a matching show method. Each action method sends only the order id,
 * as a string, to one model call. On success it reports the EmptyBean together with that id to one
 * of two view callbacks. Every failure goes to showApprovalResult with its code and message, and
 * every method that sends a request first checks for a non-null view and model.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.bean.ApprovalsExpenseBean;
import com.obmetia.architect.bean.ApprovalsMaterialBean;
import com.obmetia.architect.bean.ApprovalsPurchasesBean;
import com.obmetia.architect.bean.ApprovalsTaskBean;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.request.ApprovalsRequest;
import app.base.BaseBeanObserver;
import app.base.IView;
import app.base.WeakParams;
import app.ui.view.ApprovalsView;

public class OrderPresenter<T extends IView> extends BasePresenter {

    /**
     * Public field; each request method tests it for null only at the moment of the call.
     */
    public ApprovalsRequest model = new ApprovalsRequest();

    /**
     * Example: page 2 and status "x" yield page=2, status="x", per_page="10". Unlike the
     * material-list filters, status is added as given, without nullToEmpty.
     */
    public void loadApprovalsTask(int page, String status) {
        if (viewRef.get() != null && model != null) {
            WeakParams params = new WeakParams()
                    .with("page", page)
                    .with("status", status)
                    .with("per_page", "10");
            // The view is read from viewRef inside each callback rather than held, so the reply
            // goes to whatever view the reference holds when it arrives.
            addDisposable(model.fetchTaskApprovals(new BaseBeanObserver<ApprovalsTaskBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<ApprovalsTaskBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(ApprovalsTaskBean bean) {
                    ((ApprovalsView) viewRef.get()).showTaskApproval(bean);
                }
            }, params));
        }
    }

    /**
     * Same parameters as loadApprovalsTask, but calls fetchMaterialApprovals and delivers an
     * ApprovalsMaterialBean to showMaterialApproval.
     */
    public void loadApprovalsMaterial(int page, String status) {
        if (viewRef.get() != null && model != null) {
            WeakParams params = new WeakParams()
                    .with("page", page)
                    .with("status", status)
                    .with("per_page", "10");
            addDisposable(model.fetchMaterialApprovals(new BaseBeanObserver<ApprovalsMaterialBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<ApprovalsMaterialBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(ApprovalsMaterialBean bean) {
                    ((ApprovalsView) viewRef.get()).showMaterialApproval(bean);
                }
            }, params));
        }
    }

    /**
     * Expense variant: fetchExpenseApprovals feeds showExpenseApproval with an
     * ApprovalsExpenseBean.
     */
    public void loadApprovalsExpense(int page, String status) {
        if (viewRef.get() != null && model != null) {
            WeakParams params = new WeakParams()
                    .with("page", page)
                    .with("status", status)
                    .with("per_page", "10");
            addDisposable(model.fetchExpenseApprovals(new BaseBeanObserver<ApprovalsExpenseBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<ApprovalsExpenseBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(ApprovalsExpenseBean bean) {
                    ((ApprovalsView) viewRef.get()).showExpenseApproval(bean);
                }
            }, params));
        }
    }

    /**
     * Purchases variant: fetchPurchasesApprovals feeds showPurchasesApproval with an
     * ApprovalsPurchasesBean.
     */
    public void loadApprovalsPurchases(int page, String status) {
        if (viewRef.get() != null && model != null) {
            WeakParams params = new WeakParams()
                    .with("page", page)
                    .with("status", status)
                    .with("per_page", "10");
            addDisposable(model.fetchPurchasesApprovals(new BaseBeanObserver<ApprovalsPurchasesBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<ApprovalsPurchasesBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(ApprovalsPurchasesBean bean) {
                    ((ApprovalsView) viewRef.get()).showPurchasesApproval(bean);
                }
            }, params));
        }
    }

    /**
     * Sends the order id to the model's cancelApproval call. The observer captures orderId so the
     * success callback can tell the view which order the empty reply belongs to.
     */
    public void cancelOrder(int orderId) {
        if (viewRef.get() != null && model != null) {
            // The id is sent as a string argument, e.g. 105 becomes "105"; no other parameters are
            // sent.
            addDisposable(model.cancelApproval(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<EmptyBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(EmptyBean bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalError(bean, orderId);
                }
            }, String.valueOf(orderId)));
        }
    }

    /**
     * Calls transferApproval with the order id. The flow, including the view callback used on
     * success, matches cancelOrder.
     */
    public void completeOrder(int orderId) {
        if (viewRef.get() != null && model != null) {
            addDisposable(model.transferApproval(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<EmptyBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(EmptyBean bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalError(bean, orderId);
                }
            }, String.valueOf(orderId)));
        }
    }

    /**
     * Calls agreeApproval with the order id and reports success in the same way as cancelOrder.
     */
    public void withdrawOrder(int orderId) {
        if (viewRef.get() != null && model != null) {
            addDisposable(model.agreeApproval(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<EmptyBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(EmptyBean bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalError(bean, orderId);
                }
            }, String.valueOf(orderId)));
        }
    }

    /**
     * Calls rejectApproval with the order id; success goes to the same view callback as
     * cancelOrder.
     */
    public void cancelOrder2(int orderId) {
        if (viewRef.get() != null && model != null) {
            addDisposable(model.rejectApproval(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<EmptyBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(EmptyBean bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalError(bean, orderId);
                }
            }, String.valueOf(orderId)));
        }
    }

    /**
     * Calls revokeApproval. On success it passes the id to showApprovalEmpty, the callback also
     * used by confirmOrder, receiveOrder and deleteOrder.
     */
    public void approveOrder(int orderId) {
        if (viewRef.get() != null && model != null) {
            addDisposable(model.revokeApproval(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<EmptyBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(EmptyBean bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalEmpty(bean, orderId);
                }
            }, String.valueOf(orderId)));
        }
    }

    /**
     * Calls confirmApproval with the order id and reports success through showApprovalEmpty.
     */
    public void confirmOrder(int orderId) {
        if (viewRef.get() != null && model != null) {
            addDisposable(model.confirmApproval(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<EmptyBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(EmptyBean bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalEmpty(bean, orderId);
                }
            }, String.valueOf(orderId)));
        }
    }

    /**
     * Calls commentApproval with only the order id; no comment text is sent.
     */
    public void receiveOrder(int orderId) {
        if (viewRef.get() != null && model != null) {
            addDisposable(model.commentApproval(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<EmptyBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(EmptyBean bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalEmpty(bean, orderId);
                }
            }, String.valueOf(orderId)));
        }
    }

    public void checkOrder(int orderId) {
        viewRef.get();
    }

    /**
     * Calls deleteApproval; a successful reply reaches showApprovalEmpty with the id of the
     * deleted order.
     */
    public void deleteOrder(int orderId) {
        if (viewRef.get() != null && model != null) {
            addDisposable(model.deleteApproval(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<EmptyBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(EmptyBean bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalEmpty(bean, orderId);
                }
            }, String.valueOf(orderId)));
        }
    }

    /**
     * Calls returnApproval; success is reported through the same callback as cancelOrder.
     */
    public void closeOrder(int orderId) {
        if (viewRef.get() != null && model != null) {
            addDisposable(model.returnApproval(new BaseBeanObserver<EmptyBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<EmptyBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(EmptyBean bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalError(bean, orderId);
                }
            }, String.valueOf(orderId)));
        }
    }

    /**
     * Calls fetchPendingTasks with the same page, status and per_page values as the other loaders.
     * The ApprovalsTaskBean goes to showTaskApproval, as in loadApprovalsTask, so the view
     * receives both task lists through one method.
     */
    public void loadApprovalsWorkTask(int page, String status) {
        if (viewRef.get() != null && model != null) {
            WeakParams params = new WeakParams()
                    .with("page", page)
                    .with("status", status)
                    .with("per_page", "10");
            addDisposable(model.fetchPendingTasks(new BaseBeanObserver<ApprovalsTaskBean>() {
                @Override
                public void onFailed(String code, String message, BaseBean<ApprovalsTaskBean> bean) {
                    ((ApprovalsView) viewRef.get()).showApprovalResult(code, message);
                }

                @Override
                public void onSuccess(ApprovalsTaskBean bean) {
                    ((ApprovalsView) viewRef.get()).showTaskApproval(bean);
                }
            }, params));
        }
    }
}
