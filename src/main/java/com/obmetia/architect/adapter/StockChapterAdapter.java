/*
 * Shows a collapsible two-level list of chapter headers and their child rows, where the child rows
 * show product stock details. setCourseInfo flattens the course's chapters into `items`, appending
 * a chapter's sections right after it when that chapter is already expanded. Both view holders
 * register the adapter as their click listener, and bound rows store their adapter position as the
 * view tag. onClick reads that tag, toggles the chapter, and inserts or removes its sections in
 * `items`. It then sends a "change_position" payload to every row so tags and arrows match the
 * shifted positions. Expand and collapse find a chapter's sections through
 * chapterInfos.get(chapterIndex), so each chapter's index must equal its place in that list.
 */
package com.obmetia.architect.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.BaseInfo;
import com.obmetia.architect.bean.ChapterChildBean;
import com.obmetia.architect.bean.ChapterInfo;
import com.obmetia.architect.bean.CourseInfo;
import com.obmetia.architect.bean.StockBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.module.architect.utils.string.StringHelper;
import app.util2.StringUtils;
import lib.app.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StockChapterAdapter extends BaseQuickAdapter implements View.OnClickListener {
    public Context context;
    /**
     * Returned for ChapterInfo rows whose chapter index is not -1; a chapter with index -1 gets
     * the separate view type 273 and is bound by the base adapter.
     */
    public static final int TYPE_CHAPTER = 1;
    /**
     * Child rows report their own type through ChapterChildBean.getType(), so only children whose
     * type is 2 use the stock detail layout.
     */
    public static final int TYPE_CHILD = 2;

    /**
     * Holds the chapterIndex of the last clicked chapter, starting at -1. It is passed to the
     * listener even when a child row is clicked.
     */
    public int selectedChapterIndex = -1;

    /**
     * A flat list in display order: each chapter, followed by its sections while it is expanded.
     * Adapter positions index directly into it.
     */
    public List<BaseInfo> items = new ArrayList<>();

    public OnItemClickListener onItemClickListener = null;

    public CourseInfo courseInfo;

    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
        items.clear();
        // Rebuilding from scratch keeps each chapter's current isExpand state. For example,
        // chapter A (expanded, 2 sections) and chapter B (collapsed) give [A, a1, a2, B].
        for (int i = 0; i < courseInfo.chapterInfos.size(); i++) {
            ChapterInfo chapterInfo = courseInfo.chapterInfos.get(i);
            items.add(chapterInfo);
            if (chapterInfo.isExpand) {
                // Inserting at items.size() appends the sections right after their chapter.
                items.addAll(items.size(), chapterInfo.sectionInfos);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public List getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        if (null == items) return 0;
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ChapterInfo) {
            // A chapter index of -1 falls outside the chapter type, so chapter binding and clicks
            // do not apply to it.
            if (((ChapterInfo) items.get(position)).getChapterIndex() == -1) {
                return 257 + 16;
            }
            return TYPE_CHAPTER;
        } else if (items.get(position) instanceof ChapterChildBean) {
            return (((ChapterChildBean) items.get(position)).getType());
        }
        return super.getItemViewType(position);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chapter and child rows are bound here directly, and every other type goes to the base
        // adapter.
        if (getItemViewType(position) == TYPE_CHAPTER) {
            ChapterViewHolder chapterViewHolder = (ChapterViewHolder) holder;
            // The position tag is what onClick reads to find the row, so it must be reset on every
            // bind and after each shift.
            chapterViewHolder.itemView.setTag(position);
            ChapterInfo chapterInfo = (ChapterInfo) (items.get(position));
            String title = chapterInfo.name;
            // Uses millimetre units, so the title size does not depend on screen density.
            chapterViewHolder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_MM, 36.f);
            chapterViewHolder.titleTv.setText(title);
            // Chapters without sections hide the arrow but keep its space, since INVISIBLE still
            // takes part in layout.
            if (chapterInfo.sectionInfos.size() > 0) {
                chapterViewHolder.arrowIv.setVisibility(View.VISIBLE);
                bindArrow(chapterViewHolder, chapterInfo);
            } else {
                chapterViewHolder.arrowIv.setVisibility(View.INVISIBLE);
            }
            // The first row has no divider above it.
            if (position == 0) {
                chapterViewHolder.dividerView.setVisibility(View.GONE);
            } else {
                chapterViewHolder.dividerView.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == TYPE_CHILD) {
            ChildViewHolder viewHolder = (ChildViewHolder) holder;
            viewHolder.itemView.setTag(position);
            Object bean = ((ChapterChildBean) items.get(position)).getBean();
            // Only product beans are displayed; for any other bean, binding stops before any text
            // is set.
            if (!(bean instanceof StockBean.DataBean.ProductsBean)) return;
            StockBean.DataBean.ProductsBean productsBean = (StockBean.DataBean.ProductsBean) bean;
            setText(viewHolder.titleTv, productsBean.getName());
            setText(viewHolder.classTv, context.getString(R.string.classfy_left) + StringHelper.nullToEmpty(productsBean.getCategory()));
            setText(viewHolder.skuTv, context.getString(R.string.sku_left) + StringHelper.nullToEmpty(productsBean.getSpec()));
            String remarkS = StringHelper.nullToEmpty(productsBean.getRemark());
            // An empty or null remark hides the view, though its label text is still set.
            if (StringUtils.isEmpty(remarkS)) viewHolder.remarkTv.setVisibility(View.GONE);
            else viewHolder.remarkTv.setVisibility(View.VISIBLE);
            setText(viewHolder.remarkTv, context.getString(R.string.remark_left) + remarkS);
            setText(viewHolder.unitTv, StringHelper.nullToEmpty(productsBean.getUnit()));
            setText(viewHolder.numberTv, String.valueOf(productsBean.getStock()));
        } else {
            super.onBindViewHolder((BaseViewHolder) holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // An empty payload means a full rebind, which the base class sends back to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            if (getItemViewType(position) == TYPE_CHAPTER) {
                ChapterViewHolder chapterViewHolder = (ChapterViewHolder) holder;
            }
        } else {
            // The first payload is cast to String, so any payload sent to this adapter must be a
            // String. "change_position" only refreshes the position tag and, for chapters, the
            // arrow, without rebinding the text.
            if (((String) (payloads.get(0))).equals("change_position")) {
                if (getItemViewType(position) == TYPE_CHAPTER) {
                    ChapterViewHolder chapterViewHolder = (ChapterViewHolder) holder;
                    chapterViewHolder.itemView.setTag(position);
                    ChapterInfo entry = (ChapterInfo) items.get(position);
                    bindArrow(chapterViewHolder, entry);
                } else if (getItemViewType(position) == TYPE_CHILD) {
                    ChildViewHolder viewHolder = (ChildViewHolder) holder;
                    viewHolder.itemView.setTag(position);
                }
            }
        }
    }

    private void bindArrow(ChapterViewHolder chapterViewHolder, ChapterInfo chapterInfo) {
        // Shows the up icon while expanded and the down icon while collapsed.
        if (chapterInfo.isExpand()) {
            chapterViewHolder.arrowIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_up));
        } else {
            chapterViewHolder.arrowIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_arrow_down));
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj, int position) {

    }

    private void expandSections(int position) {
        // Relies on selectedChapterIndex having just been set from the clicked chapter, and on
        // that index matching the chapter's place in courseInfo.chapterInfos.
        items.addAll(position + 1, courseInfo.chapterInfos.get(selectedChapterIndex).sectionInfos);
        notifyItemRangeInserted(position + 1, courseInfo.chapterInfos.get(selectedChapterIndex).sectionInfos.size());
        // Every row below the insertion moved, so all rows get new position tags through the
        // lightweight payload bind.
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }

    private void collapseSections(int position) {

        List sections = courseInfo.chapterInfos.get(selectedChapterIndex).sectionInfos;
        // Removes from the last section back toward the header so earlier indices stay valid. For
        // a header at 3 with 2 sections, it removes index 5 and then index 4.
        for (int i = position + sections.size(); i > position; i--) {
            items.remove(i);
        }
        notifyItemRangeRemoved(position + 1, sections.size());
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }

    // Forwards clicks on the given view to the item child click listener
    private void addOnClick(View view, final int position) {
        // Passes null in place of the adapter, together with the position captured when the
        // listener was set.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StockChapterAdapter.this.getOnItemChildClickListener() != null) {
                        StockChapterAdapter.this.getOnItemChildClickListener().onItemChildClick(null, v, position);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks do nothing at all, and that includes expanding or
        // collapsing.
        if (null == onItemClickListener) return;
        Object obj = v.getTag();
        if (!(obj instanceof Integer)) return;
        int position = (int) obj;
        ViewName viewName = ViewName.CHAPTER_ITEM;
        if (getItemViewType(position) == TYPE_CHAPTER) {
            ChapterInfo chapterInfo = (ChapterInfo) items.get(position);
            selectedChapterIndex = chapterInfo.chapterIndex;

            // Chapters with no sections are not toggled, but the listener is still notified.
            if (chapterInfo.sectionInfos.size() > 0) {
                if (chapterInfo.isExpand()) {
                    chapterInfo.setExpand(false);
                    collapseSections(position);
                } else {
                    chapterInfo.setExpand(true);
                    expandSections(position);
                }
            }
            viewName = ViewName.CHAPTER_ITEM;
        }
        // The view name is always CHAPTER_ITEM here and the section index is always -1, whichever
        // row was clicked.
        onItemClickListener.onClick(v, viewName, selectedChapterIndex, -1);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Stores the parent's context, which bindArrow and child binding use for resources and
        // strings.
        context = viewGroup.getContext();
        BaseViewHolder viewHolder = null;
        if (viewType == TYPE_CHAPTER) {
            View chapterView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chapter_item, viewGroup, false);
            viewHolder = new ChapterViewHolder(chapterView);
        } else if (viewType == TYPE_CHILD) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stock_detail_item, viewGroup, false);
            viewHolder = new ChildViewHolder(v);
        } else {
            viewHolder = super.onCreateViewHolder(viewGroup, viewType);
        }
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ChapterViewHolder extends BaseViewHolder {
        public ImageView arrowIv;
        public TextView titleTv;
        public View dividerView;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            arrowIv = itemView.findViewById(R.id.top_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            dividerView = itemView.findViewById(R.id.line_v);

            // Clicks go to the adapter's onClick, which finds the row through the position tag set
            // during binding.
            itemView.setOnClickListener(StockChapterAdapter.this);
        }
    }

    public class ChildViewHolder extends BaseViewHolder {
        public TextView titleTv;
        public TextView classTv;
        public TextView skuTv;
        public TextView remarkTv;
        public TextView unitTv;
        public TextView numberTv;
        public View divider;

        public ChildViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            classTv = itemView.findViewById(R.id.class_tv);
            skuTv = itemView.findViewById(R.id.sku_tv);
            remarkTv = itemView.findViewById(R.id.remark_tv);
            unitTv = itemView.findViewById(R.id.unit_tv);
            numberTv = itemView.findViewById(R.id.number_tv);
            divider = itemView.findViewById(R.id.view);
            itemView.setOnClickListener(StockChapterAdapter.this);
        }
    }

    public enum ViewName {
        CHAPTER_ITEM,
        CHAPTER_ITEM_PRACTISE,

        SECTION_ITEM
    }

    /**
     * Receives the clicked view, a ViewName, the selected chapter index and a section index.
     */
    public interface OnItemClickListener {
        void onClick(View view, ViewName viewName, int chapterIndex, int sectionIndex);
    }

    private void setText(TextView textView, String text) {
        textView.setText(text);
    }
}
