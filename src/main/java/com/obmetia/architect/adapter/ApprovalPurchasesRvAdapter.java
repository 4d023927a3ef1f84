/*
 * Binds purchase-quotation approval rows. Each row shows the project name, total and purchase
 * date, plus a coloured status label. convert first resets margins and hides the refuse and agree
 * buttons, so recycled rows start clean. The status then decides whether the buttons reappear,
 * which happens only for the in-review resource. The current tab can still hide the whole action
 * row.
 */
package com.obmetia.architect.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.ApprovalsPurchasesBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 审批——采购
 */
public class ApprovalPurchasesRvAdapter extends BaseQuickAdapter<ApprovalsPurchasesBean.QuotationsBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public ApprovalPurchasesRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        return baseViewHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, ApprovalsPurchasesBean.QuotationsBean.DataBean item, int position) {
        RelativeLayout totalRL = helper.getView(R.id.total_rl);
        TextView statusTV = helper.getView(R.id.status_tv);

        // The total and purchase date are set as returned by the item, without the null-to-empty
        // conversion used for the project name.
        helper.setText(R.id.totalDetail_tv, item.getTotal());

        ViewGroup.LayoutParams params = totalRL.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = null;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }

        // Example: position 0 gets margins 32, 24, 32, 24 (mm converted to px) and position 1 gets
        // 32, 0, 32, 24, so only the first card has space above it.
        if (position == 0) {
            marginParams.setMargins(AutoSizeUtils.mm2px(context, 32), AutoSizeUtils.mm2px(context, 24), AutoSizeUtils.mm2px(context, 32), AutoSizeUtils.mm2px(context, 24));
        } else {
            marginParams.setMargins(AutoSizeUtils.mm2px(context, 32), 0, AutoSizeUtils.mm2px(context, 32), AutoSizeUtils.mm2px(context, 24));
        }

        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getProject().getName()));

        helper.setText(R.id.timeDetail_tv, item.getPurchased_at());
        helper.setVisible(R.id.describe_tv, false);

        // Taps on these two buttons go to whatever child-click listener is set on this adapter.
        helper.addOnClickListener(R.id.refuse_tv);
        helper.addOnClickListener(R.id.agree_tv);

        // The buttons are hidden before the status check so only an in-review item ever shows
        // them, even on a recycled view.
        helper.getView(R.id.refuse_tv).setVisibility(View.GONE);
        helper.getView(R.id.agree_tv).setVisibility(View.GONE);

        String itemStatus = item.getStatus();
        // A null status matches no branch because the resource string is the receiver of equals;
        // with no match the label keeps its previous text and colour.
        if (context.getString(R.string.check_success).equals(itemStatus)) {//审核成功
            statusTV.setText(context.getString(R.string.check_success_text));
            statusTV.setTextColor(context.getResources().getColor(R.color.color_00BC35));
        } else if (context.getString(R.string.check_running).equals(itemStatus)) {//审核中
            statusTV.setText(context.getString(R.string.check_running_text));
            statusTV.setTextColor(context.getResources().getColor(R.color.baseColor));
            helper.getView(R.id.refuse_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.agree_tv).setVisibility(View.VISIBLE);
        } else if (context.getString(R.string.check_reject).equals(itemStatus)) {//审核失败
            statusTV.setText(context.getString(R.string.check_reject_text));
            statusTV.setTextColor(context.getResources().getColor(R.color.color_red));
        } else if (context.getString(R.string.check_complete).equals(itemStatus)) {
            statusTV.setText(context.getString(R.string.check_complete_text));
            statusTV.setTextColor(context.getResources().getColor(R.color.color_9DA2A6));
        }

        helper.setText(R.id.agree_tv, context.getString(R.string.pass));

        TextView refuseTV = helper.getView(R.id.refuse_tv);
        refuseTV.setText(context.getString(R.string.reject));
        refuseTV.setTextColor(context.getResources().getColor(R.color.color_red));
        refuseTV.setBackground(context.getResources().getDrawable(R.drawable.circle_red_null_36));

        // When MyApplication.getCurrentTab() returns 1, the action row is hidden for every item.
        helper.setVisible(R.id.button_ll, MyApplication.getCurrentTab() != 1);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    /**
     * One span per item for any grid layout manager using this lookup.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 1;
    }
}
