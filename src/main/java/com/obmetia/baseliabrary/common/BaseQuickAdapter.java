/*
 * Adapter positions run header first, then data rows, so every position handed out or taken in is
 * shifted by getHeaderLayoutCount, which is 0 or 1. While the data is empty and an empty view is
 * set, one empty row replaces the data rows. onCreateViewHolder builds row holders and ties each
 * to this adapter so its child clicks reach the adapter's listener. onAttachedToRecyclerView makes
 * the header and empty rows span a whole grid row. The header and empty containers are single
 * views reused across holders.
 */
package com.obmetia.baseliabrary.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lib.app.base.holder.BaseViewHolder;

/**
 * RecyclerView adapter over a list of items, one layout per row. Rows are bound in convert. It can
 * show header views above the rows, an empty view while the list is empty, and hands row clicks
 * and child-view clicks to listeners.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * RecyclerView.Adapter's default getItemViewType gives 0 for every position, so data rows
     * never share these two types.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * The three context fields hold the same object; they stay null until the first holder is
     * created.
     */
    protected Context mContext;
    protected Context context;
    protected Context w;
    /**
     * The live list; getData returns it itself, not a copy.
     */
    protected List<T> mData;
    private int mLayoutResId;
    /**
     * All header views sit in this one container, so the headers take a single adapter position.
     */
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private SpanSizeLookup mSpanSizeLookup;

    public BaseQuickAdapter() {
        this(0);
    }

    public BaseQuickAdapter(int layoutResId) {
        this.mData = new ArrayList<>();
        this.mLayoutResId = layoutResId;
    }

    /**
     * Binds one row. position is the row's index in getData().
     */
    protected void convert(K helper, T item, int position) {
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        // A null list becomes a new empty list; a non-null list is kept as given, not copied.
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        // Read before adding, because once the item is in the list showsEmptyView is false.
        boolean wasEmptyView = showsEmptyView();
        mData.add(data);
        if (wasEmptyView) {  // the empty view row becomes the first item row: redraw it all
            notifyDataSetChanged();
        } else {
            // Example: one header and two items before the add give size 3, so the new row is
            // announced at 3 - 1 + 1 = 3.
            notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        }
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // Example: one header, two old items and three new ones give 5 - 3 + 1 = 3, so positions 3
        // to 5 are announced.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        // Equal sizes mean the list was empty before, when an empty row may have been shown in
        // place of the rows.
        if (mData.size() == newData.size()) {  // the list was cleared before: redraw it all
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Rows after the removed one move up by one, so they are rebound to keep the position
        // passed to convert current. Example: five items, remove index 1, size becomes 4, and 3
        // rows are rebound.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // setAdapter makes RecyclerView call onAttachedToRecyclerView, where the grid span lookup
        // is installed.
        mRecyclerView.setAdapter(this);
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // Created on the first header with that header's context; the vertical orientation
            // stacks later headers below it.
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        // Only the first header changes the item count from 0 to 1; later headers go into the row
        // that already exists.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    /**
     * Puts header in place of the first header view, or adds it when there is none.
     */
    public void setHeaderView(View header) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            addHeaderView(header);
            return;
        }
        // Only the view at index 0 is swapped; other headers stay.
        mHeaderLayout.removeViewAt(0);
        mHeaderLayout.addView(header, 0);
        notifyItemChanged(0);
    }

    public int getHeaderLayoutCount() {
        // Counts the container, not its children: three header views still give 1.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * The view shown in place of the rows while the list is empty.
     */
    public void setEmptyView(View emptyView) {
        // Created once and reused; removeAllViews leaves only the newest view in it.
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            // MATCH_PARENT height lets the empty row fill the list.
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        // Setting the view can switch the list between data rows and the empty row, so everything
        // is redrawn.
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        // Needs both a set empty view and an empty list.
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && getData().size() == 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            // Example: a header and an empty list give 1 + 1 = 2 rows.
            return getHeaderLayoutCount() + 1;
        }
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so it stays above the empty row.
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved on each call, so the context fields follow the parent of the latest holder.
        mContext = parent.getContext();
        context = mContext;
        w = mContext;
        if (viewType == HEADER_VIEW) {
            // A view can have only one parent, so the shared container is removed from any earlier
            // holder's parent before it goes into a new holder.
            return (K) new BaseViewHolder(detach(mHeaderLayout));
        }
        if (viewType == EMPTY_VIEW) {
            return (K) new BaseViewHolder(detach(mEmptyLayout));
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        // Each row holder is a plain BaseViewHolder cast to K; setAdapter lets its child-click
        // listeners reach this adapter's listener.
        final K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, since holders are recycled; NO_POSITION means the row is no
                // longer in the adapter.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The header row is subtracted, so the listener gets the index into getData().
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
        return holder;
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Header and empty rows are already filled when created, so only data rows reach convert.
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) {
            return;
        }
        // Example: with a header, adapter position 3 binds getData().get(2).
        int dataPosition = position - getHeaderLayoutCount();
        convert(holder, getData().get(dataPosition), dataPosition);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager already set on the RecyclerView when the adapter is attached
        // gets this lookup.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == EMPTY_VIEW) {
                        // Header and empty rows span all columns.
                        return gridManager.getSpanCount();
                    }
                    if (mSpanSizeLookup == null) {
                        return 1;
                    }
                    // The caller's lookup gets the data index, not the adapter position; without a
                    // lookup each data row takes one column.
                    return mSpanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        /**
         * The returned boolean is not read by BaseViewHolder's click handler.
         */
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
