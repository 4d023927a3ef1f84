/*
 * Binds material receive or return records as cards with task, project, construction and user
 * names, the generation time, a coloured review status and an action bar. The type field, set
 * through setType, picks the person label and decides whether approved records offer the return
 * action. The action bar is hidden at the start of each bind and shown only for approved received
 * records with a return count of zero, then hidden again on app tabs 1 and 6.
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
import com.obmetia.architect.bean.AppliancesBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GetAndReturnMaterialRvAdapter extends BaseQuickAdapter<AppliancesBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public String type;

    public GetAndReturnMaterialRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, AppliancesBean.DataBean item, int position) {

        RelativeLayout totalRl = helper.getView(R.id.total_rl);
        LinearLayout buttonLl = helper.getView(R.id.button_ll);
        TextView statusTv = helper.getView(R.id.status_tv);
        ViewGroup.LayoutParams layoutParams = totalRl.getLayoutParams();
        ViewGroup.MarginLayoutParams lp;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            lp = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            lp = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // The first card gets a 24-unit top margin; the others rely on the bottom margin of the
        // card above.
        if (position == 0) {
            lp.setMargins(AutoSizeUtils.mm2px(w, 32), AutoSizeUtils.mm2px(w, 24), AutoSizeUtils.mm2px(w, 32), AutoSizeUtils.mm2px(w, 24));
        } else {
            lp.setMargins(AutoSizeUtils.mm2px(w, 32), 0, AutoSizeUtils.mm2px(w, 32), AutoSizeUtils.mm2px(w, 24));
        }

        // nullToEmpty guards only the name strings; getTask, getProject, getConstruction and
        // getUser must return non-null objects.
        helper.setText(R.id.title_tv, CommonUtils.nullToEmpty(item.getTask().getName()));
        helper.setText(R.id.project_nameDetail_tv, CommonUtils.nullToEmpty(item.getProject().getName()));
        helper.setText(R.id.work_nameDetail_tv, CommonUtils.nullToEmpty(item.getConstruction().getName()));
        helper.setText(R.id.work_codeDetail_tv, CommonUtils.nullToEmpty(item.getTask().getNo()));
        helper.setText(R.id.timeDetail_tv, CommonUtils.nullToEmpty(item.getGenerated_at()));
        helper.setText(R.id.publish_peopleDetail_tv, CommonUtils.nullToEmpty(item.getUser().getName()));
        //默认不展示按钮栏
        buttonLl.setVisibility(View.GONE);
        // The agree click is registered on every bind, while visibility alone decides whether the
        // button can be tapped.
        helper.addOnClickListener(R.id.agree_tv);
        helper.setVisible(R.id.describe_tv, false);
        // Types other than received or returned leave the person label as the layout or the
        // previous bind set it.
        if (w.getString(R.string.received).equals(type)) {
            helper.setText(R.id.publish_people_tv, w.getString(R.string.material_people));
        } else if (w.getString(R.string.returned).equals(type)) {
            helper.setText(R.id.publish_people_tv, w.getString(R.string.return_people));
        }
        helper.setText(R.id.time_tv, w.getString(R.string.material_time));

        //审核状态
        String status = item.getStatus();
        if (w.getString(R.string.check_success).equals(status)) {
            statusTv.setText(w.getString(R.string.check_success_text));
            statusTv.setTextColor(w.getResources().getColor(R.color.color_00BC35));
            // Approved received records relabel agree as the return request, and the bar appears
            // only when getReturn_num() is exactly 0, with refuse hidden so agree is the single
            // action.
            if (w.getString(R.string.received).equals(type)) {
                helper.setText(R.id.agree_tv, w.getString(R.string.return_apply));
            }
            if (w.getString(R.string.received).equals(type) && item.getReturn_num() == 0) {
                buttonLl.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.agree_tv, true);
                helper.setVisible(R.id.refuse_tv, false);
            }
        } else if (w.getString(R.string.check_running).equals(status)) {
            statusTv.setText(w.getString(R.string.check_running_text));
            statusTv.setTextColor(w.getResources().getColor(R.color.baseColor));
        } else if (w.getString(R.string.check_reject).equals(status)) {
            statusTv.setText(w.getString(R.string.check_reject_text));
            statusTv.setTextColor(w.getResources().getColor(R.color.color_red));
        }

        // Checked last, so on tabs 1 and 6 it overrides any bar visibility set above.
        if (MyApplication.getCurrentTab() == 1 || MyApplication.getCurrentTab() == 6) {
            helper.setVisible(R.id.button_ll, false);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
