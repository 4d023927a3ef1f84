/*
 * Shows one project: a header view added to the adapter holds the title, content, owner, publish
 * time and a status banner, and the list below it holds the subprojects. initPage reads the "id"
 * extra and asks the presenter to load it, and showProjectDetail fills the header and the list.
 * The agree and refuse buttons open a confirm dialog with action 1 or 2. showEmptyCode and
 * showEmptyWithIndex report the delete or confirm string back through result code 1 on the
 * launching intent, and only the first of them closes the page.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.ProjectDetailRvAdapter;
import com.obmetia.architect.bean.ProjectDetailBean;
import com.obmetia.architect.bean.SubprojectsBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.ProjectDetailPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import app.ui.binding.ProjectDetailBinding;
import app.ui.view.ProjectDetailView;
import app.util2.CommonUtils;
import app.core.lib.util.SpUtils;

import java.util.List;

public class ProjectDetailActivity extends BaseActivity<ProjectDetailBinding, ProjectDetailPresenter<ProjectDetailView>, ProjectDetailView> implements ProjectDetailView {
    public ProjectDetailRvAdapter detailAdapter;
    public int projectId;
    public LinearLayout progressLayout;
    public ImageView progressIcon;
    public TextView progressText, titleTv, contentTv, nameTv, timeTv;
    public Intent resultIntent;

    /**
     * Must run after detailAdapter exists, since the header is added to it, and before
     * showProjectDetail, which writes into these views.
     */
    private void initHeader() {
        View headerView = View.inflate(context, R.layout.project_detail_header, null);
        progressLayout = headerView.findViewById(R.id.progress_ll);
        progressIcon = headerView.findViewById(R.id.progress_iv);
        progressText = headerView.findViewById(R.id.progress_tv);
        progressLayout.setVisibility(View.GONE);
        titleTv = headerView.findViewById(R.id.title_tv);
        contentTv = headerView.findViewById(R.id.content_tv);
        nameTv = headerView.findViewById(R.id.project_nameDetail_tv);
        timeTv = headerView.findViewById(R.id.timeDetail_tv);

        detailAdapter.addHeaderView(headerView);
    }


    @Override
    public void onPageInit() {
        super.onPageInit();
        // Both pull-to-refresh and load-more are off, so the detail loads only once from initPage.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        detailAdapter = new ProjectDetailRvAdapter(R.layout.project_detail_item);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        // Attaches the adapter to the list; the header is added to it afterwards in initHeader.
        detailAdapter.bindToRecyclerView(binding.recyclerView);
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            }
        });
        initHeader();
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        // The button bar stays hidden until a detail arrives and ownership has been checked.
        binding.buttonLl.setVisibility(View.GONE);
        binding.toolbar.titleTv.setText(getString(R.string.project_detail_title));
        resultIntent = getIntent();
        // A missing extra gives -1, which is still passed on to the presenter.
        projectId = resultIntent.getIntExtra("id", -1);
        presenter.loadProjectDetail(projectId);
    }

    @Override
    public void initData() {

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
    public ProjectDetailPresenter createPresenter() {
        return new ProjectDetailPresenter();
    }

    @Override
    public ProjectDetailBinding createBinding() {
        return ProjectDetailBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void showEmptyCode(EmptyBean bean, int errorCode) {
        super.showEmptyCode(bean, errorCode);
        // The caller gets the delete string in "operate" with result code 1, and the page closes.
        resultIntent.putExtra("operate", getString(R.string.delete));
        setResult(1, resultIntent);
        closeActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_tv: //同意审核
                // Action 1 is agree and 2 is refuse; both carry the current project id.
                showConfirmDialog(1, projectId);
                break;
            case R.id.refuse_tv: //拒绝审核
                showConfirmDialog(2, projectId);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void showProjectDetail(ProjectDetailBean projectDetailBean) {
        binding.buttonLl.setVisibility(View.VISIBLE);
        titleTv.setText(CommonUtils.nullToEmpty(projectDetailBean.getName()));
        contentTv.setText(CommonUtils.nullToEmpty(projectDetailBean.getContent()));
        nameTv.setText(CommonUtils.nullToEmpty(projectDetailBean.getUser().getName()));
        timeTv.setText(CommonUtils.nullToEmpty(projectDetailBean.getPublished_at()));
        String statusStr = projectDetailBean.getStatus();
        updateStatus(statusStr, context.getString(R.string.project), progressIcon, progressText, progressLayout);
        String userId = SpUtils.getString(context, "user", "userId");
        // The owner's id is compared as text with the stored "userId"; if they differ, the button
        // bar set visible above is hidden again.
        if (String.valueOf(projectDetailBean.getUser().getId()).equals(userId)) {
            binding.buttonLl.setVisibility(View.VISIBLE);
        } else {
            binding.buttonLl.setVisibility(View.GONE);
        }
        // Only the underway status shows the banner; any other status hides the banner and the
        // agree button, leaving refuse as shown by the ownership check.
        if (getString(R.string.underway).equals(statusStr)) {
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
            binding.agreeTv.setVisibility(View.GONE);
        }
        List<SubprojectsBean> subprojects = projectDetailBean.getSubprojects();
        detailAdapter.setNewData(subprojects);

    }

    @Override
    public void showEmptyWithIndex(EmptyBean bean, int errorCode) {
        super.showEmptyWithIndex(bean, errorCode);
        // Unlike showEmptyCode, this reports the confirm string but keeps the page open, hiding
        // only the banner and the agree button.
        resultIntent.putExtra("operate", getString(R.string.comfirm));
        setResult(1, resultIntent);
        progressLayout.setVisibility(View.GONE);
        binding.agreeTv.setVisibility(View.GONE);
    }

    /**
     * Styles the banner for the underway and check-complete statuses only; any other status leaves
     * it as it was. The text is the given label followed by the matching status string.
     */
    private void updateStatus(String check, String string, ImageView progressIcon, TextView progressText, LinearLayout progressLayout) {
        if (context.getString(R.string.underway).equals(check)) {
            progressLayout.setBackground(context.getResources().getDrawable(R.color.status_check_bg));
            progressIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ongoing));
            progressText.setText(string + context.getString(R.string.project_status1));
            progressText.setTextColor(context.getResources().getColor(R.color.baseColor));
        } else if (context.getString(R.string.check_complete).equals(check)) {
            progressLayout.setBackground(context.getResources().getDrawable(R.color.status_complete_bg));
            progressIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.status_complete));
            progressText.setText(string + context.getString(R.string.project_status2));
            progressText.setTextColor(context.getResources().getColor(R.color.color_5F6A71));
        }
    }
}
