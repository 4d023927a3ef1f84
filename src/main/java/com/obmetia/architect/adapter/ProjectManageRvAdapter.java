/*
 * Binds project list entries into cards showing name, description, publisher and publish time,
 * plus a status label and action buttons. The first card gets top and bottom margins and later
 * cards only a bottom one. Status sets the label, its colour and whether agree_tv shows. The
 * button row shows only when the item's user id equals the userId saved in SpUtils, and refuse_tv
 * is hidden when the item's is_delete flag is false. Clicks on refuse_tv and agree_tv go through
 * the base adapter's child click handling.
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

import com.obmetia.architect.R;
import com.obmetia.architect.bean.ProjectListBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;
import app.core.lib.util.SpUtils;
import app.util2.CommonUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 项目管理
 */
public class ProjectManageRvAdapter extends BaseQuickAdapter<ProjectListBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * Supplied by the constructor and public, so callers can read it back.
     */
    public String projectType;

    public ProjectManageRvAdapter(int id, String projectType) {
        super(id);
        this.projectType = projectType;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectListBean.DataBean item, int position) {
        RelativeLayout totalRl = helper.getView(R.id.total_rl);
        LinearLayout buttonLl = helper.getView(R.id.button_ll);
        TextView statusTv = helper.getView(R.id.status_tv);

        ViewGroup.LayoutParams lp = totalRl.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = null;
        // When the current params already carry margins they are reused, so setMargins changes the
        // object the view holds.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) lp;
        } else {
            //不存在MarginLayoutParams及其子类 就new一个
            marginParams = new ViewGroup.MarginLayoutParams(lp);
        }

        // Values are converted to pixels by AutoSizeUtils.mm2px. Row 0 gets 24 above and below,
        // and every later row gets 0 above and 24 below, so stacked cards stay 24 apart; both
        // sides get 32.
        if (position == 0) {
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24), AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24));
        } else {
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext, 32), 0, AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 24));
        }


        String name = CommonUtils.nullToEmpty(item.getName());
        String content = CommonUtils.nullToEmpty(item.getContent());
        // getUser() is dereferenced directly, so each item needs a non-null user.
        String userName = CommonUtils.nullToEmpty(item.getUser().getName());
        String times = CommonUtils.nullToEmpty(item.getPublished_at());

        helper.setText(R.id.title_tv, name);
        helper.setText(R.id.describe_tv, content);
        helper.setText(R.id.project_peopleDetail_tv, userName);
        helper.setText(R.id.timeDetail_tv, times);

        // Reset to visible first because the holder may be recycled from a row where the is_delete
        // check below hid it.
        helper.getView(R.id.refuse_tv).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.refuse_tv);
        helper.addOnClickListener(R.id.agree_tv);
        String status = item.getStatus();
        // Compared against a string resource, so the status value must equal the text of
        // R.string.underway exactly.
        if (mContext.getString(R.string.underway).equals(status)) {
            statusTv.setText(mContext.getString(R.string.project_status1));
            statusTv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            helper.getView(R.id.agree_tv).setVisibility(View.VISIBLE);
        } else {
            statusTv.setText(mContext.getString(R.string.project_status2));
            statusTv.setTextColor(mContext.getResources().getColor(R.color.color_9DA2A6));
            helper.getView(R.id.agree_tv).setVisibility(View.GONE);
        }

        // The saved id is compared as text, so a user id of 42 must be stored as "42" to match.
        String userId = SpUtils.getString(mContext, "user", "userId");
        String uid = String.valueOf(item.getUser().getId());
        if (uid.equals(userId)) {
            helper.setVisible(R.id.button_ll, true);
        } else {
            helper.setVisible(R.id.button_ll, false);
        }
        // Runs after the reset above, so refuse_tv stays visible only when is_delete is true.
        if (!item.isIs_delete()) {
            helper.getView(R.id.refuse_tv).setVisibility(View.GONE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }


    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
