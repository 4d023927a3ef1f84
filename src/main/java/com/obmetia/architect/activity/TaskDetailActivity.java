/*
 * Shows one construction task as a list of sections (header, group members, materials, tools) and,
 * depending on the task type passed in the intent and the status sent back, offers confirm, apply,
 * approve or fetch-materials actions. initPage reads the intent extras into fields, sets the first
 * button state and calls reloadData, and onReload picks one presenter load call from taskType and
 * the parent type. showTaskDetail receives a TaskDetailBean, rebuilds courseInfo section by
 * section and decides which buttons show and whether the adapter is editable. On a click, the
 * button's label picks the action; collectSubmitData turns the adapter's sections into the bill
 * lists that a presenter update call sends, and the success callbacks set result 1 and close.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.TaskDetailChapterAdapter;
import com.obmetia.architect.bean.BaseInfo;
import com.obmetia.architect.bean.ChapterChildBean;
import com.obmetia.architect.bean.ChapterInfo;
import com.obmetia.architect.bean.CourseInfo;
import com.obmetia.architect.bean.MaterialsBean;
import com.obmetia.architect.bean.MembersBean;
import com.obmetia.architect.bean.MembersUpBean;
import com.obmetia.architect.bean.StepPublishBillBean;
import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.TaskDetailPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import app.ui.binding.ActivityTaskDetailBinding;
import app.util2.CommonUtils;
import app.ui.view.TaskDetailView;
import app.core.lib.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own TaskDetailView, so the presenter reports results straight back through
 * showTaskDetail and the two success callbacks.
 */
public class TaskDetailActivity extends BaseActivity<ActivityTaskDetailBinding, TaskDetailPresenter<TaskDetailView>, TaskDetailView>
        implements TaskDetailView {
    /**
     * Created in onPageInit; initPage already calls setTaskType on it, so onPageInit must have run
     * before initPage.
     */
    public TaskDetailChapterAdapter chapterAdapter;

    /**
     * Created once in onPageInit; showTaskDetail clears and refills its chapterInfos on every load
     * instead of replacing the object.
     */
    public CourseInfo courseInfo;

    /**
     * Material and tool quantities to submit; created in initPage and refilled by
     * collectSubmitData before each update call.
     */
    public ArrayList<StepPublishBillBean> materialBills;
    public ArrayList<StepPublishBillBean> toolBills;
    // 任务id
    public int taskId;
    // 进行中:0, 进入到任务大厅:1，待完成的任务:2，待确认任务：3, 我发起的任务：4，
    // 需要我审批的任务：5，待审批的任务：6，/待验收的任务：7，某人的任务明细：8
    public int taskType;
    // 项目id
    public int projectId;
    // 工种id
    public int workId;

    /**
     * Member score and attendance-day entries; only filled when confirming or approving, and empty
     * for an application.
     */
    public ArrayList<MembersUpBean> memberBills;

    /**
     * Reused buffer of member names joined by a separator; shown when the user is not the group
     * leader.
     */
    public StringBuffer memberNames;

    /**
     * Taken from the header section's TaskDetailBean during collection; no update call in this
     * class passes it on.
     */
    public int score;

    /**
     * Set anew on each confirm or approve click; false once any member row lacks a score or day
     * count.
     */
    public boolean commitReady;

    /**
     * Read from the "parentType" extra and compared with the task_confirm_approval string to
     * choose both the load call and which status field is shown.
     */
    public String parentType;

    /****************
     * 收集提交的数据
     *
     ********/
    private void collectSubmitData(String btnText) {
        // The adapter's list may hold both section headers (ChapterInfo) and child rows; children
        // are read through their section's getSectionInfos below.
        List<BaseInfo> chapterList = chapterAdapter.getData();
        // Cleared because this runs on every submit click; without it, pressing the button twice
        // would send each line twice.
        materialBills.clear();
        toolBills.clear();
        memberBills.clear();
        for (int i = 0; i < chapterList.size(); i++) {
            BaseInfo chapterInfo = chapterList.get(i);
            // Child rows are skipped here because each one is already read through its own
            // section.
            if (chapterInfo instanceof ChapterChildBean) {
                continue;
            }
            ChapterInfo bean = (ChapterInfo) chapterInfo;
            String name = bean.getName();
            // Sections are told apart only by their display name, so these names must match the
            // ones set in showTaskDetail.
            if (getString(R.string.header).equals(name)) {
                Object headerBean = bean.getBean();
                if (!(headerBean instanceof TaskDetailBean)) {
                    // This ends the whole loop, not just this section, so no later material, tool
                    // or member sections are collected.
                    break;
                }
                TaskDetailBean headBean = (TaskDetailBean) headerBean;
                score = headBean.getScore();
            } else if (getString(R.string.material_list).equals(name)) {
                // Each child is a ChapterChildBean wrapping a MaterialsBean; the bill keeps only
                // its id and actual_num, the value the user may have edited.
                List<BaseInfo> memInfos = bean.getSectionInfos();
                for (int j = 0; j < memInfos.size(); j++) {
                    MaterialsBean mateBean = (MaterialsBean) ((ChapterChildBean) memInfos.get(j)).getBean();
                    materialBills.add(new StepPublishBillBean(mateBean.getId(), mateBean.getActual_num()));
                }
            } else if (getString(R.string.tool_list).equals(name)) {
                List<BaseInfo> memInfos = bean.getSectionInfos();
                for (int j = 0; j < memInfos.size(); j++) {
                    MaterialsBean mateBean = (MaterialsBean) ((ChapterChildBean) memInfos.get(j)).getBean();
                    toolBills.add(new StepPublishBillBean(mateBean.getId(), mateBean.getActual_num()));
                }
            }
            // Checked separately from the chain above: member rows are sent only for the
            // task_comfirm or comfirm_pass buttons, so memberBills stays empty for comfirm_apply.
            if ((getString(R.string.task_comfirm).equals(btnText) ||
                    getString(R.string.comfirm_pass).equals(btnText)) && getString(R.string.group_member_list).equals(name)) {
                List<BaseInfo> memInfos = bean.getSectionInfos();
                for (int j = 0; j < memInfos.size(); j++) {
                    MembersBean memberBean = (MembersBean) ((ChapterChildBean) memInfos.get(j)).getBean();
                    MembersUpBean upBean = new MembersUpBean(memberBean.getId(), memberBean.getScore(), memberBean.getDays());
                    memberBills.add(upBean);
                }
            }
        }
    }

    @Override
    public void onPageInit() {
        super.onPageInit();

        // Must exist before any load result arrives, because showTaskDetail writes into it.
        courseInfo = new CourseInfo();
        // Both pull-to-refresh and load-more are off; new data comes only from reloadData.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        chapterAdapter = new TaskDetailChapterAdapter();
        // RecyclerView
        MyGridLayoutManager linearLayoutManager = new MyGridLayoutManager(context, 1,
                RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen rows alive.
        binding.recyclerView.setItemViewCacheSize(15);
        chapterAdapter.bindToRecyclerView(binding.recyclerView);

        // No action is taken on item clicks at this level.
        chapterAdapter.setOnItemClickListener(new TaskDetailChapterAdapter.ItemClickListener() {
            @Override
            public void onClick(View view, TaskDetailChapterAdapter.ViewName viewName, int childIndex, int parentIndex) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReload() {
        super.onReload();
        // Tasks waiting for confirmation use two endpoints: the task page when opened from the
        // approval list, otherwise the task progress.
        if (taskType == 3) {// 待确认的任务
            if (getString(R.string.task_confirm_approval).equals(parentType)) {
                presenter.loadTaskPage(taskId, projectId, workId);
            } else {
                presenter.loadTaskProgress(taskId, projectId, workId);
            }
        } else if (taskType == 4) {//   我发起的任务
            presenter.loadTaskInfo(taskId, projectId, workId);
        } else if (taskType == 5) {
            presenter.loadTaskById(taskId, projectId, workId);
        } else if (taskType == 7) {// 待验收的任务
            presenter.loadTaskSummary(taskId, projectId, workId);
        } else if (taskType == 0) {
            // The in-progress view loads by project and work type only, with no task id.
            presenter.loadTaskOperation(projectId, workId);
        } else {
            // Covers every other type, including 1, 2, 6 and 8.
            presenter.loadConstructionTask(taskId, projectId, workId);
        }
    }

    @Override
    public TaskDetailPresenter createPresenter() {
        return new TaskDetailPresenter();
    }

    @Override
    public ActivityTaskDetailBinding createBinding() {
        return ActivityTaskDetailBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void showTaskDetail(TaskDetailBean data) {
        // The second button is hidden on every load and shown again only for a group leader below.
        binding.confirm.commitOtherTv.setVisibility(View.GONE);

        // Resets the sections and adapter flags so the result of a reload does not inherit the
        // previous state.
        courseInfo.chapterInfos.clear();
        chapterAdapter.setMemberNames(null);
        chapterAdapter.setEditable(false);
        chapterAdapter.setInputEnabled(true);

        String status = "";
        // Example: with parentType equal to task_confirm_approval the adapter shows
        // getConfirm_status(); in all other cases getStatus().
        if (getString(R.string.task_confirm_approval).equals(parentType)) {
            status = data.getConfirm_status();
        } else {
            status = data.getStatus();
        }
        chapterAdapter.setStatus(status);

        // Only the task-hall (1) and to-be-confirmed (3) views get a header section; its chapter
        // index is -1, so it is not counted as a numbered section.
        if (taskType == 1 || taskType == 3) {// 进入任务大厅/待确认的任务
            ChapterInfo bean = new ChapterInfo();
            bean.setChapterIndex(-1);
            bean.setExpand(false);
            bean.setBean(data);
            bean.setName(getString(R.string.header));
            courseInfo.chapterInfos.add(bean);

            // Finds the user by comparing each member id, as text, with the "userId" value stored
            // under "user" in preferences.
            if (context.getString(R.string.check_success).equals(status) && taskType == 1) {
                String idMyasf = SpUtils.getString(context, "user", "userId");

                List<MembersBean> members = data.getMembers();
                for (int i = 0; i < members.size(); i++) {
                    MembersBean bean1 = members.get(i);
                    // The user is in the group and is leader: confirm becomes the main button, the
                    // fetch-materials button shows only while getAppliances_count() is 0, and the
                    // loop stops.
                    if (String.valueOf(bean1.getId()).equals(idMyasf) && data.isIs_leader()) {// 我是组长
                        binding.confirm.commitOtherTv.setText(getString(R.string.material_get));
                        if (data.getAppliances_count() == 0) {
                            binding.confirm.commitOtherTv.setVisibility(View.VISIBLE);
                        } else {
                            binding.confirm.commitOtherTv.setVisibility(View.GONE);
                        }
                        binding.confirm.commitTv.setText(getString(R.string.task_comfirm));
                        binding.confirm.getRoot().setVisibility(View.VISIBLE);
                        chapterAdapter.setEditable(true);
                        break;
                    }
                    // The user is a plain member: the main button becomes fetch-materials, shown
                    // only while nothing has been fetched yet; the loop goes on.
                    if (String.valueOf(bean1.getId()).equals(idMyasf)) {// 我是成员
                        binding.confirm.commitTv.setText(getString(R.string.material_get));
                        if (data.getAppliances_count() == 0) {
                            binding.confirm.getRoot().setVisibility(View.VISIBLE);
                            binding.confirm.commitTv.setVisibility(View.VISIBLE);
                        } else {
                            binding.confirm.commitTv.setVisibility(View.GONE);
                        }
                    } else if (i == members.size() - 1 && data.isIs_leader()) {// 我为领导
                        chapterAdapter.setEditable(true);
                        binding.confirm.commitTv.setText(getString(R.string.task_comfirm));
                        binding.confirm.commitTv.setVisibility(View.VISIBLE);
                        binding.confirm.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            } else if (context.getString(R.string.check_running).equals(status)) {// 待验收
                binding.confirm.getRoot().setVisibility(View.GONE);
            } else if (context.getString(R.string.check_reject).equals(status)) {// 审核失败
                binding.confirm.getRoot().setVisibility(View.GONE);
            } else if (context.getString(R.string.check_complete).equals(status)) {// 已结束
                chapterAdapter.setEditable(false);
                chapterAdapter.setInputEnabled(false);

                binding.confirm.getRoot().setVisibility(View.GONE);
            } else {
                chapterAdapter.setInputEnabled(false);
                binding.confirm.getRoot().setVisibility(View.GONE);
            }

            // Leaders and to-be-confirmed tasks get an editable member section; its chapter index
            // is the count of sections so far, e.g. 1 when only the header exists.
            if (data.isIs_leader() || taskType == 3) {
                ChapterInfo chapterMember = new ChapterInfo();
                chapterMember.setChapterIndex(courseInfo.chapterInfos.size());
                chapterMember.setExpand(true);
                chapterMember.setName(getString(R.string.group_member_list));
                List<BaseInfo> memberChildList = new ArrayList();
                List<MembersBean> members = data.getMembers();
                for (int j = 0; j < members.size(); j++) {
                    MembersBean memberBean = members.get(j);
                    ChapterChildBean member = new ChapterChildBean(memberBean);
                    // Child type 3 marks member rows and type 2 material or tool rows; each child
                    // records its section index through setParentIndex.
                    member.setType(3);
                    member.setIndex(j);
                    member.setParentIndex(chapterMember.getChapterIndex());
                    memberChildList.add(member);
                }
                chapterMember.sectionInfos.addAll(memberChildList);
                courseInfo.chapterInfos.add(chapterMember);
            } else if (taskType == 1) {// 我不是组长
                if (memberNames == null) {
                    memberNames = new StringBuffer();
                }
                List<MembersBean> members = data.getMembers();
                if (members != null && members.size() > 0) {
                    memberNames.delete(0, memberNames.length());
                    for (int i = 0; i < members.size(); i++) {
                        if (memberNames.length() > 0) {
                            memberNames.append(context.getString(R.string.caesura_chinese));
                        }
                        memberNames.append(members.get(i).getName());
                    }
                    chapterAdapter.setMemberNames(memberNames.toString());
                }
            }
        } else if (taskType != 0 && taskType != 4 && taskType != 5) {
            chapterAdapter.setEditable(true);
        } else {
            chapterAdapter.setEditable(false);
        }

        List<MaterialsBean> materials = data.getMaterials();
        if (materials != null && materials.size() > 0) {
            ChapterInfo chapterMember = new ChapterInfo();
            chapterMember.setChapterIndex(courseInfo.chapterInfos.size());
            chapterMember.setExpand(true);
            chapterMember.setName(getString(R.string.material_list));
            List<BaseInfo> memberChildList = new ArrayList<>();
            for (int j = 0; j < materials.size(); j++) {
                MaterialsBean materialsBean = materials.get(j);
                // When applying, actual_num is prefilled from budget_num so the form starts at the
                // budget amount.
                if (taskType == 2) { // 任务申请时, 实际用量填入预算用量
                    materialsBean.setActual_num(String.valueOf(materialsBean.getBudget_num()));
                }
                materialsBean.setType(getString(R.string.material));
                ChapterChildBean member = new ChapterChildBean(materialsBean);
                member.setType(2);
                member.setIndex(j);
                member.setParentIndex(chapterMember.getChapterIndex());
                memberChildList.add(member);
            }
            chapterMember.sectionInfos.addAll(memberChildList);
            courseInfo.chapterInfos.add(chapterMember);
        }

        // Built the same way as the materials section but tagged with the tool type and name.
        List<MaterialsBean> toos = data.getTools();
        if (toos != null && toos.size() > 0) {
            ChapterInfo chapterMember = new ChapterInfo();
            chapterMember.setChapterIndex(courseInfo.chapterInfos.size());
            chapterMember.setExpand(true);
            chapterMember.setName(getString(R.string.tool_list));
            List<BaseInfo> memberChildList = new ArrayList<>();
            for (int j = 0; j < toos.size(); j++) {
                MaterialsBean materialsBean = toos.get(j);
                if (taskType == 2) { // 任务申请时, 实际用量填入预算用量
                    materialsBean.setActual_num(String.valueOf(materialsBean.getBudget_num()));
                }
                materialsBean.setType(getString(R.string.tool));
                ChapterChildBean member = new ChapterChildBean(materialsBean);
                member.setType(2);
                member.setIndex(j);
                member.setParentIndex(chapterMember.getChapterIndex());
                memberChildList.add(member);
            }
            chapterMember.sectionInfos.addAll(memberChildList);
            courseInfo.chapterInfos.add(chapterMember);
        }

        // Runs after the status branches, so an approver of a task under review always gets an
        // editable list and the approve button.
        if (taskType == 3 && getString(R.string.task_confirm_approval).equals(parentType) &&
                getString(R.string.reviewing).equals(status)) {
            chapterAdapter.setEditable(true);
            chapterAdapter.setInputEnabled(true);
            binding.confirm.commitTv.setText(getString(R.string.comfirm_pass));
            binding.confirm.getRoot().setVisibility(View.VISIBLE);
        }

        // Runs last so it wins over every earlier choice: on tab 1 or 6, or when the task is not
        // operable, buttons hide and editing is off.
        if (MyApplication.getCurrentTab() == 1 ||
                MyApplication.getCurrentTab() == 6 ||
                data.isIs_operate() == false) {
            binding.confirm.getRoot().setVisibility(View.GONE);
            chapterAdapter.setEditable(false);
            chapterAdapter.setInputEnabled(false);
        }
        // The adapter gets the sections only after all of them are built and the flags set.
        chapterAdapter.setCourseInfo(courseInfo);
    }

    @Override
    public void showTaskDetailEmpty(EmptyBean data) {
        showToast(getString(R.string.comfirm_success));
        // Result code 1 tells the opening screen to reload, the same way onActivityResult here
        // handles it.
        setResult(1);
        closeActivity();
    }

    @Override
    public void showTaskMaterialsUpdated(EmptyBean data) {
        showToast(getString(R.string.commit_success));
        setResult(1);
        closeActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when this screen opens itself to fetch materials; on
        // success it reloads and passes result 1 further up.
        if (requestCode == 1 && resultCode == 1) {
            reloadData();
            setResult(1);
        }
    }

    @Override
    public void onClick(View view) {
        // The action is chosen by the button's current label, which initPage and showTaskDetail
        // set.
        String materialorswing = null;
        switch (view.getId()) {
            case R.id.commitOther_tv:
                materialorswing = binding.confirm.commitOtherTv.getText().toString();
                if (getString(R.string.material_get).equals(materialorswing)) {
                    // Opens this same activity in apply mode (type 2) for the same task, expecting
                    // a result under request code 1.
                    startActivityForResult(new Intent(context,TaskDetailActivity.class)
                            .putExtra("title", getString(R.string.material_get))
                            .putExtra("type", 2)
                            .putExtra("taskId", taskId)
                            .putExtra("workId", workId)
                            .putExtra("projectId", projectId),1);
                }
                break;

            case R.id.commit_tv:
                materialorswing = binding.confirm.commitTv.getText().toString();
                if (getString(R.string.task_comfirm).equals(materialorswing)) {
                    collectSubmitData(materialorswing);

                    // 	任务确认
                    commitReady = true;
                    // Each member needs a non-empty score and day count; the first gap shows its
                    // hint and stops the check, and an empty list passes straight away.
                    for (int i = 0; i < memberBills.size(); i++) {
                        MembersUpBean upBean = memberBills.get(i);
                        if (upBean.getScore() == null ||
                                upBean.getScore().length() == 0) {
                            showToast(getString(R.string.score_hint));
                            commitReady = false;
                            break;
                        }
                        if (upBean.getDays() == null ||
                                upBean.getDays().length() == 0) {
                            showToast(getString(R.string.checkingIn_hint));
                            commitReady = false;
                            break;
                        }
                    }

                    if (commitReady) {
                        presenter.updateTaskMembers(projectId, materialBills, toolBills, workId, taskId, memberBills);
                    }

                } else if (getString(R.string.material_get).equals(materialorswing)) {//  需要领物品
                    startActivityForResult(new Intent(context,TaskDetailActivity.class)
                            .putExtra("title", getString(R.string.material_get))
                            .putExtra("type", 2)
                            .putExtra("taskId", taskId)
                            .putExtra("workId", workId)
                            .putExtra("projectId", projectId),1);
                } else if (getString(R.string.comfirm_apply).equals(materialorswing)) {
                    // Applying sends only materials and tools.
                    collectSubmitData(materialorswing);
                    // 	提交申请,这里不需要成员信息
                    presenter.updateTaskMaterials(projectId, materialBills, toolBills, workId, taskId);
                } else if (getString(R.string.comfirm_pass).equals(materialorswing)) {
                    collectSubmitData(materialorswing);

                    // 	待审批 -审核通过
                    commitReady = true;
                    for (int i = 0; i < memberBills.size(); i++) {
                        MembersUpBean upBean = memberBills.get(i);
                        if (upBean.getScore() == null ||
                                upBean.getScore().length() == 0) {
                            showToast(getString(R.string.score_hint));
                            commitReady = false;
                            break;
                        }
                        if (upBean.getDays() == null ||
                                upBean.getDays().length() == 0) {
                            showToast(getString(R.string.checkingIn_hint));
                            commitReady = false;
                            break;
                        }
                    }

                    if (commitReady) {
                        // Approval sends the same data as confirmation but through
                        // updateTaskDetail.
                        presenter.updateTaskDetail(projectId, materialBills, toolBills, workId, taskId, memberBills);
                    }
                }
                break;

            default:
                // Any other clicked view goes to the base class.
                super.onClick(view);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        // Created here, before any click can call collectSubmitData.
        materialBills = new ArrayList<>();
        toolBills = new ArrayList<>();
        memberBills = new ArrayList<>();

        Intent intent = getIntent();
        String title = CommonUtils.nullToEmpty(intent
                .getStringExtra("title"));
        parentType = CommonUtils.nullToEmpty(intent.getStringExtra("parentType"));
        binding.toolbar.titleTv.setText(title);
        // Missing "type" defaults to 1, the task-hall view.
        taskType = intent.getIntExtra("type", 1);
        // Only apply mode (2) shows a button at start; for other types it stays hidden until
        // showTaskDetail decides, and types such as 8 keep the layout default.
        if (taskType == 0) {
            binding.confirm.getRoot().setVisibility(View.GONE);
        } else if (taskType == 1) {// 进入任务大厅
            binding.confirm.getRoot().setVisibility(View.GONE);
        } else if (taskType == 2) {
            binding.confirm.commitTv.setText(getString(R.string.comfirm_apply));
            binding.confirm.getRoot().setVisibility(View.VISIBLE);
        } else if (taskType == 3) {// 待确认的任务
            binding.confirm.getRoot().setVisibility(View.GONE);
        } else if (taskType == 4) {//   我发起的任务
            binding.confirm.getRoot().setVisibility(View.GONE);
        } else if (taskType == 5) {
            binding.confirm.getRoot().setVisibility(View.GONE);
        } else if (taskType == 6) {// 待审批的任务
            binding.confirm.getRoot().setVisibility(View.GONE);
        } else if (taskType == 7) {// 待验收的任务
            binding.confirm.getRoot().setVisibility(View.GONE);
        }
        chapterAdapter.setTaskType(taskType);

        // Missing ids default to -1; they must be set before reloadData, because onReload passes
        // them to the presenter.
        taskId = intent.getIntExtra("taskId", -1);
        projectId = intent.getIntExtra("projectId", -1);
        workId = intent.getIntExtra("workId", -1);


        reloadData();
    }


}
