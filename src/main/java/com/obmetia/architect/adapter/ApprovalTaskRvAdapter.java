/*
 * Binds task approval rows. Each row shows the task name, content, project, construction, number,
 * publish date and publisher, plus a coloured status label and an optional notice. The
 * approvalType field, set through setApprovalType before binding, picks which status field drives
 * the label and buttons. The refuse and agree buttons are hidden first and shown only for the
 * in-review resource. The current tab can hide the whole action row.
 */
package com.obmetia.architect.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.ApprovalsTaskBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import app.util2.StringUtils;
import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 审批——任务
 */
public class ApprovalTaskRvAdapter extends BaseQuickAdapter<ApprovalsTaskBean.TasksBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * Compared with the task_confirm_approval string on each bind; while null or any other value,
     * rows use getStatus().
     */
    public String approvalType;//审批类型

    public ApprovalTaskRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        return baseViewHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, ApprovalsTaskBean.TasksBean.DataBean item, int position) {
        RelativeLayout totalRL = helper.getView(R.id.total_rl);
        LinearLayout buttonLL = helper.getView(R.id.button_ll);
        TextView statusTV = helper.getView(R.id.status_tv);
        TextView remarkTV = helper.getView(R.id.remark_tv);
        TextView remarkDetailTV = helper.getView(R.id.remarkDetail_tv);

        ViewGroup.LayoutParams params = totalRL.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = null;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }

        // Only position 0 gets a 24 mm top margin, so adjacent cards are separated by the 24 mm
        // bottom margin alone.
        if (position == 0) {
            marginParams.setMargins(AutoSizeUtils.mm2px(context, 32), AutoSizeUtils.mm2px(context, 24), AutoSizeUtils.mm2px(context, 32), AutoSizeUtils.mm2px(context, 24));
        } else {
            marginParams.setMargins(AutoSizeUtils.mm2px(context, 32), 0, AutoSizeUtils.mm2px(context, 32), AutoSizeUtils.mm2px(context, 24));
        }

        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getName()));

        helper.setText(R.id.describe_tv, CommonUtils.nullToEmpty(item.getContent()));

        helper.setText(R.id.project_nameDetail_tv, CommonUtils.nullToEmpty(item.getProject().getName()));
        helper.setText(R.id.work_nameDetail_tv, CommonUtils.nullToEmpty(item.getConstruction().getName()));
        helper.setText(R.id.work_codeDetail_tv, CommonUtils.nullToEmpty(item.getNo()));
        helper.setText(R.id.timeDetail_tv, CommonUtils.nullToEmpty(item.getPublished_at()));
        helper.setText(R.id.publish_peopleDetail_tv, CommonUtils.nullToEmpty(item.getUser().getName()));

        // Taps on these two buttons go to whatever child-click listener is set on this adapter.
        helper.addOnClickListener(R.id.refuse_tv);
        helper.addOnClickListener(R.id.agree_tv);

        // The buttons are reset to hidden so a recycled row never shows them for a non-review
        // item.
        helper.getView(R.id.refuse_tv).setVisibility(View.GONE);
        helper.getView(R.id.agree_tv).setVisibility(View.GONE);

        // Example: with approvalType equal to the task_confirm_approval string, an item whose
        // status is in review but whose confirm status is approved shows the approved label and no
        // buttons.
        String status = item.getStatus();
        if (context.getString(R.string.task_confirm_approval).equals(this.approvalType)) {
            status = item.getConfirm_status();
        }
        // An unmatched or null status leaves the label's text and colour from the previous bind.
        if (context.getString(R.string.check_success).equals(status)) {//审核成功
            statusTV.setText(context.getString(R.string.check_success_text));
            statusTV.setTextColor(context.getResources().getColor(R.color.color_00BC35));
        } else if (context.getString(R.string.check_running).equals(status)) {//审核中
            statusTV.setText(context.getString(R.string.check_running_text));
            statusTV.setTextColor(context.getResources().getColor(R.color.baseColor));
            helper.getView(R.id.refuse_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.agree_tv).setVisibility(View.VISIBLE);
        } else if (context.getString(R.string.check_reject).equals(status)) {//审核失败
            statusTV.setText(context.getString(R.string.check_reject_text));
            statusTV.setTextColor(context.getResources().getColor(R.color.color_red));
        } else if (context.getString(R.string.check_complete).equals(status)) {
            statusTV.setText(context.getString(R.string.check_complete_text));
            statusTV.setTextColor(context.getResources().getColor(R.color.color_9DA2A6));
        }

        helper.setText(R.id.agree_tv, context.getString(R.string.pass));

        TextView refuseTV = helper.getView(R.id.refuse_tv);
        refuseTV.setText(context.getString(R.string.reject));
        refuseTV.setTextColor(context.getResources().getColor(R.color.color_red));
        refuseTV.setBackground(context.getResources().getDrawable(R.drawable.circle_red_null_36));

        // On tab 1 the action row is hidden for all items, whatever the status branch set.
        helper.setVisible(R.id.button_ll, MyApplication.getCurrentTab() != 1);

        // The notice label and its text are hidden together when StringUtils.isEmpty reports the
        // notice empty, and shown together otherwise, so recycled rows never keep an old notice
        // visible.
        String notice = item.getNotice();
        if (StringUtils.isEmpty(notice)) {
            remarkTV.setVisibility(View.GONE);
            remarkDetailTV.setVisibility(View.GONE);
        } else {
            remarkTV.setVisibility(View.VISIBLE);
            remarkDetailTV.setVisibility(View.VISIBLE);
            remarkDetailTV.setText(notice);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    /**
     * Changing the type affects only rows bound afterwards; rows already on screen keep their
     * status until they are bound again.
     */
    public void setApprovalType(String type) {
        this.approvalType = type;
    }

    /**
     * Each item takes one span under a grid layout manager.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 1;
    }
}
