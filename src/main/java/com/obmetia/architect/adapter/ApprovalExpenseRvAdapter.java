/*
 * Binds reimbursement approval rows. Each row shows the project, name, amount, applied date and
 * remark, plus a coloured status label. The refuse and agree buttons show only for in-review
 * items, and only while the current tab is not 1. convert resets margins and button visibility on
 * every bind, so a recycled view keeps nothing from its earlier item. A row with images gets its
 * own image grid, and tapping an image opens ImageListShowActivity on the row's image list.
 */
package com.obmetia.architect.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.ApprovalsExpenseBean;
import com.obmetia.architect.common.base.ImageListShowActivity;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import app.util2.StringUtils;
import lib.app.base.holder.BaseViewHolder;
import app.core.base.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 审批——报销
 */
public class ApprovalExpenseRvAdapter extends BaseQuickAdapter<ApprovalsExpenseBean.ReimbursementsBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * Shared by every row: cleared and refilled on each image tap, then passed to the viewer as
     * the imageList extra, so it only holds the most recently tapped row's images.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();

    public ApprovalExpenseRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        return baseViewHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, ApprovalsExpenseBean.ReimbursementsBean.DataBean item, int position) {
        RelativeLayout totalRL = helper.getView(R.id.total_rl);
        TextView statusTV = helper.getView(R.id.status_tv);

        ViewGroup.LayoutParams params = totalRL.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = null;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }

        // Only the first row gets a top margin, so cards are spaced by their bottom margins alone:
        // position 0 gets 32, 24, 32, 24 (left, top, right, bottom, mm converted to px) and
        // position 3 gets 32, 0, 32, 24.
        if (position == 0) {
            marginParams.setMargins(AutoSizeUtils.mm2px(context, 32), AutoSizeUtils.mm2px(context, 24), AutoSizeUtils.mm2px(context, 32), AutoSizeUtils.mm2px(context, 24));
        } else {
            marginParams.setMargins(AutoSizeUtils.mm2px(context, 32), 0, AutoSizeUtils.mm2px(context, 32), AutoSizeUtils.mm2px(context, 24));
        }

        helper.setText(R.id.title_tv, item.getProject().getName());
        helper.setText(R.id.expense_nameDetail_tv, item.getName());
        helper.setText(R.id.moneyDetail_tv, item.getMoney());
        helper.setText(R.id.dateDetail_tv, item.getApplied_at());
        helper.setText(R.id.remarkDetail_tv, item.getRemark());
        helper.setVisible(R.id.describe_tv, false);
        // Taps on these two buttons go to whatever child-click listener is set on this adapter; no
        // refuse or agree logic runs here.
        helper.addOnClickListener(R.id.refuse_tv);
        helper.addOnClickListener(R.id.agree_tv);

        // The buttons are hidden before the status check so a recycled row never keeps them from
        // its previous item; only the in-review branch shows them again.
        helper.getView(R.id.refuse_tv).setVisibility(View.GONE);
        helper.getView(R.id.agree_tv).setVisibility(View.GONE);

        String itemStatus = item.getStatus();
        // The resource string is on the left of equals, so a null status matches no branch; a
        // status matching none of the four leaves the label's text and colour as they were.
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

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List<String> data3 = item.getImages();
        // A null or empty image list hides the nested list.
        if (data3 != null && data3.size() != 0) {
            // A new 3-column vertical grid and image adapter are built on each bind, so no image
            // state carries over between recycled rows.
            recyclerView.setVisibility(View.VISIBLE);
            // 设置布局管理器
            recyclerView.setLayoutManager(new MyGridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
            //评论图片的adapter
            EvaluateImageAdapter evaluateImageAdapter = new EvaluateImageAdapter(R.layout.shownews_image_item);
            recyclerView.setAdapter(evaluateImageAdapter);
            evaluateImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position2) {
                    // Returns without opening the viewer when ClickUtils.isDoubleClick() reports a
                    // repeated tap.
                    if (ClickUtils.isDoubleClick()) return;

                    // Trace: data [a, b, c] with b of file type 1. Tapping c (position 2) gives
                    // index 1 and list [a, c], so the viewer opens on c. Because of the >= check,
                    // tapping b itself gives index 0 and opens on a.
                    int tempCurrent = position2;
                    //启动图片浏览器
                    List<String> currentDataList = adapter.getData();
                    selectedImages.clear();
                    for (int i = 0; i < currentDataList.size(); i++) {
                        // entries of type 1 are left out of the image list, shifting the start index
                        if (StringUtils.getFileType(currentDataList.get(i)) == 1) {
                            if (position2 >= i) {
                                tempCurrent--;
                            }
                        } else {
                            selectedImages.add(currentDataList.get(i));
                        }
                    }
                    Intent intent = new Intent(context, ImageListShowActivity.class);
                    intent.putExtra("currentItem", tempCurrent);
                    intent.putStringArrayListExtra("imageList", selectedImages);
                    context.startActivity(intent);
                }
            });

            //设置数据
            evaluateImageAdapter.setNewData(data3);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // When MyApplication.getCurrentTab() returns 1, button_ll is hidden for every item, even
        // in-review ones, whatever the button visibility set above.
        helper.setVisible(R.id.button_ll, MyApplication.getCurrentTab() != 1);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    /**
     * Each item takes exactly one span when a grid layout manager consults this lookup.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 1;
    }
}
