/*
 * Lists invitations to join projects, each card showing the company, project name, invite time and
 * a colored status. A pending invitation shows the refuse and agree buttons, whose clicks go to
 * the adapter's child-click callback, while approved and rejected ones hide them. Card margins are
 * chosen per position so the gaps between cards match the gap above the first card.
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
import com.obmetia.architect.bean.JoinListBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 加入项目
 */
public class JoinListRvAdapter extends BaseQuickAdapter<JoinListBean.DataBean, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public JoinListRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, JoinListBean.DataBean dataBean, int i) {

        RelativeLayout totalRl=viewHolder.getView(R.id.total_rl);
        LinearLayout buttonLl=viewHolder.getView(R.id.button_ll);
        TextView tvStatus=viewHolder.getView(R.id.status_tv);
        ViewGroup.LayoutParams params = totalRl.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = null;
        // When the card already holds MarginLayoutParams, that same object is edited in place.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = ((ViewGroup.MarginLayoutParams) params);
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        // The first card gets a 24-unit top margin, and later cards get none and rely on the
        // previous card's 24-unit bottom margin, so each gap is 24 units rather than 48. Both
        // sides get 32 units.
        if(i==0){
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext,32),
                    AutoSizeUtils.mm2px(mContext,24),
                    AutoSizeUtils.mm2px(mContext,32),
                    AutoSizeUtils.mm2px(mContext,24));

        }else{
            marginParams.setMargins(AutoSizeUtils.mm2px(mContext,32),
                    0,
                    AutoSizeUtils.mm2px(mContext,32),
                    AutoSizeUtils.mm2px(mContext,24));
        }

        viewHolder.setText(R.id.title_tv, dataBean.getCompany_name());
        viewHolder.setText(R.id.project_nameDetail_tv, dataBean.getName());
        viewHolder.setText(R.id.timeDetail_tv, dataBean.getInvite_at());
        viewHolder.addOnClickListener(R.id.refuse_tv);
        viewHolder.addOnClickListener(R.id.agree_tv);
        String joinStatus=dataBean.getStatus();
        // The status is matched against string resources, so the server value must equal one of
        // them exactly. A status that matches none leaves the text, color and buttons as an
        // earlier binding set them.
        if(mContext.getString(R.string.join_check_success).equals(joinStatus)){
            tvStatus.setText(mContext.getString(R.string.join_status3));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00BC35));
            // Approved: green status text and no action buttons.
            buttonLl.setVisibility(View.GONE);
        }else if(mContext.getString(R.string.check_running).equals(joinStatus)){
            tvStatus.setText(mContext.getString(R.string.join_status1));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            // Pending: the buttons are shown so the user can refuse or agree.
            buttonLl.setVisibility(View.VISIBLE);
        }else if(mContext.getString(R.string.join_check_reject).equals(joinStatus)){
            tvStatus.setText(mContext.getString(R.string.join_status2));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_red));
            // Rejected: red status text and buttons hidden.
            buttonLl.setVisibility(View.GONE);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Each card takes one span.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
