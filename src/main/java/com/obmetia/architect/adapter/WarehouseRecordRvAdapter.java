/*
 * Binds warehouse record cards that show project, construction, task and publisher details, and
 * picks the action buttons and status label from viewType. With viewType 0, every card shows
 * stock-out and print buttons, and the stock-out background depends on output_num. With viewType
 * 1, the card shows an audit status and offers pass and reject buttons only while the status
 * matches the "running" string. Each bind first hides the button row and the time views, so a
 * recycled card starts without them. When the application's current tab is 1, the button row is
 * hidden regardless of viewType.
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
import com.obmetia.architect.bean.WarehouseRecordBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WarehouseRecordRvAdapter extends BaseQuickAdapter<WarehouseRecordBean.DataBean, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public int viewType;

    public WarehouseRecordRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void convert(BaseViewHolder helper, WarehouseRecordBean.DataBean item, int position) {
        RelativeLayout totalLayout = helper.getView(R.id.total_rl);
        LinearLayout buttonLayout = helper.getView(R.id.button_ll);
        TextView statusTv = helper.getView(R.id.status_tv);

        ViewGroup.LayoutParams layoutParams = totalLayout.getLayoutParams();
        final ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // Side margins are 32 mm and the bottom margin is 24 mm for every card. Only the first
        // card also gets a 24 mm top margin, so the spacing between cards comes from the bottom
        // margins alone. Values are converted with AutoSizeUtils.mm2px.
        if (position == 0) {
            marginLayoutParams
                    .setMargins(AutoSizeUtils.mm2px(mContext, 32),
                            AutoSizeUtils.mm2px(mContext, 24),
                            AutoSizeUtils.mm2px(mContext, 32),
                            AutoSizeUtils.mm2px(mContext, 24));
        } else {
            marginLayoutParams
                    .setMargins(AutoSizeUtils.mm2px(mContext, 32),
                            0,
                            AutoSizeUtils.mm2px(mContext, 32),
                            AutoSizeUtils.mm2px(mContext, 24));
        }

        // getProject, getConstruction, getTask and getUser are dereferenced directly, so each
        // record needs all four; only their name and number fields tolerate null.
        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getProject().getName()));

        helper.setText(R.id.project_nameDetail_tv, CommonUtils.nullToEmpty(item.getConstruction().getName()));
        helper.setText(R.id.project_name_tv, mContext.getString(R.string.work_name_title));
        helper.setText(R.id.work_name_tv, mContext.getString(R.string.task_name_title));

        helper.setText(R.id.work_nameDetail_tv, CommonUtils.nullToEmpty(item.getTask().getName()));
        helper.setText(R.id.work_codeDetail_tv, CommonUtils.nullToEmpty(item.getTask().getNo()));
        helper.setText(R.id.publish_peopleDetail_tv, CommonUtils.nullToEmpty(item.getUser().getName()));

        // Reset on every bind; only the branches below make the button row visible again.
        buttonLayout.setVisibility(View.GONE);
        // Both buttons register their clicks on every bind, whether or not they end up visible.
        helper.addOnClickListener(R.id.agree_tv);
        helper.addOnClickListener(R.id.refuse_tv);
        helper.setVisible(R.id.describe_tv, false);
        helper.setVisible(R.id.timeDetail_tv, false);
        helper.setVisible(R.id.time_tv, false);

        // Stock-out view: the title margin is zeroed and the status label is hidden.
        if (viewType == 0) {
            helper.setText(R.id.publish_people_tv, mContext.getString(R.string.material_people));
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) helper.getView(R.id.title_tv).getLayoutParams();
            layoutParams1.setMargins(0, 0, 0, 0);
            statusTv.setVisibility(View.GONE);

            buttonLayout.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.agree_tv, true);
            helper.setVisible(R.id.refuse_tv, true);
            helper.setText(R.id.agree_tv, mContext.getString(R.string.stock_out));
            helper.setText(R.id.refuse_tv, mContext.getString(R.string.print));

            // A record with output_num 0 gets the base-colour stock-out button, and any other
            // count gets the grey one, so output_num 3 shows grey.
            if (item.getOutput_num() == 0) {
                helper.setBackgroundRes(R.id.agree_tv, R.drawable.circle_basecolor_36);
            } else {
                helper.setBackgroundRes(R.id.agree_tv, R.drawable.circle_gray_36);
            }

        } else if (viewType == 1) {
            //退货申请
            helper.setText(R.id.publish_people_tv, mContext.getString(R.string.return_people));
            // Return-application view: the status is matched against three resource strings
            // (success, running, reject), and each match sets its own label text and colour.
            String status = item.getStatus();
            if (mContext.getString(R.string.check_success).equals(status)) {
                statusTv.setText(mContext.getString(R.string.check_success_text));
                statusTv.setTextColor(mContext.getResources().getColor(R.color.color_00BC35));
                if (mContext.getString(R.string.received).equals(viewType)) {
                    helper.setText(R.id.agree_tv, mContext.getString(R.string.return_apply));
                }
            } else if (mContext.getString(R.string.check_running).equals(status)) {
                statusTv.setText(mContext.getString(R.string.check_running_text));
                statusTv.setTextColor(mContext.getResources().getColor(R.color.baseColor));

                // Only a running record shows the button row, labelled pass and reject, with
                // reject styled red.
                buttonLayout.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.agree_tv, true);
                helper.setVisible(R.id.refuse_tv, true);
                helper.setText(R.id.agree_tv, mContext.getString(R.string.pass));
                helper.setText(R.id.refuse_tv, mContext.getString(R.string.reject));
                TextView refuseTv = helper.getView(R.id.refuse_tv);
                refuseTv.setTextColor(mContext.getResources().getColor(R.color.color_red));
                refuseTv.setBackground(mContext.getResources().getDrawable(R.drawable.circle_red_null_36));
            } else if (mContext.getString(R.string.check_reject).equals(status)) {
                statusTv.setText(mContext.getString(R.string.check_reject_text));
                statusTv.setTextColor(mContext.getResources().getColor(R.color.color_red));
            }
        }

        // Checked after both branches so that it overrides any button row they made visible.
        if (MyApplication.getCurrentTab() == 1) {
            helper.setVisible(R.id.button_ll, false);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every record occupies one grid column.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
