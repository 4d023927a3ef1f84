/*
 * Builds a material or tool plan for publishing, or edits an existing one. When publishType is 1
 * (edit), the add buttons are greyed and the presenter loads the plan by id; showPlanDetail then
 * fills status, projectId, planType and the matching list. Otherwise the "status" extra picks
 * which of the two sections is shown. Clicks open picker screens with request code 1, and
 * onActivityResult applies the chosen project, group, members and products, either replacing or
 * merging the list depending on replaceData. Commit turns the shown section's items into bill
 * beans for the presenter, whose callbacks close the screen.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.PlanMaterialRvAdapter;
import com.obmetia.architect.bean.MembersBean;
import com.obmetia.architect.bean.PlanDetailBean;
import com.obmetia.architect.bean.PlanPublishBillBean;
import com.obmetia.architect.bean.ProductsBean;
import com.obmetia.architect.bean.ProjectBean;
import com.obmetia.architect.bean.StepPublishBean;
import com.obmetia.architect.bean.TaskMemberBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.PlanPublishPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import app.ui.binding.PlanPublishBinding;
import app.util2.CommonUtils;
import app.util2.DecimalUtils;
import app.ui.view.PlanDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建配料单
 */

public class PlanPublishActivity extends BaseActivity<PlanPublishBinding, PlanPublishPresenter<PlanDetailView>, PlanDetailView>
        implements PlanDetailView {

    /**
     * Shown in the toolbar; an absent extra becomes empty.
     */
    public String title;
    /**
     * Material or tool resource text. It picks the visible section and which bill list is
     * submitted, and showPlanDetail overwrites it with the loaded plan's type.
     */
    public String status;
    /**
     * -1 means no project chosen; the add buttons refuse with a hint toast while it stays -1.
     */
    public int projectId;
    /**
     * Both adapters are built in onPageInit, and their data is what commit turns into bills.
     */
    public PlanMaterialRvAdapter materialAdapter;
    public PlanMaterialRvAdapter toolAdapter;
    /**
     * Cleared and rebuilt on each commit tap, so repeated taps do not duplicate entries.
     */
    public ArrayList<PlanPublishBillBean> materialBills;
    public ArrayList<PlanPublishBillBean> toolBills;

    /**
     * The last list given to showMembers.
     */
    public List<MembersBean> members;
    public ArrayList<TaskMemberBean> taskMembers;
    public int id;
    /**
     * 1 edits the plan with the given id, 2 publishes a new one; any other value, including the -1
     * default, submits nothing on commit.
     */
    public int publishType;
    /**
     * Set by each edit or add click before launching: true makes the returned products replace the
     * list, false makes them merge into it.
     */
    public boolean replaceData;
    /**
     * Total or batch resource text, taken from the loaded plan or chosen from the project result.
     */
    public String planType;
    /**
     * Reused for the member summary and emptied on each showMembers call.
     */
    public StringBuffer memberNames;
    /**
     * Prefix for the step-name text, chosen from status.
     */
    public String unitLabel;
    /**
     * Forwarded to the material and tool list screens as the "workId" extra.
     */
    public int workId;
    /**
     * Set from a non-(-1) "groupId" in a returned result.
     */
    public int groupId;
    public int count;

    @Override
    public void initPage() throws Exception {
        super.initPage();
        // The lists and buffer are created here, before any click or result handler can use them.
        materialBills = new ArrayList<>();
        toolBills = new ArrayList<>();
        members = new ArrayList<>();
        taskMembers = new ArrayList<>();
        memberNames = new StringBuffer();
        binding.toolbar.getRoot().setBackgroundColor(context.getResources().getColor(R.color.white));
        Intent intent = getIntent();
        title = CommonUtils.nullToEmpty(intent.getStringExtra("title"));
        status = CommonUtils.nullToEmpty(intent.getStringExtra("status"));
        // Starts as "no project"; only a project result or a loaded plan sets it.
        projectId = -1;
        id = intent.getIntExtra("id", -1);
        publishType = intent.getIntExtra("type", -1);
        binding.toolbar.titleTv.setText(title);
        binding.materialLl.setVisibility(View.GONE);
        binding.toolLl.setVisibility(View.GONE);

        // In edit mode the add icons and texts are greyed and the plan is fetched; both sections
        // stay hidden until showPlanDetail reveals one.
        if (publishType == 1) {
            loadImageRes(R.drawable.icon_edit_f, binding.materialAddIv);
            binding.materialAddTv.setTextColor(context.getResources().getColor(R.color.color_C8CACC));
            loadImageRes(R.drawable.icon_edit_f, binding.toolAddIv);
            binding.toolAddTv.setTextColor(context.getResources().getColor(R.color.color_C8CACC));
            presenter.loadPlanDetail(id);
        } else {
            // For a new plan the status extra picks the section; if it matches neither text, both
            // stay hidden and unitLabel stays null.
            if (getString(R.string.material).equals(status)) {
                unitLabel = context.getString(R.string.material_text);
                binding.materialLl.setVisibility(View.VISIBLE);
                binding.toolLl.setVisibility(View.GONE);
            } else if (context.getString(R.string.tool).equals(status)) {
                unitLabel = context.getString(R.string.tool_text);
                binding.materialLl.setVisibility(View.GONE);
                binding.toolLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public PlanPublishPresenter createPresenter() {
        return new PlanPublishPresenter();
    }

    @Override
    public PlanPublishBinding createBinding() {
        return PlanPublishBinding.inflate(LayoutInflater.from(this));
    }

    //判断planType类型
    private void applyPlanType() {
        // The step name is unitLabel plus a total or batch suffix; for example, status "material"
        // with planType "total" gives material_text + total_text. If either value matches nothing,
        // the text stays null and is shown as empty.
        String showTotalText = null;
        if (context.getString(R.string.material).equals(status)) {
            binding.materialLl.setVisibility(View.VISIBLE);
            binding.toolLl.setVisibility(View.GONE);
            unitLabel = context.getString(R.string.material_text);
            if (context.getString(R.string.total).equals(planType)) {
                showTotalText = unitLabel + context.getString(R.string.total_text);
            } else if (context.getString(R.string.batch).equals(planType)) {
                showTotalText = unitLabel + context.getString(R.string.batch_text);
            }
        } else if (context.getString(R.string.tool).equals(status)) {
            binding.materialLl.setVisibility(View.GONE);
            binding.toolLl.setVisibility(View.VISIBLE);
            unitLabel = context.getString(R.string.tool_text);
            if (context.getString(R.string.total).equals(planType)) {
                showTotalText = unitLabel + context.getString(R.string.total_text);
            } else if (context.getString(R.string.batch).equals(planType)) {
                showTotalText = unitLabel + context.getString(R.string.batch_text);
            }
        }
        binding.stepNameTv.setText(CommonUtils.nullToEmpty(showTotalText));
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        // The two lists are set up the same way, but each gets its own layout manager because a
        // RecyclerView's layout manager cannot be attached to two lists.
        materialAdapter = new PlanMaterialRvAdapter(R.layout.plan_material_item);
        MyGridLayoutManager materialManager = new MyGridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        binding.materialRv.setLayoutManager(materialManager);
        binding.materialRv.setHasFixedSize(true);
        binding.materialRv.setNestedScrollingEnabled(false);
        binding.materialRv.setItemViewCacheSize(15);
        materialAdapter.bindToRecyclerView(binding.materialRv);
        materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        toolAdapter = new PlanMaterialRvAdapter(R.layout.plan_material_item);
        MyGridLayoutManager toolManager = new MyGridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        binding.toolRv.setLayoutManager(toolManager);
        binding.toolRv.setHasFixedSize(true);
        binding.toolRv.setNestedScrollingEnabled(false);
        binding.toolRv.setItemViewCacheSize(15);
        toolAdapter.bindToRecyclerView(binding.toolRv);
        toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picker is started with request code 1, and only result code 1 is handled; each
        // part below applies only when its extra is present.
        if (requestCode == 1 && resultCode == 1) {
            int projectIdValue = data.getIntExtra("projectId", -1);
            if (projectIdValue != -1) {
                projectId = projectIdValue;
                binding.projectNameTv.setText(CommonUtils.nullToEmpty(data.getStringExtra("projectName")));
                // A project that already has a total plan makes this one a batch plan, and
                // otherwise a total plan; the step name is updated to match.
                if (data.getBooleanExtra("is_total_created", false)) {
                    planType = getString(R.string.batch);
                    binding.stepNameTv.setText(unitLabel + getString(R.string.batch_text));
                } else {
                    planType = getString(R.string.total);
                    binding.stepNameTv.setText(unitLabel + getString(R.string.total_text));
                }
            }

            int groupValue = data.getIntExtra("groupId", -1);
            if (groupValue != -1) {
                groupId = groupValue;
                binding.groupNameTv.setText(CommonUtils.nullToEmpty(data.getStringExtra("groupName")));
            }
            // Only a non-null member list replaces the shown summary.
            ArrayList<MembersBean> memberData = data.getParcelableArrayListExtra("memberData");
            if (memberData != null) {
                showMembers(memberData);
            }
            // The section is chosen by the result's own "status" extra, not by the activity's
            // status field.
            ArrayList<ProductsBean> resultData = data.getParcelableArrayListExtra("data");
            if (resultData != null) {
                String status = data.getStringExtra("status");
                if (getString(R.string.material).equals(status)) {
                    // An empty result greys the edit control and hides the list and divider.
                    if (resultData.size() > 0) {
                        setSectionState(true, binding.materialEditIv, binding.materialEditTv, binding.materialRv, binding.materialV);
                    } else {
                        setSectionState(false, binding.materialEditIv, binding.materialEditTv, binding.materialRv, binding.materialV);
                    }
                    // After an edit screen the returned list is taken whole; after an add screen
                    // it is merged into what is already shown.
                    if (replaceData) {
                        materialAdapter.setNewData(resultData);
                    } else {
                        materialAdapter.setNewData(mergeProducts(materialAdapter.getData(), resultData));
                    }
                } else if (getString(R.string.tool).equals(status)) {
                    if (resultData.size() > 0) {
                        setSectionState(true, binding.toolEditIv, binding.toolEditTv, binding.toolRv, binding.toolV);
                    } else {
                        setSectionState(false, binding.toolEditIv, binding.toolEditTv, binding.toolRv, binding.toolV);
                    }
                    if (replaceData) {
                        toolAdapter.setNewData(resultData);
                    } else {
                        toolAdapter.setNewData(mergeProducts(toolAdapter.getData(), resultData));
                    }
                }
            }
        }
    }

    /**
     * 成员展示View
     */
    private void showMembers(List<MembersBean> membersList) {
        // Shows at most two names; for example, members A, B, C give A, the separator string, B,
        // then member_center, 3 and people.
        if (membersList != null) {
            members = membersList;
            // Emptied first so a second result does not append to the previous summary.
            memberNames.delete(0, memberNames.length());
            for (int i = 0; i < membersList.size() && i < 2; i++) {
                if (memberNames.length() > 0) {
                    memberNames.append(getString(R.string.caesura_chinese));
                }
                memberNames.append(membersList.get(i).getName());
            }
            if (membersList.size() > 2) {
                memberNames.append(getString(R.string.member_center) + membersList.size() + getString(R.string.people));
            }
            binding.groupMemberNameTv.setText(memberNames.toString());
        }
    }

    /**
     * 合并两个List
     *
     * @param dataOne
     * @param dataTwo
     * @return 合并后的List
     */
    private ArrayList<ProductsBean> mergeProducts(List<ProductsBean> dataOne, ArrayList<ProductsBean> dataTwo) {
        // When there is nothing to merge into, the incoming list itself is returned.
        if (dataOne == null || dataOne.size() == 0) {
            return dataTwo;
        } else {
            // Changes dataOne in place: a matching id adds the incoming num to the existing item,
            // and reaching the last item with no match appends the incoming one. For example,
            // existing [id 1 num 2] plus incoming [id 1 num 3, id 5 num 1] gives [id 1 num 5, id 5
            // num 1]. Appended items are scanned for later incoming ones, so repeated incoming ids
            // are summed too.
            for (int i = 0; i < dataTwo.size(); i++) {
                ProductsBean productOne = dataTwo.get(i);
                for (int j = 0; j < dataOne.size(); j++) {
                    ProductsBean productTwo = dataOne.get(j);
                    if (productOne.getId() == productTwo.getId()) {
                        productTwo.setNum(productTwo.getNum() + productOne.getNum());
                        break;
                    }
                    if (j == dataOne.size() - 1) {
                        dataOne.add(productOne);
                        break;
                    }
                }
            }
            // Returns the same list object the adapter already holds, cast back to ArrayList.
            return (ArrayList<ProductsBean>) dataOne;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.projectName_tv:
                // 配料单点击check标记
                if (publishType == 1) {
                    return;
                }
                // 加载项目列表Activity
                Intent projectIntent = new Intent(context, SelectProjectActivity.class);
                projectIntent.putExtra("status", status);
                // Request code 1 routes the result through onActivityResult.
                startActivityForResult(projectIntent, 1);
                break;
            case R.id.material_edit_ll:
                // Set before the emptiness check, so it changes even when no screen is opened.
                replaceData = true;
                List<ProductsBean> materialProducts = materialAdapter.getData();
                // The edit screen opens only for a non-empty list; its "type" extra is 11 in edit
                // mode and 2 otherwise.
                if (materialProducts != null && materialProducts.size() > 0) {
                    ArrayList<ProductsBean> materialProductRes = (ArrayList<ProductsBean>) materialProducts;
                    startActivityForResult(new Intent(context, EditMaterialListActivity.class)
                            .putParcelableArrayListExtra("data", materialProductRes)
                            .putExtra("planType", planType)
                            .putExtra("status", getString(R.string.material))
                            .putExtra("type", publishType == 1 ? 11 : 2), 1);
                }
                break;
            case R.id.material_add_ll:
                replaceData = false;
                // Adding is disabled in edit mode; replaceData is already false by then.
                if (publishType == 1) {
                    return;
                }
                // A project must be chosen first, because its id is passed to the list screen.
                if (projectId == -1) {
                    showToast(getString(R.string.select_project_hint));
                } else {
                    startActivityForResult(new Intent(context, MaterialListActivity.class)
                            .putExtra("status", getString(R.string.material))
                            .putExtra("type", 2)
                            .putExtra("projectId", projectId)
                            .putExtra("workId", workId)
                            .putExtra("planType", planType)
                            .putExtra("title", getString(R.string.material_list)), 1);
                }
                break;
            case R.id.tool_edit_ll:
                // Same flow as the material edit, for the tool list.
                replaceData = true;
                List<ProductsBean> toolProducts = toolAdapter.getData();
                if (toolProducts != null && toolProducts.size() > 0) {
                    ArrayList<ProductsBean> toolProductRes = (ArrayList<ProductsBean>) toolProducts;
                    startActivityForResult(new Intent(context, EditMaterialListActivity.class)
                            .putParcelableArrayListExtra("data", toolProductRes)
                            .putExtra("status", getString(R.string.tool))
                            .putExtra("planType", planType)
                            .putExtra("type", publishType == 1 ? 11 : 2), 1);
                }
                break;
            case R.id.tool_add_ll:
                // Same flow as the material add, for the tool list.
                replaceData = false;
                if (publishType == 1) {
                    return;
                }
                if (projectId == -1) {
                    showToast(getString(R.string.select_project_hint));
                } else {
                    startActivityForResult(new Intent(context, MaterialListActivity.class)
                            .putExtra("status", getString(R.string.tool))
                            .putExtra("type", 2)
                            .putExtra("planType", planType)
                            .putExtra("projectId", projectId)
                            .putExtra("workId", workId)
                            .putExtra("title", getString(R.string.tool_list)), 1);
                }
                break;
            case R.id.commit_tv:
                // Both bill lists are rebuilt from the adapters' current items, each holding the
                // product id and num and its price passed through DecimalUtils.orZero.
                materialBills.clear();
                toolBills.clear();
                List<ProductsBean> materialOne = materialAdapter.getData();
                for (int i = 0; i < materialOne.size(); i++) {
                    ProductsBean productsBean = materialOne.get(i);
                    materialBills.add(new PlanPublishBillBean(productsBean.getId(), productsBean.getNum(), DecimalUtils.orZero(productsBean.getPrice())));
                }

                List<ProductsBean> toolTwo = toolAdapter.getData();
                for (int i = 0; i < toolTwo.size(); i++) {
                    ProductsBean productsBean = toolTwo.get(i);
                    toolBills.add(new PlanPublishBillBean(productsBean.getId(), productsBean.getNum(), DecimalUtils.orZero(productsBean.getPrice())));
                }
                // Only the list matching status is sent; any status other than the material text
                // sends the tool bills.
                if (publishType == 2) {
                    if (getString(R.string.material).equals(status)) {
                        presenter.publishPlan(projectId, status, materialBills);
                    } else {
                        presenter.publishPlan(projectId, status, toolBills);
                    }
                } else if (publishType == 1) {
                    if (getString(R.string.material).equals(status)) {
                        presenter.publishPlanItem(projectId, status, materialBills, id);
                    } else {
                        presenter.publishPlanItem(projectId, status, toolBills, id);
                    }
                }
                break;
            default:
                super.onClick(view);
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

    /**
     * This screen takes no action on this callback.
     */
    @Override
    public void showStepPublish(StepPublishBean bean) {
        // 无操作
    }

    @Override
    public void showPlanError(EmptyBean errorData) {
        showToast(getString(R.string.publish_success));
        setResult(1);
        closeActivity();
    }

    @Override
    public void showPlanWarning(EmptyBean warningData) {
        // Closes without setting a result, unlike the publish-success paths, so the caller does
        // not get result code 1.
        showToast(getString(R.string.commit_success));
        closeActivity();
    }

    @Override
    public void showPlanEmpty(EmptyBean emptyData) {
        // Result code 1 tells the caller that a plan was published.
        showToast(getString(R.string.publish_success));
        setResult(1);
        closeActivity();
    }

    /**
     * Shared by both sections: true shows the active edit icon, the base colour, the list and its
     * divider; false greys the control and hides the list and divider.
     */
    private void setSectionState(boolean display, ImageView editIv, TextView editTv, RecyclerView recyclerView, ImageView viewV) {
        if (display) {
            loadImageRes(R.drawable.icon_edit_t, editIv);
            editTv.setTextColor(context.getResources().getColor(R.color.baseColor));
            recyclerView.setVisibility(View.VISIBLE);
            viewV.setVisibility(View.VISIBLE);
        } else {
            loadImageRes(R.drawable.icon_edit_f, editIv);
            editTv.setTextColor(context.getResources().getColor(R.color.color_C8CACC));
            recyclerView.setVisibility(View.GONE);
            viewV.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPlanDetail(PlanDetailBean bean) {
        // The loaded plan's type replaces any status from the intent, and its project becomes the
        // selected one.
        status = bean.getType();
        ProjectBean projectBean = bean.getProject();
        projectId = projectBean.getId();
        binding.projectNameTv.setText(CommonUtils.nullToEmpty(projectBean.getName()));
        planType = bean.getPlan_type();
        // Runs after planType is set, because the step-name text depends on it.
        applyPlanType();
        List<ProductsBean> productsBeans = bean.getList();
        if (productsBeans != null) {
            if (getString(R.string.material).equals(status)) {
                binding.materialLl.setVisibility(View.VISIBLE);
                binding.toolLl.setVisibility(View.GONE);
                // An empty loaded list greys the edit control and hides the list.
                if (productsBeans.size() > 0) {
                    setSectionState(true, binding.materialEditIv, binding.materialEditTv, binding.materialRv, binding.materialV);
                } else {
                    setSectionState(false, binding.materialEditIv, binding.materialEditTv, binding.materialRv, binding.materialV);
                }
                materialAdapter.setNewData(productsBeans);
            } else if (getString(R.string.tool).equals(status)) {
                binding.materialLl.setVisibility(View.GONE);
                binding.toolLl.setVisibility(View.VISIBLE);
                if (productsBeans.size() > 0) {
                    setSectionState(true, binding.toolEditIv, binding.toolEditTv, binding.toolRv, binding.toolV);
                } else {
                    setSectionState(false, binding.toolEditIv, binding.toolEditTv, binding.toolRv, binding.toolV);
                }
                toolAdapter.setNewData(productsBeans);
            }
        }
    }

    @Override
    public void initData() {

    }
}
