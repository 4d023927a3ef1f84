/*
 * Flattens a CourseInfo into one list of rows for a RecyclerView, in which each ChapterInfo is a
 * header row and its sectionInfos children follow it while it is expanded. getItemViewType maps
 * ChapterInfo rows to PROJECT (chapter index -1) or TYPE_CHAPTER, and maps ChapterChildBean rows
 * to their own type. That type picks the holder in onCreateViewHolder and the binding branch in
 * onBindViewHolder. Tapping a chapter row goes through onClick, which flips the chapter's expand
 * flag and splices its sections into or out of items. It then sends a "change_position" payload to
 * every row so that position tags and arrow icons are refreshed without a full rebind. Material
 * rows write the edited actual quantity back into their MaterialsBean, and the listener receives
 * chapter, remark, price and project clicks.
 */
package com.obmetia.architect.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.BaseInfo;
import com.obmetia.architect.bean.ChapterChildBean;
import com.obmetia.architect.bean.ChapterInfo;
import com.obmetia.architect.bean.CourseInfo;
import com.obmetia.architect.bean.MaterialsBean;
import com.obmetia.architect.bean.MembersBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.base.WeakParams;
import lib.app.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库入库申请列表
 */
public class WarehouseAdapter extends BaseQuickAdapter implements View.OnClickListener {

    /**
     * Flat row list behind the adapter: ChapterInfo headers interleaved with the child rows of
     * expanded chapters. Indexes into this list are the positions stored in view tags.
     */
    public List<BaseInfo> items = new ArrayList<>();
    /**
     * Set by setCourse; insertSections and removeSections read a chapter's section list from here,
     * using chapterIndex.
     */
    public CourseInfo courseInfo;
    /**
     * Assigned from the parent in onCreateViewHolder and used for every string and drawable lookup
     * during binding, so it is set before any row is bound.
     */
    public Context context;
    /**
     * TYPE_MATERIAL and TYPE_MEMBER are compared with ChapterChildBean.getType(), so a child bean
     * must carry one of these values to get the material or member layout.
     */
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_MATERIAL = 2;
    public static final int TYPE_MEMBER = 3;
    /**
     * Chapter index of the last tapped chapter row, -1 until one is tapped. It chooses which
     * chapter's sections are inserted or removed and is passed to the listener.
     */
    public int chapterIndex = -1;
    public boolean autoExpand = true;

    /**
     * Every call site checks this for null, so the adapter works without a listener.
     */
    public OnWarehouseItemClickListener itemClickListener = null;
    public int viewMode;
    public String searchText;
    public boolean editMode;
    /**
     * Becomes true once a project header holder has been inflated and is not reset in this class.
     */
    public boolean headerShown;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    @Override
    public List getData() {
        // Returns the live row list itself, so callers see inserted and removed sections
        // immediately.
        return items;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {

    }

    /**
     * onRemarkClick receives the row position read from the item tag, the child's parent index and
     * the remark text that was shown at bind time.
     */
    public interface OnWarehouseItemClickListener {
        void onClick(View view, ViewName viewName, int chapterIndex, int sectionIndex);

        void onRemarkClick(int position, int index, String remark);

        void onPriceClick();

        void onProjectClick();
    }

    /**
     * The shown onClick only ever sends CHAPTER_ITEM.
     */
    public enum ViewName {
        CHAPTER_ITEM, CHAPTER_ITEM_PRACTISE, SECTION_ITEM
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever sections are inserted or removed above
        // it.
        return position;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A ChapterInfo with chapter index -1 is the project header and any other ChapterInfo is a
        // chapter header. A ChapterChildBean supplies its own type, so one whose getType() returns
        // 2 binds as a material row. Anything else gets 0, which goes to the base class.
        if (items.get(position) instanceof ChapterInfo) {
            if (((ChapterInfo) items.get(position)).getChapterIndex() == -1) {
                return PROJECT;
            } else {
                return TYPE_CHAPTER;
            }
        } else if (items.get(position) instanceof ChapterChildBean) {
            return ((ChapterChildBean) items.get(position)).getType();
        } else {
            return 0;
        }
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Branches on the same view type as onCreateViewHolder, which is what makes the casts to
        // the holder subclasses match the inflated layout.
        if (getItemViewType(position) == TYPE_CHAPTER) {
            ChapterHolder chapterHolder = (ChapterHolder) holder;
            // onClick reads the position from this tag. After sections are inserted or removed,
            // the "change_position" payload bind rewrites it because positions shift.
            chapterHolder.itemView.setTag(position);

            ChapterInfo chapterInfo = (ChapterInfo) items.get(position);
            String name = chapterInfo.name;

            // The group-member-list chapter title uses a smaller text size (32 mm) than the other
            // chapters (36 mm).
            if (context.getString(R.string.group_member_list).equals(name)) {
                chapterHolder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
            } else {
                chapterHolder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_MM, 36);
            }
            chapterHolder.titleTv.setText(name);

            // The arrow is shown only for chapters that have sections. INVISIBLE rather than GONE
            // keeps the arrow's space in the layout.
            if (chapterInfo.sectionInfos.size() > 0) {
                chapterHolder.topIv.setVisibility(View.VISIBLE);
                updateExpandIcon(chapterHolder, chapterInfo);
            } else {
                chapterHolder.topIv.setVisibility(View.INVISIBLE);
            }

        } else if (getItemViewType(position) == TYPE_MATERIAL) {
            MaterialHolder materialHolder = (MaterialHolder) holder;
            materialHolder.itemView.setTag(position);
            ChapterChildBean bean = (ChapterChildBean) items.get(position);
            // Only the child with index 0 shows the group header, so each group's title appears
            // once, above its first child.
            if (bean.getIndex() == 0) {
                materialHolder.headerLayout.setVisibility(View.VISIBLE);
            } else {
                materialHolder.headerLayout.setVisibility(View.GONE);
            }
            Object object = bean.getBean();
            // Rows that do not wrap a MaterialsBean stop here, after the tag and header visibility
            // have been set.
            if (!(object instanceof MaterialsBean)) {
                return;
            }
            MaterialsBean materialsBean = (MaterialsBean) object;
            //物料名称
            materialHolder.titleTv.setText(CommonUtils.nullToEmpty(materialsBean.getName()));
            //分类
            materialHolder.classTv.setText(context.getString(R.string.classfy_left) + CommonUtils.nullToEmpty(materialsBean.getCategory()));
            //型号
            materialHolder.skuTv.setText(context.getString(R.string.sku_left) + CommonUtils.nullToEmpty(materialsBean.getSpec()));
            //备注
            String remark = CommonUtils.nullToEmpty(materialsBean.getRemark());
            // An empty or null remark hides the remark line and offers the "add" label; otherwise
            // the line is shown and the label offers "change".
            if (StringUtils.isEmpty(remark)) {
                materialHolder.remarkTv.setVisibility(View.GONE);
                materialHolder.remarkClickTv.setText(context.getString(R.string.remark_add));
            } else {
                materialHolder.remarkTv.setVisibility(View.VISIBLE);
                materialHolder.remarkClickTv.setText(context.getString(R.string.remark_change));
            }
            materialHolder.remarkTv.setText(context.getString(R.string.remark_left) + remark);
            //单位
            materialHolder.unitTv.setText(CommonUtils.nullToEmpty(materialsBean.getUnit()));

            //预算数量
            materialHolder.prepareNumTv.setText(String.valueOf(materialsBean.getBudget_num()));

            //应有数量
            materialHolder.numberTv.setVisibility(View.GONE);
            //实有数量
            materialHolder.actualTv.setText(context.getString(R.string.now_number_title));
            // Holders are recycled, so the watcher added at the previous bind is kept in the
            // EditText tag and removed first. Without this, the setText below would fire the old
            // watcher and write this row's value into another row's bean.
            if (materialHolder.numberEt.getTag() instanceof TextWatcher) {
                materialHolder.numberEt.removeTextChangedListener((TextWatcher) materialHolder.numberEt.getTag());
            }
            // The value is loaded before the new watcher is attached, so loading does not echo
            // back into the bean.
            materialHolder.numberEt.setText(String.valueOf(materialsBean.getActual_num()));
            // Bound to this row's bean; each edit stores the trimmed text as the actual quantity,
            // so typing " 12 " stores "12".
            TextWatcher textWatcher = new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String num = s.toString().trim();
                        // Writes to the bean of the child this row was bound to.
                        // Non-material rows are ignored, and failures are reported instead of
                        // thrown.
                        Object object = bean.getBean();
                        if (!(object instanceof MaterialsBean)) {
                            return;
                        }
                        ((MaterialsBean) object).setActual_num(num);
                    } catch (Exception e) {
                        MyApplication.reportException(e);
                    }
                }

                public void afterTextChanged(Editable s) {
                }
            };
            materialHolder.numberEt.addTextChangedListener(textWatcher);
            // Kept in the tag so that the next bind of this holder can detach it.
            materialHolder.numberEt.setTag(textWatcher);

            // The header title is the material title only when the bean's type equals the material
            // string; any other type, including null, gets the tool title.
            if (context.getString(R.string.material).equals(materialsBean.getType())) {
                materialHolder.headerTitleTv.setText(context.getString(R.string.material_title));
            } else {
                materialHolder.headerTitleTv.setText(context.getString(R.string.tool_title));
            }
            materialHolder.remarkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read from the item tag at click time rather than
                        // captured here, so it reflects shifts made since the last full bind.
                        itemClickListener.onRemarkClick((Integer) materialHolder.itemView.getTag(), bean.getParentIndex(), remark);
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_MEMBER) {
            MemberHolder memberHolder = (MemberHolder) holder;
            ChapterChildBean bean = (ChapterChildBean) items.get(position);
            // The divider is hidden on the last row and on any row followed by a non-child row
            // (the next chapter header), so the last member of each group has no line.
            if (position == items.size() - 1 || !(items.get(position + 1) instanceof ChapterChildBean)) {
                memberHolder.lineView.setVisibility(View.GONE);
            } else {
                memberHolder.lineView.setVisibility(View.VISIBLE);
            }
            Object object = bean.getBean();
            if (!(object instanceof MembersBean)) {
                return;
            }
            MembersBean membersBean = (MembersBean) object;
            //名称
            memberHolder.titleTv.setText(CommonUtils.nullToEmpty(membersBean.getName()));
            memberHolder.contentTv.setText(CommonUtils.nullToEmpty(membersBean.getMobile()));
            // Leaders get the group-leader label; all other members get the "nothing" string.
            if (membersBean.isIs_leader()) {
                memberHolder.describeTv.setText(context.getString(R.string.group_leader));
            } else {
                memberHolder.describeTv.setText(context.getString(R.string.nothing));
            }
        } else if (getItemViewType(position) == PROJECT) {
            ProjectHeaderHolder projectHeaderHolder = (ProjectHeaderHolder) holder;
            // The header's bean is expected to be a WeakParams holding "priceName" and
            // "projectName". A missing value shows the "nothing" string, and any other value is
            // shown through String.valueOf.
            Object object = ((ChapterInfo) items.get(position)).getBean();
            if (!(object instanceof WeakParams)) {
                return;
            }
            WeakParams params = (WeakParams) object;
            Object priceName = params.get("priceName");
            if (priceName == null) {
                projectHeaderHolder.priceNameTv.setText(context.getString(R.string.nothing));
            } else {
                projectHeaderHolder.priceNameTv.setText(String.valueOf(priceName));
            }
            Object projectName = params.get("projectName");
            if (projectName == null) {
                projectHeaderHolder.projectNameTv.setText(context.getString(R.string.nothing));
            } else {
                projectHeaderHolder.projectNameTv.setText(String.valueOf(projectName));
            }
        } else {
            // View type 0 and any other unknown types are bound by the base adapter.
            super.onBindViewHolder((BaseViewHolder)holder, position);
        }
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with an Integer position are handled. Member rows never get a position
        // tag in onBindViewHolder, so their taps stop here.
        if (itemClickListener != null) {
            Object tagObject = v.getTag();
            if (!(tagObject instanceof Integer)) {
                return;
            }
            int position = (int) tagObject;
            ViewName viewName = ViewName.CHAPTER_ITEM;
            // Only chapter rows change state. A tap on a material row still reaches the listener
            // as CHAPTER_ITEM, carrying the chapterIndex of the last tapped chapter.
            if (getItemViewType(position) == TYPE_CHAPTER) {
                ChapterInfo chapterInfo = (ChapterInfo) items.get(position);
                // Must be set before insertSections or removeSections, which look up the section
                // list in courseInfo by this index.
                chapterIndex = chapterInfo.chapterIndex;
                viewName = ViewName.CHAPTER_ITEM;
                if (chapterInfo.sectionInfos.size() > 0) {
                    // The flag is flipped before the rows are spliced, so the payload bind
                    // triggered by the splice draws the new arrow direction.
                    if (chapterInfo.isExpand()) { // 闭合
                        chapterInfo.setExpand(false);
                        removeSections(position);
                    } else { // 打开
                        chapterInfo.setExpand(true);
                        insertSections(position);
                    }
                }
            } else if (getItemViewType(position) == TYPE_MATERIAL) {

            }
            // The section index is always -1 from this handler.
            itemClickListener.onClick(v, viewName, chapterIndex, -1);
        }
    }

    public void setOnItemClickListener(OnWarehouseItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because binding needs a Context and this is where the adapter first
        // receives a parent view.
        context = parent.getContext();
        if (viewType == TYPE_CHAPTER) {
            View child = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_item, parent, false);
            return new ChapterHolder(child);
        } else if (viewType == TYPE_MATERIAL) {
            View child = LayoutInflater.from(parent.getContext()).inflate(R.layout.warehouse_child_item, parent, false);
            return new MaterialHolder(child);
        } else if (viewType == TYPE_MEMBER) {
            View child = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_groupmember_item, parent, false);
            return new MemberHolder(child);
        } else if (viewType == PROJECT) {
            headerShown = true;
            View child = LayoutInflater.from(parent.getContext()).inflate(R.layout.warehouse_into_header, parent, false);
            return new ProjectHeaderHolder(child);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Rebuilds items from scratch. Chapters A (expanded, 2 sections) and B (collapsed, 3 sections)
     * give [A, a1, a2, B], which is 4 rows, followed by a full refresh.
     */
    public void setCourse(CourseInfo course) {
        this.courseInfo = course;
        items.clear();
        for (int i = 0; i < courseInfo.chapterInfos.size(); i++) {
            ChapterInfo chapterInfo = courseInfo.chapterInfos.get(i);
            items.add(chapterInfo);
            if (chapterInfo.isExpand) {
                // Inserting at items.size() appends the sections directly after their chapter.
                items.addAll(items.size(), chapterInfo.sectionInfos);
            }
        }
        notifyDataSetChanged();
    }


    private void updateExpandIcon(ChapterHolder chapterHolder, ChapterInfo chapterInfo) {
        // Expanded chapters show the up icon and collapsed chapters show the down arrow.
        if (chapterInfo.isExpand()) {
            chapterHolder.topIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_up));
        } else {
            chapterHolder.topIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_arrow_down));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // With no payload this falls through to the base full bind. A "change_position" payload
        // refreshes only the position tag and the arrow, leaving texts and text watchers
        // untouched. Only the first payload is read, and it is cast to String.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            if (getItemViewType(position) == TYPE_CHAPTER) {
                ChapterHolder chapterHolder = (ChapterHolder) holder;
            }
        } else {
            if (((String) payloads.get(0)).equals("change_position")) {
                if (getItemViewType(position) == TYPE_CHAPTER) {
                    ChapterHolder chapterHolder = (ChapterHolder) holder;
                    chapterHolder.itemView.setTag(position);
                    updateExpandIcon(chapterHolder, (ChapterInfo) items.get(position));
                } else if (getItemViewType(position) == TYPE_MATERIAL) {
                    MaterialHolder materialHolder = (MaterialHolder) holder;
                    materialHolder.itemView.setTag(position);
                }
            }
        }
    }

    /**
     * 插条目
     */
    private void insertSections(int position) {
        // For a chapter at position 3 with 2 sections, the sections go in at positions 4 and 5,
        // and the insertion is announced as a range of 2 starting at 4.
        items.addAll(position + 1, courseInfo.chapterInfos.get(chapterIndex).sectionInfos);
        notifyItemRangeInserted(position + 1, courseInfo.chapterInfos.get(chapterIndex).sectionInfos.size());
        // Every row gets the payload because all rows after the insertion have moved and their
        // position tags must be rewritten.
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }


    /**
     * 移除
     */
    private void removeSections(int position) {
        int firstPosition = position + 1;
        List items = this.courseInfo.chapterInfos.get(this.chapterIndex).sectionInfos;
        // Removes from the highest index downward, so each removal leaves the remaining indexes
        // unchanged. For position 3 with 2 sections, rows 5 and then 4 are removed. This relies on
        // the chapter's sections being exactly the rows that follow it.
        for (int i = position + items.size(); i > position; i--) {
            this.items.remove(i);
        }

        notifyItemRangeRemoved(firstPosition, items.size());
        // As with insertion, every row is re-tagged because the rows below the removed range have
        // shifted up.
        notifyItemRangeChanged(0, getItemCount(), "change_position");
    }

    public class ChapterHolder extends BaseViewHolder {
        public ImageView topIv;
        public TextView titleTv;
        public View lineView;

        public ChapterHolder(View itemView) {
            super(itemView);
            this.topIv = (ImageView) itemView.findViewById(R.id.top_iv);
            this.titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            this.lineView = itemView.findViewById(R.id.line_v);
            // Taps on the whole row go to the adapter's onClick, which uses the position tag to
            // toggle expansion.
            itemView.setOnClickListener(WarehouseAdapter.this);
        }
    }

    public class MaterialHolder extends BaseViewHolder {
        public TextView titleTv;
        public TextView headerTitleTv;
        public View headerLayout;
        public TextView prepareNumTv;
        public TextView numberTv;
        public TextView actualTv;
        public EditText numberEt;
        public TextView unitTv;
        public TextView classTv;
        public TextView skuTv;
        public TextView remarkTv;
        public TextView remarkClickTv;
        public LinearLayout remarkLayout;

        public MaterialHolder(View itemView) {
            super(itemView);
            this.titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            this.headerLayout = itemView.findViewById(R.id.header_ll);
            this.prepareNumTv = (TextView) itemView.findViewById(R.id.prepareNum_tv);
            this.headerTitleTv = (TextView) itemView.findViewById(R.id.header_title_tv);
            this.numberTv = (TextView) itemView.findViewById(R.id.number_tv);
            this.actualTv = (TextView) itemView.findViewById(R.id.actual_tv);
            this.numberEt = (EditText) itemView.findViewById(R.id.number_et);
            this.unitTv = (TextView) itemView.findViewById(R.id.unit_tv);
            this.classTv = (TextView) itemView.findViewById(R.id.class_tv);
            this.skuTv = (TextView) itemView.findViewById(R.id.sku_tv);
            this.remarkTv = (TextView) itemView.findViewById(R.id.remark_tv);
            this.remarkClickTv = (TextView) itemView.findViewById(R.id.remarkClick_tv);
            this.remarkLayout = (LinearLayout) itemView.findViewById(R.id.remarkClick_ll);
            // Taps on the row go to the adapter's onClick; the remark area gets its own listener
            // in onBindViewHolder.
            itemView.setOnClickListener(WarehouseAdapter.this);
        }
    }

    public class MemberHolder extends BaseViewHolder {
        public TextView titleTv;
        public TextView contentTv;
        public TextView describeTv;
        public View lineView;

        public MemberHolder(View itemView) {
            super(itemView);
            this.titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            this.contentTv = (TextView) itemView.findViewById(R.id.content_tv);
            this.describeTv = (TextView) itemView.findViewById(R.id.describe_tv);
            this.lineView = itemView.findViewById(R.id.line_v);
            itemView.setOnClickListener(WarehouseAdapter.this);
        }
    }

    public class ProjectHeaderHolder extends BaseViewHolder {
        public TextView projectNameTv;
        public ImageView iconIv;
        public TextView priceNameTv;
        public View dividerView;

        public ProjectHeaderHolder(View itemView) {
            super(itemView);
            this.projectNameTv = (TextView) itemView.findViewById(R.id.projectName_tv);
            this.priceNameTv = (TextView) itemView.findViewById(R.id.priceName_tv);
            // The project and price names forward to the listener's onProjectClick and
            // onPriceClick, without a position, because only one project header row is expected.
            projectNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onProjectClick();
                    }
                }
            });
            priceNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onPriceClick();
                    }
                }
            });
        }
    }

    /**
     * View type for the project header row; it differs from 0 and from the chapter, material and
     * member types.
     */
    public static final int PROJECT = 0x111;
}
