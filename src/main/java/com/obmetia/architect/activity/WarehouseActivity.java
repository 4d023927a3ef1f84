/*
 * Builds a warehouse-into form as an expandable list: a header chapter with the chosen project and
 * price names, then one chapter of materials or tools from a selected quotation. Project and price
 * taps open SelectProjectActivity (type 3 for the project, type 2 for the price, which first needs
 * a project). onActivityResult stores the returned id and name in projectId or priceProjectId and
 * in the header's WeakParams. A price result carrying a QuotationsBean.DataBean rebuilds the
 * chapters in loadQuotation. Remarks are edited per row through CommentInputDialog. Commit sends
 * each material's id, actual count and remark to submitIntoList.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.WarehouseAdapter;
import com.obmetia.architect.bean.ChapterChildBean;
import com.obmetia.architect.bean.ChapterInfo;
import com.obmetia.architect.bean.CourseInfo;
import com.obmetia.architect.bean.MaterialsBean;
import com.obmetia.architect.bean.QuotationsBean;
import com.obmetia.architect.bean.WarehouseIntoUpListBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.WarehousePresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import app.ui.binding.ActivityWarehouseBinding;
import app.dialog.CommentInputDialog;
import app.base.WeakParams;
import app.util2.CommonUtils;
import app.ui.view.EmptyDataView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : warehouse into
 * </pre>
 */
public class WarehouseActivity extends BaseActivity<ActivityWarehouseBinding, WarehousePresenter<EmptyDataView>, EmptyDataView> implements EmptyDataView, CommentInputDialog.OnEditClickListener {

    public WarehouseAdapter adapter;
    /**
     * The model behind the adapter. Index 0 of chapterInfos is the header chapter built in
     * initChapters, and later entries hold the quotation items.
     */
    public CourseInfo course;
    /**
     * Key-value holder attached to the header chapter; onActivityResult writes projectName and
     * priceName into it.
     */
    public WeakParams headerBean;
    /**
     * -1 means no selection yet. initPage sets both ids, and SelectProjectActivity results replace
     * them.
     */
    public int projectId;
    public int priceProjectId;
    public CommentInputDialog remarkDialog;//备注弹窗
    /**
     * Buffer that is refilled on each commit.
     */
    public ArrayList<WarehouseIntoUpListBean> warehouseItems;

    @Override
    public WarehousePresenter createPresenter() {
        return new WarehousePresenter<>();
    }

    @Override
    public ActivityWarehouseBinding createBinding() {
        return ActivityWarehouseBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        course = new CourseInfo();
        // Refresh and load-more are both off because the list is built locally, not paged.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        adapter = new WarehouseAdapter();
        MyGridLayoutManager layoutManager;
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15); //默认才两条，增加到15条
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(new WarehouseAdapter.OnWarehouseItemClickListener() {
            @Override
            public void onPriceClick() {
                // A price can be picked only after a project is chosen; the project id is passed
                // along with type 2.
                if (getProjectId(WarehouseActivity.this) == -1) {
                    showToast(getString(R.string.select_project_hint));
                    return;
                }
                Intent intent = new Intent(context, SelectProjectActivity.class);
                startActivityForResult(intent.putExtra("projectId", getProjectId(WarehouseActivity.this)).putExtra("type", 2), 1);
            }

            @Override
            public void onProjectClick() {
                Intent intent = new Intent(context, SelectProjectActivity.class);
                // Both project and price requests use request code 1 and are told apart by the
                // type extra returned.
                startActivityForResult(intent.putExtra("type", 3), 1);
            }

            @Override
            public void onRemarkClick(int position, int chapterPos, String remark) {
                // The adapter position is shifted by 2 before it is used as a section index; for
                // example, adapter position 5 becomes section index 3 of chapter chapterPos.
                editRemark(WarehouseActivity.this, chapterPos, position - 2, remark);
            }

            @Override
            public void onClick(View view, WarehouseAdapter.ViewName viewName, int type, int position) {

            }
        });
    }

    public static int getProjectId(WarehouseActivity warehouseActivity) {
        return warehouseActivity.projectId;
    }

    public static void editRemark(WarehouseActivity warehouseActivity, int chapterPos, int i, String remark) {
        warehouseActivity.showRemarkDialog(chapterPos, i, remark);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            // data must be non-null for this result. An id of -1 means nothing was chosen, and
            // only the redraw below runs.
            int index = data.getIntExtra("projectId", -1);
            int type = data.getIntExtra("type", -1);
            if (index != -1) {
                if (type == 2) {
                    priceProjectId = index;
                    headerBean.with("priceName", CommonUtils.nullToEmpty(data.getStringExtra("projectName")));
                    Serializable qBean = data.getSerializableExtra("bean");
                    // Only a quotation bean rebuilds the material chapters; a missing or different
                    // extra leaves the list as it is.
                    if (qBean != null && qBean instanceof QuotationsBean.DataBean) {
                        QuotationsBean.DataBean bean = (QuotationsBean.DataBean) qBean;
                        loadQuotation(bean);
                    }

                } else {
                    // Any type other than 2, including a missing type, is treated as a project
                    // pick.
                    projectId = index;
                    headerBean.with("projectName", CommonUtils.nullToEmpty(data.getStringExtra("projectName")));
                }
            }
            // The redraw shows the updated header names even when no chapters changed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
    }


    @Override
    public void onClick(View v) {
        // Only the commit button is handled here; other ids go to the base class.
        switch (v.getId()) {
            case R.id.commit_tv:
                submitWarehouseItems();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void submitWarehouseItems() {
        // Committing needs a price project; its id, not projectId, is what gets submitted.
        if (priceProjectId == -1) {
            showToast(getString(R.string.price_select_hint));
            return;
        }
        // Cleared first so that a repeated commit does not resend rows from an earlier one.
        warehouseItems.clear();
        // The loop starts at 1 to skip the header chapter. Only ChapterChildBean sections that
        // wrap a MaterialsBean are collected, which covers both materials and tools because
        // loadQuotation wraps both that way.
        for (int i = 1; i < course.chapterInfos.size(); i++) {
            ChapterInfo chapterInfo= course.chapterInfos.get(i);
            for (int j = 0; j < chapterInfo.getSectionInfos().size(); j++) {
                Object obj=chapterInfo.getSectionInfos().get(j);
                if (obj instanceof ChapterChildBean) {
                    Object o=((ChapterChildBean)obj).getBean();
                    if(o instanceof MaterialsBean){
                        MaterialsBean materialsBean=(MaterialsBean)o;
                        warehouseItems.add(new WarehouseIntoUpListBean(materialsBean.getId(), materialsBean.getActual_num(), materialsBean.getRemark()));
                    }
                }
            }
        }
        ((WarehousePresenter) presenter).submitIntoList(priceProjectId, warehouseItems);
    }

    /**
     * Resets the model to the header chapter alone (index -1, collapsed, holding a fresh
     * headerBean) and creates the commit buffer. onActivityResult and submitWarehouseItems both
     * use these objects, so this must run first.
     */
    private void initChapters() {
        course.chapterInfos.clear();
        headerBean = new WeakParams();
        warehouseItems = new ArrayList<>();

        ChapterInfo header = new ChapterInfo();
        header.setChapterIndex(-1);
        header.setExpand(false);
        header.setBean(headerBean);
        header.setName(getString(R.string.header));
        course.chapterInfos.add(header);
        adapter.setCourse(course);
    }

    @Override
    public void showDataEmpty(EmptyBean emptyBean) {
        showToast(getString(R.string.commit_success));
        closeActivity();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        // -1 marks both selections as empty; onPriceClick and submitWarehouseItems test for it.
        projectId = -1;
        priceProjectId = -1;
        Intent intent = getIntent();
        String title = CommonUtils.nullToEmpty(intent.getStringExtra("title"));
        binding.toolbar.titleTv.setText(title);
        setTextValue(binding.comfirm.commitTv, getString(R.string.sure));
        initChapters();
    }

    /**
     * The dialog is created on first use and then reused. setParams stores the chapter and section
     * index, which onEditCommit receives back.
     */
    private void showRemarkDialog(int chapterPos, int index, String remark) {
        if (remarkDialog == null) {
            remarkDialog = new CommentInputDialog(context);
            remarkDialog.setOnEditClickListener(this);
        }
        remarkDialog.setParams(chapterPos, index, remark);
        remarkDialog.show();
    }

    @Override
    public void onEditCommit(CommentInputDialog commentInputDialog, String remark, int parentPos, int index) {
        // parentPos and index are the values given to setParams in showRemarkDialog. The remark is
        // written onto the MaterialsBean, which submitWarehouseItems reads on commit.
        Object obj=course.chapterInfos.get(parentPos).getSectionInfos().get(index);
        // The remark is set only when the section wraps a MaterialsBean; other section types are
        // left alone.
        if(obj instanceof ChapterChildBean){
            Object o=((ChapterChildBean)obj).getBean();
            if(o instanceof MaterialsBean){
                ((MaterialsBean)o).setRemark(remark);
            }
        }
        Object temp = adapter.getData().get(index);
        if (temp instanceof ChapterChildBean) {
            Object tempO=((ChapterChildBean)obj).getBean();
            if(tempO instanceof MaterialsBean){
                ((MaterialsBean)tempO).setRemark(remark);
            }
        }

        // The redraw shows the edited remark on its row.
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the chapters from a quotation and does nothing while the adapter has no data. The
     * adapter's first item is kept as the header if it is a ChapterInfo, then one expanded chapter
     * is added. A type equal to the material string gives a material-list chapter; any other type
     * gives a tool-list chapter, with each item typed to match.
     */
    private void loadQuotation(QuotationsBean.DataBean bean) {
        List dataList = adapter.getData();
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        course.chapterInfos.clear();
        Object obj = dataList.get(0);
        if (obj instanceof ChapterInfo) {
            course.chapterInfos.add((ChapterInfo) obj);
        }
        String type = bean.getType();
        List<MaterialsBean> material = bean.getItems();
        if (getString(R.string.material).equals(type)) {
            ChapterInfo chapterInfo = new ChapterInfo();
            // The new chapter's index is its position in chapterInfos, for example 1 right after
            // the header. Each child records that index as its parent index, and its own position
            // i as its index.
            chapterInfo.setChapterIndex(course.chapterInfos.size());
            chapterInfo.setExpand(true);
            chapterInfo.setName(getString(R.string.material_list));
            List<ChapterChildBean> list = new ArrayList<>();
            for (int i = 0; i < material.size(); i++) {
                MaterialsBean materialsBean = material.get(i);
                materialsBean.setType(getString(R.string.material));
                ChapterChildBean childBean = new ChapterChildBean(materialsBean);
                childBean.setType(2);
                childBean.setIndex(i);
                childBean.setParentIndex(chapterInfo.getChapterIndex());
                list.add(childBean);
            }
            chapterInfo.sectionInfos.addAll(list);
            course.chapterInfos.add(chapterInfo);
        } else {
            ChapterInfo chapterInfo = new ChapterInfo();
            chapterInfo.setChapterIndex(course.chapterInfos.size());
            chapterInfo.setExpand(true);
            chapterInfo.setName(getString(R.string.tool_list));
            List<ChapterChildBean> list = new ArrayList<>();
            for (int i = 0; i < material.size(); i++) {
                MaterialsBean materialsBean = material.get(i);
                materialsBean.setType(getString(R.string.tool));
                ChapterChildBean childBean = new ChapterChildBean(materialsBean);
                childBean.setType(2);
                childBean.setIndex(i);
                childBean.setParentIndex(chapterInfo.getChapterIndex());
                list.add(childBean);
            }
            chapterInfo.sectionInfos.addAll(list);
            course.chapterInfos.add(chapterInfo);
        }
        // setCourse hands the rebuilt model to the adapter.
        adapter.setCourse(course);

    }
}
