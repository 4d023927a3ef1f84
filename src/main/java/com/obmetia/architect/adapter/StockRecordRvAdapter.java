/*
 * Binds stock record cards in a grid, with one span per item, and changes their labels and buttons
 * according to a type of 2 or 3 set through setType. convert hides the publisher, time and
 * description rows, sets margins so that only the first card has a top gap, and fills the title,
 * operation time, operator and remark. Clicks on the agree and refuse views are passed to the base
 * adapter's child click listener. When MyApplication.getCurrentTab() is 1, the button row is
 * hidden whatever the type.
 */
package com.obmetia.architect.adapter;

import android.text.TextUtils;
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
import com.obmetia.architect.bean.StockRecordBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.module.architect.utils.string.StringHelper;
import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StockRecordRvAdapter extends BaseQuickAdapter<StockRecordBean.DataBean, BaseViewHolder> implements
        BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * Defaults to 0 and is set only by setType. At 0, or any value other than 2 or 3, neither
     * branch in convert runs.
     */
    public int type;

    public StockRecordRvAdapter(int type) {
        // The argument goes only to the base adapter's constructor and does not set `type`.
        super(type);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Every item takes a single span of the grid.
        return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, StockRecordBean.DataBean item, final int position) {
        RelativeLayout relativeLayout = helper.getView(R.id.total_rl);
        LinearLayout buttonLl = helper.getView(R.id.button_ll);
        TextView statusTv = helper.getView(R.id.status_tv);
        statusTv.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) helper.getView(R.id.title_tv).getLayoutParams();
        params1.setMargins(0, 0, 0, 0);

        ViewGroup.LayoutParams lp = relativeLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            mlp = (ViewGroup.MarginLayoutParams) lp;
        } else {
            mlp = new ViewGroup.MarginLayoutParams(lp);
        }
        // Side margins are 32 mm and the bottom margin 24 mm, converted to pixels; only the first
        // card also gets a 24 mm top margin.
        if (position == 0) {
            mlp.setMargins(AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24), AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24));
        } else {
            mlp.setMargins(AutoSizeUtils.mm2px(mContext, 32), 0, AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24));
        }

        // The item's project must not be null, since its name is read without a check.
        helper.setText(R.id.title_tv, StringHelper.nullToEmpty(item.getProject().getName()));

        helper.setVisible(R.id.publish_people_tv, false);
        helper.setVisible(R.id.publish_peopleDetail_tv, false);
        helper.setVisible(R.id.time_tv, false);
        helper.setVisible(R.id.timeDetail_tv, false);
        helper.setVisible(R.id.describe_tv, false);

        helper.setText(R.id.work_name_tv, mContext.getString(R.string.operateTime_name_title));
        helper.setText(R.id.work_code_tv, mContext.getString(R.string.operateName_name_title));

        // Type 2 shows the quotation name, or the "nothing" string when there is no quotation, and
        // hides the buttons.
        if (type == 2) {
            helper.setText(R.id.project_name_tv, mContext.getString(R.string.quotation_name_title));
            StockRecordBean.DataBean.QuotationBean quotationBean = item.getQuotation();
            if (null != quotationBean)
                helper.setText(R.id.project_nameDetail_tv, quotationBean.getName());
            else
                helper.setText(R.id.project_nameDetail_tv, mContext.getString(R.string.nothing));
            buttonLl.setVisibility(View.GONE);
        } else if (type == 3) {
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) helper.getView(R.id.work_name_tv).getLayoutParams();
            params2.setMargins(0, 0, 0, 0);
            helper.setVisible(R.id.project_name_tv, false);
            helper.setVisible(R.id.project_nameDetail_tv, false);
            helper.setVisible(R.id.agree_tv, false);
            buttonLl.setVisibility(View.VISIBLE);
            helper.setText(R.id.refuse_tv, mContext.getString(R.string.print));
        }
        // The "备注:" prefix is added only when a remark exists, so an empty or null remark leaves
        // the text blank.
        helper.setText(R.id.remark, TextUtils.isEmpty(item.getRemark()) ? "" : "备注:" + item.getRemark());
        helper.setText(R.id.work_nameDetail_tv, item.getCreated_at());
        helper.setText(R.id.work_codeDetail_tv, item.getOperator());
        // Both click targets are registered on every bind, even when their views are hidden.
        helper.addOnClickListener(R.id.agree_tv);
        helper.addOnClickListener(R.id.refuse_tv);
        // Runs after the type branches, so it overrides type 3 and hides the buttons.
        if (MyApplication.getCurrentTab() == 1) {
            helper.setVisible(R.id.button_ll, false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

    public void setType(int type) {
        this.type = type;
    }
}
