/*
 * Shows image thumbnails in a grid, loading each string item with Glide, optionally resizing each
 * cell to imageSize and giving it right and bottom gaps, with the right gap dropped on every third
 * cell. The adapter registers itself as its own span size lookup, and each item takes one span.
 */
package com.obmetia.architect.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.minminaya.widget.GeneralRoundFrameLayout;

import lib.app.base.holder.BaseViewHolder;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EvaluateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    public boolean selectable = false;
    public int position;

    public ArrayList<String> images;
    public int imageSize;

    public EvaluateImageAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup((BaseQuickAdapter.SpanSizeLookup) this);
        images = new ArrayList<>();
        // -1 keeps the cell size from the layout; any other value is passed through
        // AutoSizeUtils.mm2px for both width and height.
        imageSize = -1;
    }

    /**
     * Call before items bind; cells already on screen keep their size until rebound.
     */
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public void convert(BaseViewHolder holder, String item, int position) {
        GeneralRoundFrameLayout totalFl = (GeneralRoundFrameLayout) holder.getView(R.id.total_fl);
        ViewGroup.LayoutParams layoutParams = totalFl.getLayoutParams();
        if (imageSize != -1) {
            layoutParams.width = AutoSizeUtils.mm2px(w, imageSize);
            layoutParams.height = AutoSizeUtils.mm2px(w, imageSize);
        }
        ViewGroup.MarginLayoutParams lp;
        // Reuses the view's params when they already support margins, otherwise builds margin
        // params copied from them.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            lp = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            lp = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // Positions 2, 5, 8 and so on satisfy (position + 1) % 3 == 0 and get no right gap, while
        // position 1 gives 2 % 3 = 2 and keeps the 15-unit right gap; every cell gets a 15-unit
        // bottom gap.
        if ((position + 1) % 3 == 0) {
            lp.setMargins(AutoSizeUtils.mm2px(w, 0), 0, AutoSizeUtils.mm2px(w, 0), AutoSizeUtils.mm2px(w, 15));
        } else {
            lp.setMargins(AutoSizeUtils.mm2px(w, 0), 0, AutoSizeUtils.mm2px(w, 15), AutoSizeUtils.mm2px(w, 15));
        }

        ImageView imageView = holder.getView(R.id.image_iv);
        // The item string goes to Glide unchanged as the image source.
        Glide.with(w)
                .load(item)
                .into(imageView);
    }

    public void setSelectableAndPosition(boolean selectable, int position) {
        this.selectable = selectable;
        this.position = position;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each thumbnail takes one span.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
