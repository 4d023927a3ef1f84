/*
 * Routes approval-list loading and per-item approval actions to ApiService endpoints. The five
 * list methods send WeakParams and receive a typed bean. The action methods send a single String
 * id and report to an EmptyBean observer. Every method builds its ApiService from the static
 * MyApplication.networkHelper field, not the getter some other request classes call, and returns
 * the Disposable from the inherited subscribe. No state is kept between calls, so the methods can
 * be called in any order.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.bean.ApprovalsExpenseBean;
import com.obmetia.architect.bean.ApprovalsMaterialBean;
import com.obmetia.architect.bean.ApprovalsPurchasesBean;
import com.obmetia.architect.bean.ApprovalsTaskBean;
import com.obmetia.architect.bean.OrderInfoBean;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.base.WeakParams;
import app.lib.base.BaseModel;

public class ApprovalsRequest extends BaseModel {

    /**
     * 费用报销审批更多
     */
    public io.reactivex.disposables.Disposable fetchExpenseApprovals(BaseBeanObserver<ApprovalsExpenseBean> observer, WeakParams params){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        // Params go unchanged to getExpenseApprovals, and results parse as ApprovalsExpenseBean.
        return subscribe(apiService.getExpenseApprovals(params),observer);
    }

    /**
     * 主材收货审批更多
     */
    public io.reactivex.disposables.Disposable fetchMaterialApprovals(BaseBeanObserver<ApprovalsMaterialBean> observer, WeakParams params){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        // Reads getMaterialReceiveApprovals, with results typed as ApprovalsMaterialBean.
        return subscribe(apiService.getMaterialReceiveApprovals(params),observer);
    }

    /**
     * 采购审批更多
     */
    public io.reactivex.disposables.Disposable fetchPurchasesApprovals(BaseBeanObserver<ApprovalsPurchasesBean> observer, WeakParams params){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        // Reads getPurchaseApprovals, with results typed as ApprovalsPurchasesBean.
        return subscribe(apiService.getPurchaseApprovals(params),observer);
    }

    /**
     * 公文审批更多
     */
    public io.reactivex.disposables.Disposable fetchTaskApprovals(BaseBeanObserver<ApprovalsTaskBean> observer, WeakParams params){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        // Uses the same result type, ApprovalsTaskBean, as fetchPendingTasks; only the endpoint,
        // getApprovalTasks, differs.
        return subscribe(apiService.getApprovalTasks(params),observer);
    }

    /**
     * 公文待确认审批更多
     */
    public io.reactivex.disposables.Disposable fetchPendingTasks(BaseBeanObserver<ApprovalsTaskBean> observer, WeakParams params){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        // Reads getConfirmTasks into ApprovalsTaskBean, the type fetchTaskApprovals also uses.
        return subscribe(apiService.getConfirmTasks(params),observer);
    }

    /**
     * Sends the id unchanged to rejectConfirmTask.
     */
    public io.reactivex.disposables.Disposable cancelApproval(BaseBeanObserver<EmptyBean> observer,String id){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.rejectConfirmTask(id),observer);
    }

    /**
     * Sends the id to rejectExpense. The five methods from here to returnApproval each reach one
     * reject endpoint (confirm task, expense, receive, purchase, approval task). deleteApproval,
     * confirmApproval, commentApproval and revokeApproval reach the matching approve endpoints for
     * expense, receive, purchase and approval task.
     */
    public io.reactivex.disposables.Disposable rejectApproval(BaseBeanObserver<EmptyBean> observer,String id){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.rejectExpense(id),observer);
    }

    /**
     * Sends the id to rejectReceive.
     */
    public io.reactivex.disposables.Disposable agreeApproval(BaseBeanObserver<EmptyBean> observer,String id){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.rejectReceive(id),observer);
    }

    /**
     * Sends the id to rejectPurchase.
     */
    public io.reactivex.disposables.Disposable transferApproval(BaseBeanObserver<EmptyBean> observer,String id){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.rejectPurchase(id),observer);
    }

    /**
     * Sends the id to rejectApprovalTask.
     */
    public io.reactivex.disposables.Disposable returnApproval(BaseBeanObserver<EmptyBean> observer,String id){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.rejectApprovalTask(id),observer);
    }

    /**
     * Looks up one order by orderNum through getOrderInfo; unlike the other single-argument
     * methods here, the observer receives data, as OrderInfoBean.
     */
    public io.reactivex.disposables.Disposable fetchOrderInfo(BaseBeanObserver<OrderInfoBean> observer,String orderNum){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.getOrderInfo(orderNum),observer);
    }

    /**
     * Sends the id to approveExpense.
     */
    public io.reactivex.disposables.Disposable deleteApproval(BaseBeanObserver<EmptyBean> observer,String id){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.approveExpense(id),observer);
    }

    /**
     * Sends typeId to approveReceive.
     */
    public io.reactivex.disposables.Disposable confirmApproval(BaseBeanObserver<EmptyBean> observer,String typeId){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.approveReceive(typeId),observer);
    }

    /**
     * Sends typeId to approvePurchase.
     */
    public io.reactivex.disposables.Disposable commentApproval(BaseBeanObserver<EmptyBean> observer,String typeId){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.approvePurchase(typeId),observer);
    }

    /**
     * Sends typeId to approveApprovalTask.
     */
    public io.reactivex.disposables.Disposable revokeApproval(BaseBeanObserver<EmptyBean> observer,String typeId){
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.approveApprovalTask(typeId),observer);
    }
}
