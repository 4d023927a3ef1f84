/*
 * Runs a single form screen in one of several modes, chosen in initPage from the launching
 * intent's "title" extra: progress publishing (type 0), task assignment (type 1), stock-out (type
 * 4) and stock-out for a given task (type 5). onPageInit builds two lists, one for materials and
 * one for tools. onClick opens the picker and edit screens, all with request code 1, and
 * onActivityResult applies whatever extras come back: project, group, members, or a product list
 * that is merged or replaced. On commit, the adapters' contents become bill lists that are passed
 * to the presenter method for the current type. The presenter then answers through the showStep
 * callbacks, which toast and close the screen.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.MaterialRvAdapter;
import com.obmetia.architect.bean.MembersBean;
import com.obmetia.architect.bean.ProductsBean;
import com.obmetia.architect.bean.StepPublishBean;
import com.obmetia.architect.bean.StepPublishBillBean;
import com.obmetia.architect.bean.TaskMemberBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.StepPublishPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import app.ui.binding.StepPublishBinding;
import app.ui.view.StepPublishView;
import app.util2.CommonUtils;
import app.util2.DateUtils;
import app.util2.DecimalUtils;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

/*
进度发布
 */

public class StepPublishActivity extends BaseActivity<StepPublishBinding, StepPublishPresenter<StepPublishView>, StepPublishView> implements StepPublishView {
    /**
     * The title picks the mode in initPage. taskName, together with a projectId, turns the
     * stock-out mode into type 5.
     */
    public String title, taskName;
    /**
     * A projectId of -1 means no project is chosen, and the add buttons and group picker refuse to
     * open in that state. type 5 is also set in initPage, for stock-out with a task. recordId is
     * only forwarded to the material picker and to the type 5 submission.
     */
    public int projectId, type, workId, recordId;//type = 0 进度发布，1 任务分配 ,4 开出库单
    /**
     * Set to true when an edit screen is opened and to false when an add screen is opened.
     * onActivityResult reads it to decide between replacing and merging the returned list.
     */
    public boolean isEditMode;//是否是编辑模式
    /**
     * Stays -1 until a group is picked, and a type 0 submission is refused while it is -1.
     */
    public int groupId;
    /**
     * Both bill lists are cleared and rebuilt from the adapters on every commit tap, so repeated
     * taps never pile up duplicate entries.
     */
    public ArrayList<StepPublishBillBean> billList;
    public ArrayList<StepPublishBillBean> toolBillList;
    /**
     * Rebuilt from the ids in members on each type 1 commit.
     */
    public ArrayList<TaskMemberBean> taskMembers;
    /**
     * Replaced by showMembers when a picker returns members, and sent back to the member picker so
     * it can show the current selection.
     */
    public List<MembersBean> members;//成员
    /**
     * Both adapters use the same item layout. Materials and tools differ only by the "status"
     * string sent to and returned from the pickers.
     */
    public MaterialRvAdapter materialAdapter, toolAdapter;

    /**
     * A reused buffer for the member summary text; showMembers empties it before each rebuild.
     */
    public StringBuffer memberNames;

    @Override
    public void onPageInit() {
        super.onPageInit();
        // Sets up the materials list, whose rows come from materialAdapter's data.
        materialAdapter = new MaterialRvAdapter(R.layout.step_material_item);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1, 1, false);
        binding.materialRv.setLayoutManager(layoutManager);
        binding.materialRv.setHasFixedSize(true);
        binding.materialRv.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen item views cached instead of rebinding them.
        binding.materialRv.setItemViewCacheSize(15);
        materialAdapter.bindToRecyclerView(binding.materialRv);
        materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

            }
        });
        // Sets up the tools list the same way as the materials list, with its own layout manager
        // and adapter.
        toolAdapter = new MaterialRvAdapter(R.layout.step_material_item);
        MyGridLayoutManager layoutManager2 = new MyGridLayoutManager(context, 1, 1, false);
        binding.toolRv.setLayoutManager(layoutManager2);
        binding.toolRv.setHasFixedSize(true);
        binding.toolRv.setNestedScrollingEnabled(false);
        binding.toolRv.setItemViewCacheSize(15);
        toolAdapter.bindToRecyclerView(binding.toolRv);
        toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Sets result code 1 for the caller before closing. showStepAdded closes without setting a
     * result.
     */
    @Override
    public void showStepEmpty(EmptyBean bean) {
        showToast(getString(R.string.publish_success));
        setResult(1);
        closeActivity();
    }

    @Override
    public void showStepAdded(EmptyBean bean) {
        showToast(getString(R.string.publish_success));
        closeActivity();
    }

    /**
     * Returns result code 5 with the launching intent itself as the result data.
     */
    @Override
    public void showStepWarning(EmptyBean bean) {
        showToast(getString(R.string.commit_success));
        setResult(5, getIntent());
        closeActivity();
    }

    @Override
    public void showStepPublish(StepPublishBean bean) {

    }

    /**
     * Every picker and edit screen is started with request code 1 and read here only on result
     * code 1. Each extra that is present is applied on its own, so one returned intent may update
     * the project, group, members and a product list together.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            // -1 means the extra is absent; the project name text changes only when a new id
            // arrives.
            int id = data.getIntExtra("projectId", -1);
            if (id != -1) {
                projectId = id;
                binding.projectNameText.setText(CommonUtils.nullToEmpty(data.getStringExtra("projectName")));
            }
            // This local variable hides the field, so the field is written through this.groupId.
            int groupId = data.getIntExtra("groupId", -1);
            if (groupId != -1) {
                this.groupId = groupId;
                binding.groupNameText.setText(CommonUtils.nullToEmpty(data.getStringExtra("groupName")));
            }
            ArrayList<MembersBean> memberData = data.getParcelableArrayListExtra("memberData");
            if (memberData != null) showMembers(memberData);
            ArrayList<ProductsBean> list = data.getParcelableArrayListExtra("data");
            if (list != null) {
                // The returned status is compared with the same resource strings sent out in
                // onClick, and it routes the list to the materials or the tools section. Any other
                // status leaves both sections unchanged.
                String status = data.getStringExtra("status");
                if (getString(R.string.material).equals(status)) {
                    // A non-empty list shows the section's list and divider with the active edit
                    // icon and colour. An empty list hides them.
                    if (list.size() > 0) {
                        setSectionEnabled(true, binding.materialEditImage, binding.materialEditText, binding.materialRv, binding.materialDivider);
                    } else {
                        setSectionEnabled(false, binding.materialEditImage, binding.materialEditText, binding.materialRv, binding.materialDivider);
                    }
                    // The edit screen returns the full edited list, so it replaces the data. The
                    // add screen returns only new picks, so they are merged into what is already
                    // shown.
                    if (isEditMode) {
                        materialAdapter.setNewData(list);
                    } else {
                        materialAdapter.setNewData(mergeProducts(materialAdapter.getData(), list));
                    }
                } else if (getString(R.string.tool).equals(status)) {
                    if (list.size() > 0) {
                        setSectionEnabled(true, binding.toolEditImage, binding.toolEditText, binding.toolRv, binding.toolDivider);
                    } else {
                        setSectionEnabled(false, binding.toolEditImage, binding.toolEditText, binding.toolRv, binding.toolDivider);
                    }
                    if (isEditMode) {
                        toolAdapter.setNewData(list);
                    } else {
                        toolAdapter.setNewData(mergeProducts(toolAdapter.getData(), list));
                    }
                }
            }
        }
    }

    /**
     * Shows at most the first two names, joined by the caesura_chinese string, and adds a count
     * suffix when there are more than two. For example, members A, B and C give "A", separator,
     * "B", then member_center, "3" and people. A null list leaves the field and the text as they
     * are.
     */
    private void showMembers(List<MembersBean> members) {
        if (members != null) {
            this.members = members;
            // The buffer is shared between calls, so it is emptied before rebuilding.
            memberNames.delete(0, memberNames.length());
            for (int i = 0; i < members.size(); i++) {
                if (i >= 2) break;
                if (memberNames.length() > 0) {
                    memberNames.append(getString(R.string.caesura_chinese));
                }
                memberNames.append(members.get(i).getName());
            }
            if (members.size() > 2) {
                memberNames.append(getString(R.string.member_center) + members.size() + getString(R.string.people));
            }
            binding.groupMemberNameText.setText(memberNames.toString());
        }
    }

    //相同id的数量相加，没有的追加到末尾
    private ArrayList<ProductsBean> mergeProducts(List<ProductsBean> data, ArrayList<ProductsBean> ids) {
        // When the shown list is null or empty, the returned list itself becomes the data.
        // Otherwise the shown list is changed in place. Example: shown [id 3 num 2], returned [id
        // 3 num 1, id 7 num 4] gives id 3 the sum 2 plus 1 from DecimalUtils.add, then appends id
        // 7.
        if (data == null || data.size() == 0) {
            data = ids;
        } else {
            for (int i = 0; i < ids.size(); i++) {
                ProductsBean bean = ids.get(i);
                for (int j = 0; j < data.size(); j++) {
                    ProductsBean bean2 = data.get(j);
                    // The first matching id takes the quantity and the scan stops, so a returned
                    // item is never both summed and appended.
                    if (bean.getId() == bean2.getId()) {
                        bean2.setNum(DecimalUtils.add(bean2.getNum(), bean.getNum()));
                        break;
                    }
                    // An item is appended only after the last shown element has been compared
                    // without a match. Because appended items join the list, a later returned item
                    // with the same id is summed into them.
                    if (j == data.size() - 1) {
                        data.add(bean);
                        break;
                    }
                }
            }
        }
        // The result is handed straight to setNewData. The cast needs the list to be an ArrayList.
        return (ArrayList<ProductsBean>) data;
    }

    /**
     * Switches one section between active and inactive: the edit icon, the title colour, and
     * whether the list and underline are shown.
     */
    private void setSectionEnabled(boolean enabled, ImageView tagIv, TextView titleTv, RecyclerView rv, ImageView underLine) {
        if (enabled) {
            loadImageRes(R.drawable.icon_edit_t, tagIv);
            titleTv.setTextColor(context.getResources().getColor(R.color.baseColor));
            rv.setVisibility(View.VISIBLE);
            underLine.setVisibility(View.VISIBLE);
        } else {
            loadImageRes(R.drawable.icon_edit_f, tagIv);
            titleTv.setTextColor(context.getResources().getColor(R.color.color_C8CACC));
            rv.setVisibility(View.GONE);
            underLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tool_add_ll://工器具新增
                // Clears edit mode so that the picked items are merged into the current list when
                // they come back.
                isEditMode = false;
                // The material picker is given projectId, so it is not opened until a project is
                // chosen.
                if (projectId == -1) {
                    showToast(getString(R.string.select_project_hint));
                    return;
                }
                intent = new Intent(context, MaterialListActivity.class);
                intent.putExtra("status", getString(R.string.tool));
                intent.putExtra("type", type);
                intent.putExtra("projectId", projectId);
                intent.putExtra("workId", workId);
                intent.putExtra("recordId", recordId);
                intent.putExtra("title", getString(R.string.tool_list));
                // Request code 1 is the only code onActivityResult handles.
                startActivityForResult(intent, 1);
                break;
            case R.id.material_add_ll://原材料新增
                isEditMode = false;
                if (projectId == -1) {
                    showToast(getString(R.string.select_project_hint));
                    return;
                }
                intent = new Intent(context, MaterialListActivity.class);
                intent.putExtra("status", getString(R.string.material));
                intent.putExtra("type", type);
                intent.putExtra("projectId", projectId);
                intent.putExtra("workId", workId);
                intent.putExtra("recordId", recordId);
                intent.putExtra("title", getString(R.string.material_list));
                startActivityForResult(intent, 1);
                break;
            case R.id.material_edit_ll://原材料编辑
                // Edit mode is set even when the list is empty and nothing is opened. The next add
                // tap clears it again.
                isEditMode = true;
                List<ProductsBean> list = materialAdapter.getData();
                if (list != null && list.size() > 0) {
                    intent = new Intent(context, EditMaterialListActivity.class);
                    // Sends the adapter's own data list, cast to a parcelable ArrayList, along
                    // with the status that routes the edited result back to this section.
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) list);
                    intent.putExtra("status", getString(R.string.material));
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tool_edit_ll://工器具编辑
                isEditMode = true;
                list = toolAdapter.getData();
                if (list != null && list.size() > 0) {
                    intent = new Intent(context, EditMaterialListActivity.class);
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) list);
                    intent.putExtra("status", getString(R.string.tool));
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1);
                }
                break;
            // The project picker opens only for types 0 and 4, and stock-out passes type 3 to it.
            // Type 1 and type 5 taps do nothing here; type 5 also disables this view in initPage.
            case R.id.projectName_tv://项目标题
                if (type == 0) {
                    intent = new Intent(context, SelectProjectActivity.class);
                    startActivityForResult(intent, 1);
                } else if (type == 4) {
                    intent = new Intent(context, SelectProjectActivity.class);
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.commit_tv://点击提交数据
                // The bills are rebuilt from the adapters before any check, keeping only each
                // product's id and quantity.
                billList.clear();
                toolBillList.clear();

                List<ProductsBean> list2 = materialAdapter.getData();
                for (int i = 0; i < list2.size(); i++) {
                    ProductsBean bean = list2.get(i);
                    billList.add(new StepPublishBillBean(bean.getId(), bean.getNum()));
                }
                List<ProductsBean> list3 = toolAdapter.getData();
                for (int i = 0; i < list3.size(); i++) {
                    ProductsBean bean = list3.get(i);
                    toolBillList.add(new StepPublishBillBean(bean.getId(), bean.getNum()));
                }

                // Type 0 checks the project, name, content and group in that order. The first
                // missing field shows a toast and stops the submission.
                if (type == 0) {
                    if (projectId == -1) {
                        showToastDuration(getString(R.string.project_select_hint), 0, 0);
                        return;
                    }
                    String name = binding.stepNameInput.getText().toString().trim();
                    if (StringUtils.isEmpty(name)) {
                        showToastDuration(getString(R.string.step_publish_name_hint), 0, 0);
                        return;
                    }
                    String content = binding.contentInput.getText().toString().trim();
                    if (StringUtils.isEmpty(content)) {
                        showToastDuration(getString(R.string.publish_content_hint), 0, 0);
                        return;
                    }
                    if (groupId == -1) {
                        showToastDuration(getString(R.string.group_select_hint), 0, 0);
                        return;
                    }
                    presenter.submitStep(projectId, name, content, billList, toolBillList, groupId, binding.attentionInput.getText().toString().trim());
                } else if (type == 1) {
                    // Type 1 does not check a project. The task code sent first is the hint that
                    // initPage generated.
                    String name = binding.stepNameInput.getText().toString().trim();
                    if (StringUtils.isEmpty(name)) {
                        showToastDuration(getString(R.string.task_name_hint), 0, 0);
                        return;
                    }
                    String content = binding.contentInput.getText().toString().trim();
                    if (StringUtils.isEmpty(content)) {
                        showToastDuration(getString(R.string.task_content_hint), 0, 0);
                        return;
                    }
                    // Each selected member is sent as a TaskMemberBean built from its id.
                    taskMembers.clear();
                    for (int i = 0; i < members.size(); i++) {
                        MembersBean bean = members.get(i);
                        taskMembers.add(new TaskMemberBean(bean.getId()));
                    }
                    presenter.addStep(binding.projectNameText.getHint().toString().trim(), workId, name, content, binding.attentionInput.getText().toString().trim(), billList, toolBillList, taskMembers, projectId);
                } else if (type == 4) {
                    presenter.updateStepBills(projectId, billList, toolBillList);
                } else if (type == 5) {
                    presenter.updateStepBillsWithGroup(projectId, billList, toolBillList, recordId);
                }
                break;
            case R.id.groupName_tv://点击作业组
                // The group picker needs the current project, which it receives under the "id"
                // key.
                if (projectId == -1) {
                    showToast(getString(R.string.select_project_hint));
                    return;
                }
                intent = new Intent(context, SelectGroupActivity.class);
                intent.putExtra("id", projectId);
                startActivityForResult(intent, 1);
                break;
            case R.id.groupMemberName_tv://选择任务成员
                intent = new Intent(context, GroupMemberActivity.class);
                intent.putParcelableArrayListExtra("memberData", (ArrayList<? extends Parcelable>) members);
                intent.putExtra("title", getString(R.string.groupMember_title));
                // The project id is sent here as a String, while other screens receive it as an
                // int.
                intent.putExtra("projectId", String.valueOf(projectId));
                intent.putExtra("workId", workId);
                startActivityForResult(intent, 1);
                break;
            default:
                super.onClick(v);
                break;
        }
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
    public StepPublishPresenter createPresenter() {
        return new StepPublishPresenter();
    }

    @Override
    public StepPublishBinding createBinding() {
        return StepPublishBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Creates the lists and the summary buffer before any click or result handler can use them,
     * then reads the intent extras and sets the mode.
     */
    @Override
    public void initPage() throws Exception {
        super.initPage();
        // A group of -1 means none is selected yet.
        groupId = -1;
        billList = new ArrayList<>();
        toolBillList = new ArrayList<>();
        members = new ArrayList<>();
        taskMembers = new ArrayList<>();
        memberNames = new StringBuffer();
        binding.toolbar.getRoot().setBackgroundColor(context.getResources().getColor(R.color.white));
        Intent intent = getIntent();

        title = CommonUtils.nullToEmpty(intent.getStringExtra("title"));
        // -1 marks a missing projectId, recordId or workId.
        projectId = intent.getIntExtra("projectId", -1);
        recordId = intent.getIntExtra("recordId", -1);
        taskName = intent.getStringExtra("taskName");
        workId = intent.getIntExtra("workId", -1);

        binding.toolbar.titleTv.setText(title);
        // Titles are compared with resource strings, so any title other than the task-assign and
        // stock-out strings falls through to type 0.
        if (getString(R.string.task_assign).equals(title)) {
            type = 1;
            binding.projectNameImage.setVisibility(View.GONE);
            binding.nameText.setText(getString(R.string.task_code));
            // The task code hint is task_code_left followed by the current time as a 17-digit
            // timestamp down to milliseconds, and commit submits this hint as the task code.
            binding.projectNameText.setHint(getString(R.string.task_code_left) + DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMddHHmmssSSS"));
            binding.nameTitleText.setText(getString(R.string.task_name));
            binding.stepNameInput.setHint(getString(R.string.task_name_hint));
            binding.contentText.setText(getString(R.string.task_content));
            binding.contentInput.setHint(getString(R.string.task_content_hint));

            binding.selectGroupMemberLayout.setVisibility(View.VISIBLE);
            binding.selectGroupLayout.setVisibility(View.GONE);

            binding.attentionLayout.setVisibility(View.VISIBLE);

            // Fills in the name, content and notice fields from the workName, workContent and
            // workNotice extras.
            setTextValue(binding.stepNameInput, intent.getStringExtra("workName"));
            setTextValue(binding.contentInput, intent.getStringExtra("workContent"));
            setTextValue(binding.attentionInput, intent.getStringExtra("workNotice"));
        } else if (getString(R.string.stock_out).equals(title)) {
            type = 4;
            binding.projectNameImage.setVisibility(View.VISIBLE);
            binding.lineTwoLayout.setVisibility(View.GONE);
            binding.lineThreeLayout.setVisibility(View.GONE);
            binding.contentPointText.setVisibility(View.GONE);

            binding.selectGroupMemberLayout.setVisibility(View.GONE);
            binding.selectGroupLayout.setVisibility(View.GONE);
            binding.attentionLayout.setVisibility(View.GONE);
            binding.commitText.setText(getString(R.string.sure));

            // A stock-out opened with a project and a non-empty task name becomes type 5. The
            // project field turns into a read-only display of the task name, and the project
            // picker icon is hidden.
            if (projectId != -1 && StringUtils.isNotEmpty(taskName)) {
                type = 5;
                binding.projectNameText.setEnabled(false);
                setTextValue(binding.nameText, getString(R.string.task_name));
                setTextValue(binding.projectNameText, taskName);

                binding.projectNameImage.setVisibility(View.GONE);
            }
        } else {
            // Progress publishing shows the group picker and hides the member picker.
            type = 0;
            binding.selectGroupMemberLayout.setVisibility(View.GONE);
            binding.selectGroupLayout.setVisibility(View.VISIBLE);
        }

    }

}
