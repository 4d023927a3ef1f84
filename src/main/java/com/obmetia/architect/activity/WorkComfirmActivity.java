/*
 * Shows a task's materials and tools as expandable chapters and, in modes 1 and 2, submits a
 * confirmed quantity for each item. initPage reads projectId, workId and taskId (each defaulting
 * to -1) and type (defaulting to 1) from the intent. loadByType then picks the presenter request
 * and decides whether the bottom bar is visible. showTaskDetail rebuilds courseInfo from the
 * returned TaskDetailBean, fills in each item's confirmed number, and gives courseInfo to the
 * ChapterAdapter. showTaskEmptyState sets result 1 and closes the activity. Clicking commit reads
 * each item's id and confirmed number back from the adapter into materialBills and toolBills and
 * sends them to the presenter.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.ChapterAdapter;
import com.obmetia.architect.bean.ChapterChildBean;
import com.obmetia.architect.bean.ChapterInfo;
import com.obmetia.architect.bean.CourseInfo;
import com.obmetia.architect.bean.MaterialsBean;
import com.obmetia.architect.bean.StepPublishBillBean;
import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.WorkComfirmPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ActivityWorkComfirmBinding;
import app.util2.CommonUtils;
import app.util2.DecimalUtils;
import app.ui.view.TaskDetailCallbackView;

import java.util.ArrayList;
import java.util.List;

public class WorkComfirmActivity extends BaseActivity<ActivityWorkComfirmBinding, WorkComfirmPresenter<TaskDetailCallbackView>, TaskDetailCallbackView>
        implements TaskDetailCallbackView, OnRefreshLoadMoreListener {

    /**
     * Chapter model shared with chapterAdapter. onPageInit creates it, and each showTaskDetail
     * clears its chapters and refills them.
     */
    public CourseInfo courseInfo;
    public ChapterAdapter chapterAdapter;
    public String title;
    public int projectId;
    public int workId;
    /**
     * Material rows to submit, each holding an item id and its confirmed number. They are rebuilt
     * on every commit click; toolBills works the same way for tools.
     */
    public ArrayList<StepPublishBillBean> materialBills;
    public ArrayList<StepPublishBillBean> toolBills;
    /**
     * Mode from the intent. 1 and 2 show the bottom bar and can submit, 3 and 4 only display, and
     * 1 is the default.
     */
    public int type;
    public int taskId;

    @Override
    public ActivityWorkComfirmBinding createBinding() {
        return ActivityWorkComfirmBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public WorkComfirmPresenter<TaskDetailCallbackView> createPresenter() {
        return new WorkComfirmPresenter<>();
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        courseInfo = new CourseInfo();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Both refresh and load-more start disabled here.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        chapterAdapter = new ChapterAdapter();
        MyGridLayoutManager gridManager = new MyGridLayoutManager(context, 1, 1, false);
        binding.recyclerView.setLayoutManager(gridManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        chapterAdapter.bindToRecyclerView(binding.recyclerView);
        chapterAdapter.setOnItemClickListener(new ChapterAdapter.OnChapterItemClickListener() {
            @Override
            public void onClick(View v, ChapterAdapter.ViewName name, int chapterIndex, int sectionIndex) {

            }
        });
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        materialBills = new ArrayList<>();
        toolBills = new ArrayList<>();
        Intent intent = getIntent();
        title = CommonUtils.nullToEmpty(intent.getStringExtra("title"));
        projectId = intent.getIntExtra("projectId", -1);
        workId = intent.getIntExtra("workId", -1);
        taskId = intent.getIntExtra("taskId", -1);
        type = intent.getIntExtra("type", 1);
        binding.toolbar.titleTv.setText(title);
        // The adapter gets the mode before any data is requested, so the first showTaskDetail is
        // drawn in the right mode.
        chapterAdapter.setMode(type);
        loadByType();
    }

    /**
     * Mode 1 loads by project and work, mode 2 by task, project and work, mode 3 by step, and mode
     * 4 by task id. Any other type sends no request and leaves the bottom bar as the layout sets
     * it.
     */
    private void loadByType() {
        if (type == 1) {
            binding.bottomLl.setVisibility(View.VISIBLE);
            binding.commitTv.setText(getString(R.string.sure));
            presenter.loadProjectTask(projectId, workId);
        } else if (type == 2) {
            binding.bottomLl.setVisibility(View.VISIBLE);
            binding.commitTv.setText(getString(R.string.sure_commit));
            presenter.loadTaskByProject(taskId, projectId, workId);
        } else if (type == 3) {
            binding.bottomLl.setVisibility(View.GONE);
            presenter.loadTaskByStep(taskId, projectId, workId);
        } else if (type == 4) {
            binding.bottomLl.setVisibility(View.GONE);
            presenter.loadTaskById(taskId, projectId, workId);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.commit_tv) {
            final List<ChapterInfo> chapterList = chapterAdapter.getChapterInfos();
            // Both lists are cleared before the null check, so rows from an earlier click never
            // survive into a later one.
            materialBills.clear();
            toolBills.clear();
            if (null == chapterList) {
                return;
            }
            for (int i1 = 0; i1 < chapterList.size(); i1++) {
                final ChapterInfo info = chapterList.get(i1);
                final List<ChapterChildBean> childList = info.getSectionInfos();
                // Chapters are matched by their display name, the same material_list and tool_list
                // strings that showTaskDetail assigns. Chapters with any other name are skipped.
                if (getString(R.string.material_list).equals(info.getName())) {
                    for (int i2 = 0; i2 < childList.size(); i2++) {
                        // The cast holds because showTaskDetail wraps a MaterialsBean in every
                        // section it builds.
                        final MaterialsBean materialsBean = (MaterialsBean) childList.get(i2).getBean();

                        materialBills.add(new StepPublishBillBean(materialsBean.getId(), materialsBean.getConfirmed_num()));

                    }
                } else if (getString(R.string.tool_list).equals(info.getName())) {
                    for (int i2 = 0; i2 < childList.size(); i2++) {
                        final MaterialsBean materialsBean = (MaterialsBean) childList.get(i2).getBean();
                        toolBills.add(new StepPublishBillBean(materialsBean.getId(), materialsBean.getConfirmed_num()));
                    }
                }
            }
            // Mode 1 submits every collected row with workId. Mode 2 filters the rows first and
            // submits with taskId. Modes 3 and 4 submit nothing.
            if (type == 1) {
                presenter.submitConfirmWithId(projectId, materialBills, toolBills, workId);
            } else if (type == 2) {
                // 这几返回一个都不填，所以需要判断
                for (int i = materialBills.size() - 1; i >= 0; i--) {
                    String str = CommonUtils.nullToEmpty(materialBills.get(i).getNum());
                    if (TextUtils.isEmpty(str)) {
                        materialBills.remove(i);
                    }
                }
                for (int i = toolBills.size() - 1; i >= 0; i--) {
                    String str = CommonUtils.nullToEmpty(toolBills.get(i).getNum());
                    if (TextUtils.isEmpty(str)) {
                        toolBills.remove(i);
                    }
                }
                // Submits only when at least one material or tool row still has a number.
                // Otherwise it passes the return_apply_hint text to requestPermissions2.
                if (!(materialBills.size() == 0 && toolBills.size() == 0)) {
                    presenter.submitConfirm(projectId, materialBills, toolBills, taskId);
                } else {
                    requestPermissions2(getString(R.string.return_apply_hint));
                }
            }
        } else {
            super.onClick(v);
        }

    }


    @Override
    public void showTaskDetail(TaskDetailBean taskDetailsBean) {
        finishRefreshing(binding.refreshLayout);
        // Clears the old chapters so a repeated load does not stack duplicates.
        courseInfo.chapterInfos.clear();
        // 材料
        final List<MaterialsBean> materialList = taskDetailsBean.getMaterials();
        if (null != materialList && materialList.size() > 0) {
            ChapterInfo mInfo = new ChapterInfo();
            // The chapter index is the current chapter count. Materials always get 0, and tools
            // get 1, or 0 when there is no material chapter.
            mInfo.setChapterIndex(courseInfo.chapterInfos.size());
            mInfo.setExpand(true);
            mInfo.setName(getString(R.string.material_list));
            List<ChapterChildBean> materialInfo = new ArrayList<>();
            for (int j = 0; j < materialList.size(); j++) {

                MaterialsBean materialsBean = materialList.get(j);
                if (type == 1) {
                    // In mode 1 the confirmed number starts as the item's actual_num.
                    materialsBean.setConfirmed_num(materialsBean.getActual_num());
                } else if (type == 2) {
                    try {
                        // In mode 2 a material's confirmed number is output_num minus
                        // task_actual_num, floored at "0". For example, "5.5" minus "2" gives
                        // "3.5", while "1" minus "3" gives "-2", which becomes "0". If either
                        // DecimalUtils call throws, receive_num is used instead.
                        final String confirmedNumStr = DecimalUtils.subtractPlain(materialsBean.getOutput_num(), materialsBean.getTask_actual_num());
                        if (DecimalUtils.isGreaterOrEqual(confirmedNumStr, "0")) {
                            materialsBean.setConfirmed_num(confirmedNumStr);
                        } else {
                            materialsBean.setConfirmed_num("0");
                        }
                    } catch (Exception e) {
                        materialsBean.setConfirmed_num(materialsBean.getReceive_num());
                    }
                }
                materialsBean.setType(getString(R.string.material));
                ChapterChildBean section = new ChapterChildBean(materialsBean);
                // Each section records its type 2, its position j and its parent chapter index.
                section.setType(2);
                section.setIndex(j);
                section.setParentIndex(mInfo.getChapterIndex());
                materialInfo.add(section);
            }
            mInfo.sectionInfos.addAll(materialInfo);
            courseInfo.chapterInfos.add(mInfo);
        }
        final List<MaterialsBean> toolList = taskDetailsBean.getTools();
        if (null != toolList && toolList.size() > 0) {
            // 工具
            ChapterInfo tInfo = new ChapterInfo();
            tInfo.setChapterIndex(courseInfo.chapterInfos.size());
            tInfo.setExpand(true);
            tInfo.setName(getString(R.string.tool_list));

            List<ChapterChildBean> toolInfo = new ArrayList<>();
            for (int j = 0; j < toolList.size(); j++) {
                MaterialsBean materialsBean = toolList.get(j);
                if (type == 1) {
                    materialsBean.setConfirmed_num(materialsBean.getActual_num());
                } else if (type == 2) {
                    try {
                        // Tools use integer receive_num minus task_actual_num with no floor; for
                        // example, "4" and "6" give "-2". A null or non-integer string such as
                        // "2.5" makes Integer.valueOf throw NumberFormatException, and receive_num
                        // is used instead.
                        int gen = Integer.valueOf(materialsBean.getReceive_num()) - Integer.valueOf(materialsBean.getTask_actual_num());
                        materialsBean.setConfirmed_num(String.valueOf(gen));
                    } catch (Exception e) {
                        materialsBean.setConfirmed_num(materialsBean.getReceive_num());
                    }
                }
                materialsBean.setType(getString(R.string.tool));

                ChapterChildBean section = new ChapterChildBean(materialsBean);
                section.setType(2);
                section.setIndex(j);
                section.setParentIndex(tInfo.getChapterIndex());
                toolInfo.add(section);
            }
            tInfo.sectionInfos.addAll(toolInfo);
            courseInfo.chapterInfos.add(tInfo);
        }
        // The adapter gets the rebuilt model only after both chapters are complete.
        chapterAdapter.setCourseInfo(courseInfo);
    }

    @Override
    public void showTaskEmptyState(EmptyBean emptyBean) {
        // Sets result code 1 before closing, so the calling screen can tell the task came back
        // empty.
        setResult(1);
        closeActivity();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadByType();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stops the indicator, then repeats the same request for the current mode; nothing is
        // paged here.
        finishRefreshing(binding.refreshLayout);
        loadByType();
    }
}
