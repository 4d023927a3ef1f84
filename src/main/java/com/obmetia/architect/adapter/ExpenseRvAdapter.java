/*
 * Binds expense cards with project, name, amount, date, remark and a coloured review status,
 * giving the first card extra top margin. Each card that has images gets a nested grid backed by a
 * new EvaluateImageAdapter. Tapping a thumbnail opens ImageListShowActivity with the entries whose
 * file type is not 1, with the tapped index shifted to match that shorter list. selectedImages is
 * shared by every card's listener and rebuilt on each tap.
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

import com.obmetia.architect.R;
import com.obmetia.architect.bean.ExpenseBean;
import com.obmetia.architect.common.base.ImageListShowActivity;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import app.util2.StringUtils;
import lib.app.base.holder.BaseViewHolder;
import app.core.base.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ExpenseRvAdapter extends BaseQuickAdapter<ExpenseBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public String filter;
    public ArrayList<String> selectedImages = new ArrayList<>();

    public ExpenseRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ExpenseBean.DataBean item, int position) {

        RelativeLayout totalRl = helper.getView(R.id.total_rl);
        TextView statusTv = helper.getView(R.id.status_tv);
        ViewGroup.LayoutParams layoutParams = totalRl.getLayoutParams();
        ViewGroup.MarginLayoutParams lp;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            lp = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            lp = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // Only the first card has a 24-unit top margin; the rest rely on the bottom margin of the
        // card above, so the gap between cards is 24 units.
        if (position == 0) {
            lp.setMargins(AutoSizeUtils.mm2px(w, 32), AutoSizeUtils.mm2px(w, 24), AutoSizeUtils.mm2px(w, 32), AutoSizeUtils.mm2px(w, 24));
        } else {
            lp.setMargins(AutoSizeUtils.mm2px(w, 32), 0, AutoSizeUtils.mm2px(w, 32), AutoSizeUtils.mm2px(w, 24));
        }

        // getProject() must be non-null here, since its name is read directly.
        helper.setText(R.id.title_tv, item.getProject().getName());
        helper.setText(R.id.expense_nameDetail_tv, item.getName());
        helper.setText(R.id.moneyDetail_tv, item.getMoney());
        helper.setText(R.id.dateDetail_tv, item.getApplied_at());
        helper.setText(R.id.remarkDetail_tv, item.getRemark());
        helper.setVisible(R.id.describe_tv, false);

        //审核状态
        String status = item.getStatus();
        // Only three status strings are matched; any other value leaves the status text and colour
        // as the view already had them.
        if (w.getString(R.string.check_success).equals(status)) {
            statusTv.setText(w.getString(R.string.check_success_text));
            statusTv.setTextColor(w.getResources().getColor(R.color.color_00BC35));
        } else if (w.getString(R.string.check_running).equals(status)) {
            statusTv.setText(w.getString(R.string.check_running_text));
            statusTv.setTextColor(w.getResources().getColor(R.color.baseColor));
        } else if (w.getString(R.string.check_reject).equals(status)) {
            statusTv.setText(w.getString(R.string.check_reject_text));
            statusTv.setTextColor(w.getResources().getColor(R.color.color_red));
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List<String> images = item.getImages();
        // Null or empty image lists hide the grid and return early, skipping the nested adapter
        // setup.
        if (images == null || images.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are built on every bind, so no image state carries over
        // between recycled cards.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(w, 3, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        EvaluateImageAdapter adapter = new EvaluateImageAdapter(R.layout.shownews_image_item);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that ClickUtils.isDoubleClick flags are ignored.
                if (ClickUtils.isDoubleClick()) {
                    return;
                }
                List<String> images = adapter.getData();
                //跳过类型为1的条目,并相应修正当前位置
                selectedImages.clear();
                // One pass drops entries of file type 1, and each one at or before the tapped
                // index lowers the index by one; with [a, v, b] and v of type 1, tapping b at 2
                // opens index 1, which is b in [a, b].
                int position1 = position;
                for (int i = 0; i < images.size(); i++) {
                    if (StringUtils.getFileType(images.get(i)) == 1) {
                        if (position < i) continue;
                        position1--;
                        continue;
                    }
                    selectedImages.add(images.get(i));
                }

                Intent intent = new Intent(w, ImageListShowActivity.class);
                // Math.max keeps the index at 0 when the tapped entry is itself type 1 with
                // nothing before it: tapping v in [v, a] gives -1, opened as 0.
                intent.putExtra("currentItem", Math.max(position1, 0));
                intent.putStringArrayListExtra("imageList", selectedImages);
                w.startActivity(intent);
            }
        });
        // The listener reads this same list back through getData when a thumbnail is tapped.
        adapter.setNewData(images);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
