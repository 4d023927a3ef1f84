/*
 * Shows a pull-to-refresh, paged list of projects filtered by an optional keyword, and lets the
 * user open a project or act on a row. Every full reload goes through isNeedLoad, which resets
 * page to 1 and asks the presenter for that page. The presenter answers with showProjectList,
 * which either replaces or appends rows depending on the current page. showLoading and
 * refreshAdapterData undo a page increment when a later page comes back empty. When a detail
 * screen returns, or the presenter reports a finished action, the matching row is removed by id.
 */
package app.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;
import com.obmetia.architect.activity.ProjectDetailActivity;
import com.obmetia.architect.adapter.ProjectManageRvAdapter;
import com.obmetia.architect.bean.ProjectListBean;
import com.obmetia.architect.presenter.ProjectManagePresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.ui.binding.FragmentProjectManageBinding;
import app.ui.dialog.CommonDialog;
import app.ui.view.ProjectListView;

import java.util.List;

/**
 * ProjectManageFragment
 */
public class ProjectManageFragment extends BaseFragment<FragmentProjectManageBinding, ProjectManagePresenter<ProjectListView>, ProjectListView>
        implements OnRefreshLoadMoreListener, ProjectListView, BaseQuickAdapter.OnItemChildClickListener {

    private ProjectManageRvAdapter adapter;

    /**
     * 1-based page number of the last requested page. Load-more bumps it before requesting, and it
     * is stepped back when that page yields nothing.
     */
    private int page;

    private MyGridLayoutManager layoutManager;

    /**
     * Rows from the most recent response only. It is null until the first response arrives, and
     * onReady uses that to decide whether to load.
     */
    private List<ProjectListBean.DataBean> projectList;

    private String keyword;

    private boolean pendingAdapter;

    private boolean loadOnResume;

    /**
     * Fluent setup meant to run before the view is built: the keyword is passed to the adapter in
     * initData and to every list request. When resume is true, initView starts a load straight
     * away.
     */
    public ProjectManageFragment setSearch(String key, boolean resume) {
        this.keyword = key;
        this.loadOnResume = resume;
        return this;
    }

    /**
     * Does the loading itself and then returns false, so the base class never starts its own load
     * through this check.
     */
    @Override
    public boolean isNeedLoad() {
        page = 1;
        if (presenter != null) {
            presenter.loadProjectList(page, keyword);
        }
        return false;
    }

    @Override
    public void showEmptyWithIndex(EmptyBean emptyBean, int id) {
        // Only the first row with a matching id is removed. If no row matches, for example the
        // default -1 from onActivityResult, nothing changes.
        List<ProjectListBean.DataBean> data = adapter.getData();
        for (int index = 0; index < data.size(); index++) {
            if (data.get(index).getId() == id) {
                adapter.remove(index);
                break;
            }
        }
    }

    @Override
    public void initView() {
        page = 1;
        pendingAdapter = false;
        if (loadOnResume) {
            isNeedLoad();
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        adapter = new ProjectManageRvAdapter(R.layout.project_manage_item, keyword);
        layoutManager = new MyGridLayoutManager(context, 1, 1, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen item views cached to avoid rebinding while scrolling.
        binding.recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 1 ties this launch to the check in onActivityResult. The id is read
                // from the fragment's own adapter, not from the callback parameter.
                startActivityForResult(new Intent(context, ProjectDetailActivity.class)
                        .putExtra("id", ((ProjectManageFragment.this).adapter.getData().get(position).getId())), 1);
            }
        });
        setAdapterData(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results coming back from the detail screen with result code 1 are handled. Both
        // recognised operations remove that project's row from the list.
        if (requestCode == 1 && resultCode == 1) {
            if (data == null) {
                return;
            }
            // The extra defaults to -1 if it is missing, which matches no row.
            int id = data.getIntExtra("id", -1);
            String operate = data.getStringExtra("operate");
            if (getString(R.string.comfirm).equals(operate)){
                showEmptyWithIndex(null, id);
            } else if (getString(R.string.delete).equals(operate)) {
                //删除
                showEmptyCode(null, id);
            }
        }
    }

    private int selectedId;

    private CommonDialog loader;

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's id is stored before dispatching. Agree passes action code 1 and refuse
        // passes 2, along with that id.
        selectedId = this.adapter.getData().get(position).getId();
        switch (view.getId()) {
            case R.id.agree_tv:
                createLoader(1, selectedId);
                break;
            case R.id.refuse_tv:
                createLoader(2, selectedId);
                break;
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
            // With rows already shown, the next page is requested. An empty list instead restarts
            // from page 1, so load-more on a blank screen behaves like a refresh.
            if (adapter.getData().size() != 0) {
                page++;
                presenter.loadProjectList(page, keyword);
            } else {
                isNeedLoad();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isNeedLoad();
    }

    @Override
    public void onReady() {
        // Loads when no response has arrived yet or the list is empty, so returning to a populated
        // list does not refetch it.
        if (projectList == null || adapter.getData().size() == 0) {
            isNeedLoad();
        }
    }

    @Override
    public FragmentProjectManageBinding createBinding() {
        return FragmentProjectManageBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public ProjectManagePresenter<ProjectListView> createPresenter() {
        return new ProjectManagePresenter<ProjectListView>();
    }

    @Override
    public void showProjectList(ProjectListBean projectListBean) {
        // The refresh layout is passed to the base class first, presumably so any running refresh
        // or load-more animation can be ended before the data changes.
        setRefreshLayout(binding.refreshLayout);
        projectList = projectListBean.getData();
        refreshAdapterData();
        if (pendingAdapter) {
            pendingAdapter = false;
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showLoading() {
        setRefreshLayout(binding.refreshLayout);
        // Rolls back the increment made in onLoadMore for pages after the first. For example, a
        // load-more from page 2 to 3 goes back to 2, so the next load-more asks for 3 again.
        if (page == 1) {
            //do nothing
        } else {
            page--;
        }
    }

    @Override
    public void showEmptyCode(EmptyBean empty, int id) {
        List<ProjectListBean.DataBean> data = adapter.getData();
        for (int index = 0; index < data.size(); index++) {
            if (data.get(index).getId() == id) {
                adapter.remove(index);
                break;
            }
        }
    }

    @Override
    public void loadData() {

    }

    private void refreshAdapterData() {
        // On page 1 the list is replaced, or cleared when the response is empty. On later pages
        // rows are appended. For example, an empty page 4 sets page back to 3 and leaves the rows
        // as they are.
        if (page == 1) {
            if (projectList == null || projectList.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(projectList);
            }
        } else {
            if (projectList == null || projectList.size() == 0) {
                // Always true in this branch, so an empty later page always steps back by one.
                if (page != 1) {
                    page--;
                }
            } else {
                adapter.getData().addAll(projectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void reload() {

    }
}
