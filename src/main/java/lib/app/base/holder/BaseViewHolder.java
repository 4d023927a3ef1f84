/*
 * Wraps one adapter row's view: getView finds a child by id once and caches it, and each setter
 * looks its view up through getView, changes it and returns the holder for chaining.
 * addOnClickListener forwards clicks to the listener of the adapter given by setAdapter, which
 * BaseQuickAdapter sets on data-row holders only, so header and empty holders ignore child clicks.
 */
package lib.app.base.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

/**
 * Holder of one adapter row. Views are looked up once by id and kept; the setters return the
 * holder so calls can be chained.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to view. An id not found caches null, and SparseArray.get returns null for it,
     * so that lookup is repeated each time.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Set by BaseQuickAdapter for data rows; without it, child clicks are dropped.
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE rather than INVISIBLE, so a hidden view takes no space in the row.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setEnabled(int viewId, boolean enable) {
        View view = getView(viewId);
        view.setEnabled(enable);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * Loads the image at url into the ImageView with Glide.
     */
    public BaseViewHolder loadImage(int viewId, Context context, String url) {
        ImageView view = getView(viewId);
        // Glide ties the request to the context's lifecycle and, on a recycled ImageView, replaces
        // the request made for the earlier row.
        Glide.with(context).load(url).into(view);
        return this;
    }

    /**
     * A click on the view is handed to the adapter's OnItemChildClickListener, with the row's
     * position in the data.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at click time, so one set after binding still gets
                    // clicks.
                    if (adapter == null || adapter.getOnItemChildClickListener() == null) {
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The header row is subtracted, so the position matches the index into the
                    // adapter's data.
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
                }
            });
        }
        return this;
    }
}
