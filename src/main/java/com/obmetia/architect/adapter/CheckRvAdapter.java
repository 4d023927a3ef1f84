/*
 * Binds approval modules into a two-column grid of cards that show an icon, a name and a pending
 * count. It sets each card's margins from its column (even or odd position) and its row (first row
 * or later). A count above zero is shown in red with a suffix, and zero or less shows a grey
 * placeholder.
 */
package com.obmetia.architect.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.CompanyShowBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;

import lib.app.base.holder.BaseViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CheckRvAdapter extends BaseQuickAdapter<CompanyShowBean.ModulesBean.ApprovalBean, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public CheckRvAdapter(int layoutResId) {
        // With this lookup registered, getSpanSize gives every item one span, so the column count
        // comes only from the layout manager.
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyShowBean.ModulesBean.ApprovalBean bean, final int position) {
        LinearLayout itemLl = helper.getView(R.id.item_ll);
        ViewGroup.LayoutParams lp = itemLl.getLayoutParams();
        ViewGroup.MarginLayoutParams lp1;
        // Params that already carry margins are changed in place. Otherwise they are wrapped in
        // margin params and set back on the view so the margins below take effect.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            lp1 = (ViewGroup.MarginLayoutParams) lp;
        } else {
            lp1 = new ViewGroup.MarginLayoutParams(lp);
            itemLl.setLayoutParams(lp1);
        }
        // Even positions are the left column and odd positions the right. For example, position 0
        // gets 32/32/12/32 mm and position 3 gets 12/0/32/32 mm, giving a 24 mm gap between
        // columns. Only the first row gets a top margin, because the row above already supplies
        // its 32 mm bottom margin.
        if (position % 2 == 0) {
            if (position < 2) {
                lp1.setMargins(AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px
                        (mContext, 12), AutoSizeUtils.mm2px(mContext, 32));
            } else {
                lp1.setMargins(AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px(mContext, 0), AutoSizeUtils.mm2px
                        (mContext, 12), AutoSizeUtils.mm2px(mContext, 32));
            }
        } else {
            if (position < 2) {
                lp1.setMargins(AutoSizeUtils.mm2px(mContext, 12), AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils.mm2px
                        (mContext, 32), AutoSizeUtils.mm2px(mContext, 32));
            } else {
                lp1.setMargins(AutoSizeUtils.mm2px(mContext, 12), 0, AutoSizeUtils.mm2px(mContext, 32), AutoSizeUtils
                        .mm2px(mContext, 32));
            }
        }
        helper.loadImage(R.id.logo_iv, mContext, CommonUtils.nullToEmpty(bean.getIcon()));
        String name = CommonUtils.nullToEmpty(bean.getName());
        ((TextView) helper.getView(R.id.title_tv)).setText(name);
        // A card tap is reported through the item-child click listener, not the item listener.
        helper.addOnClickListener(R.id.item_ll);
        final int count = bean.getNum();
        // Example: a count of 3 shows "3" plus the check_num_right suffix in red, while 0 shows
        // check_content_nothing in grey.
        helper.setText(R.id.content_tv, count > 0 ? count + mContext.getString(R.string.check_num_right) : mContext
                .getString(R.string.check_content_nothing));
        helper.setTextColor(R.id.content_tv, count > 0 ? mContext.getResources().getColor(R.color.color_red) : mContext
                .getResources().getColor(R.color.color_9DA2A6));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        //View视图销毁，不要使用View相关的
    }
}
