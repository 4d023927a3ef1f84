/*
 * Shows one status-filtered, paged list of material records and opens the matching detail or
 * confirm screen when a row or its action button is tapped. setFilter stores the status and
 * refresh flag that initView reads, and initView also needs the adapter that initData creates.
 * Each load goes through loadMaterials to the presenter with the current pageIndex and status. The
 * presenter answers through showAppliances, which hands the page to applyData: page 1 replaces the
 * list and later pages are appended. Refresh, matching screen results and an empty list all
 * restart at page 1 through isNeedLoad.
 */
package app.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.activity.TaskDetailActivity;
import com.obmetia.architect.activity.WorkComfirmActivity;
import com.obmetia.architect.adapter.GetAndReturnMaterialRvAdapter;
import com.obmetia.architect.bean.AppliancesBean;
import com.obmetia.architect.presenter.GetAndReturnMaterialPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.ui.binding.GetAndReturnMaterialBinding;
import app.ui.dialog.CommonDialog;
import app.ui.view.AppliancesView;

import java.util.List;

public class GetAndReturnMaterialFragment extends BaseFragment<GetAndReturnMaterialBinding, GetAndReturnMaterialPresenter<AppliancesView>, AppliancesView> implements OnRefreshLoadMoreListener, AppliancesView, BaseQuickAdapter.OnItemChildClickListener {

    private MyGridLayoutManager layoutManager;
    private GetAndReturnMaterialRvAdapter adapter;
    /**
     * 1-based page to request. onLoadMore raises it, and it steps back when a later page comes
     * back empty or showLoading runs, so the next load more asks for the same page again.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Status filter sent with every request and compared against the received and returned strings
     * to decide which screen a row opens.
     */
    private String status;
    /**
     * When true, initView starts a load at once; otherwise loading waits for onReady, refresh or
     * load more.
     */
    private boolean needRefresh;
    /**
     * Last page returned by the presenter; it stays null until the first response, which onReady
     * treats as nothing loaded yet.
     */
    private List<AppliancesBean.DataBean> dataList;
    private CommonDialog dialogHelper;

    @Override
    public GetAndReturnMaterialBinding createBinding() {
        return GetAndReturnMaterialBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void initView() {
        // Starts paging from the first page; adapter must already exist here because setType is
        // called on it next.
        pageIndex = 1;
        adapter.setType(status);
        if (needRefresh) {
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
        adapter = new GetAndReturnMaterialRvAdapter(R.layout.task_list_item);
        // A single-column grid, so rows stack like a plain vertical list.
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's own adapter field, not the callback parameter of the
                // same name.
                AppliancesBean.DataBean dataBean = GetAndReturnMaterialFragment.this.adapter.getData().get(position);
                // Only the received and returned statuses open a screen; for any other status a
                // tap does nothing. Both use request code 1, which onActivityResult answers with a
                // reload when the screen returns result code 1.
                if (context.getString(R.string.received).equals(status)) {
                    startActivityForResult(
                            new Intent(context, TaskDetailActivity.class)
                                    .putExtra("title", getString(R.string.material_get_title))
                                    .putExtra("type", 5)
                                    .putExtra("taskId", dataBean.getId())
                                    .putExtra("workId", dataBean.getConstruction().getId())
                                    .putExtra("projectId", dataBean.getProject().getId()), 1);
                } else if (context.getString(R.string.returned).equals(status)) {
                    startActivityForResult(
                            new Intent(context, WorkComfirmActivity.class)
                                    .putExtra("title", getString(R.string.material_return_title))
                                    .putExtra("type", 3)
                                    .putExtra("taskId", dataBean.getId())
                                    .putExtra("workId", dataBean.getConstruction().getId())
                                    .putExtra("projectId", dataBean.getProject().getId()), 1);
                }
            }
        });
        setAdapterData(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list when a started screen reports a change
        if (requestCode == 3) {
            if (resultCode == 3) {
                isNeedLoad();
            }
        } else if (requestCode == 4) {
            if (resultCode == 4) {
                isNeedLoad();
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                isNeedLoad();
            }
        }
    }

    @Override
    public boolean onItemChildClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        final AppliancesBean.DataBean dataBean = this.adapter.getData().get(position);
        int id = view.getId();
        // Only the agree_tv button is handled, and the action is chosen by its visible label: the
        // return-apply confirm screen opens only when the trimmed text equals the return_apply
        // string.
        if (id == R.id.agree_tv) {
            TextView textView = (TextView) view;
            String operation = textView.getText().toString().trim();
            if (getString(R.string.return_apply).equals(operation)) {
                startActivityForResult(
                        new Intent(context, WorkComfirmActivity.class)
                                .putExtra("title", getString(R.string.material_return_apply_title))
                                .putExtra("type", 2)
                                .putExtra("taskId", dataBean.getId())
                                .putExtra("workId", dataBean.getConstruction().getId())
                                .putExtra("projectId", dataBean.getProject().getId()), 1);
            }
        }
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Without a presenter nothing is requested. An empty list restarts at page 1 instead of
        // asking for page 2; otherwise the page advances, e.g. from 2 to 3, before loading.
        if (presenter != null) {
            if (adapter.getData().size() == 0) {
                isNeedLoad();
            } else {
                pageIndex++;
                loadMaterials();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isNeedLoad();
    }

    private void loadMaterials() {
        if (presenter != null) {
            presenter.loadAppliances(pageIndex, status);
        }
    }

    /**
     * Must be called before the fragment's views are initialised, because initView reads both
     * values; returns this so it can be chained after construction.
     */
    public GetAndReturnMaterialFragment setFilter(String status, boolean needRefresh) {
        this.status = status;
        this.needRefresh = needRefresh;
        return this;
    }

    @Override
    public void onReady() {
        // Loads when nothing has arrived yet or the list is empty, so a list that is already
        // filled is kept when the fragment becomes ready again.
        if (dataList == null || adapter.getData().size() == 0) {
            isNeedLoad();
        }
    }

    @Override
    public boolean isNeedLoad() {
        // Every full reload goes back to page 1 so applyData replaces rather than appends; the
        // return value is always false.
        pageIndex = 1;
        loadMaterials();
        return false;
    }

    @Override
    public GetAndReturnMaterialPresenter<AppliancesView> createPresenter() {
        return new GetAndReturnMaterialPresenter();
    }

    @Override
    public void showAppliances(AppliancesBean data) {
        setRefreshLayout(binding.refreshLayout);
        dataList = data.getData();
        applyData();
    }

    @Override
    public void showLoading() {
        setRefreshLayout(binding.refreshLayout);
        // Steps pageIndex back by one unless it is already on page 1, which undoes the increment
        // made by onLoadMore.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    /**
     * 加载数据
     */
    private void applyData() {
        // Page 1 replaces the whole list, and an empty page 1 clears it so rows from an earlier
        // load go away. Later pages append. An empty later page adds nothing and rolls pageIndex
        // back, e.g. 3 to 2, so the next load more requests page 3 again.
        if (pageIndex == 1) {
            if (dataList == null || dataList.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(dataList);
            }
        } else {
            if (dataList == null || dataList.size() == 0) {
                if (pageIndex != 1) {
                    pageIndex--;
                }
            } else {
                adapter.getData().addAll(dataList);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
