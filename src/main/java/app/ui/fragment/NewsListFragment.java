/*
 * Shows one paged news feed in a pull-to-refresh list, with the feed chosen by type before setup.
 * requestData passes page and type to the presenter. Its answers arrive in showNews, carrying a
 * page of items, or in showResult, carrying a status and message, and both stop any running
 * refresh or load-more spinner. The page counter returns to 1 on loadData or refresh and rises
 * before each load-more. It is stepped back when a later page comes back empty or showResult
 * arrives, so the next load-more asks for that page again. Tapping a row opens NewsDetailActivity
 * with the row's id.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.activity.NewsDetailActivity;
import com.obmetia.architect.adapter.NewsRvAdapter;
import com.obmetia.architect.bean.NewsBean;
import com.obmetia.architect.presenter.NewsPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.NewsListFragmentBinding;
import app.ui.view.NewsView;
import app.base.BaseFragment;
import app.core.lib.util.ActivityUtils;
import app.scroll.helper.ScrollableView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知公告-列表
 */
public class NewsListFragment extends BaseFragment<NewsListFragmentBinding, NewsPresenter<NewsView>, NewsView> implements OnRefreshLoadMoreListener,
        NewsView, BaseQuickAdapter.OnItemChildClickListener, ScrollableView {
    /**
     * Feed selector sent to loadNews; requestData only sends a request for values 1 and 2.
     */
    public int type;
    /**
     * Holds the items from the most recent response, not the whole list shown; an empty list means
     * nothing has arrived yet, which onReady checks.
     */
    public List<NewsBean.ListBean> list;
    public NewsRvAdapter adapter;
    public MyGridLayoutManager layoutManager;
    public int pageIndex;
    /**
     * One-based number of the page last requested or being requested.
     */
    public int page;
    public int pendingId;

    public static NewsListFragment newInstance() {
        Bundle args = new Bundle();
        NewsListFragment f = new NewsListFragment();
        f.setArguments(args);
        return f;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean isNeedLoad() {
        return super.isNeedLoad();
    }

    @Override
    public View getScrollableView() {
        return binding.recyclerView;
    }

    @Override
    protected void initView() {
        needLoad = false;
        list = new ArrayList<>();
        // A type 2 feed loads as soon as its view is set up; other types wait for onReady from the
        // hosting tab.
        if (type == 2) {
            loadData();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        adapter = new NewsRvAdapter(R.layout.news_list_item);
        layoutManager = new MyGridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The clicked row is looked up in the adapter's own data, which holds every page
                // appended so far.
                NewsBean.ListBean bean = adapter.getData().get(position);
                startActivity(new Intent(context, NewsDetailActivity.class).putExtra("id", bean.getId())
                        .putExtra("title", getString(R.string.news_detail)));
            }
        });
    }

    @Override
    public void loadData() {
        // Resetting to 1 makes updateList replace the adapter data instead of appending.
        page = 1;
        requestData();
    }

    @Override
    public void reload() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 3 reports pendingId with status 2.
        if (requestCode == 1) {
            if (resultCode == 3) {
                onResultCode(pendingId, 2);
            }
        } else if (requestCode == 1) {
            if (resultCode == 3) {
                int status = data.getIntExtra("status", -1);
                int id = data.getIntExtra("id", -1);
                onResultCode(id, status);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onResultCode(int id, int status) {
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            default:
                break;
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; updateList or showResult lowers it again if the
        // page yields nothing.
        page++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onReady() {
        super.onReady();
        // The empty-list check stops a revisited tab from refetching; a null list also skips the
        // load.
        if (null != list && list.size() == 0) {
            loadData();
        }
    }

    public void jumpToLogin() {
        ActivityUtils.toLogin(getActivity());
    }

    @Override
    public void showNews(NewsBean bean) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        // The new page replaces the field, and updateList then decides whether to replace or
        // append it in the adapter.
        list = bean.getList();
        updateList();
        setAdapterData(adapter, getString(R.string.news_nothing), R.drawable.icon_order_none);
    }

    /**
     * Example: on page 3 an empty response sets page back to 2 and leaves the adapter as it was,
     * so the next load-more requests page 3 again. On page 1 an empty response clears the adapter
     * instead.
     */
    private void updateList() {
        if (page == 1) {
            if (list == null || list.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.setNewData(list);
        } else {
            if (list == null || list.size() == 0) {
                // nothing more to load: step the page back
                if (page != 1) {
                    page--;
                }
                return;
            }
            // Later pages are appended to the adapter's existing data, and notifyDataSetChanged
            // then redraws the whole list.
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public NewsListFragmentBinding createBinding() {
        return NewsListFragmentBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public NewsPresenter<NewsView> createPresenter() {
        return new NewsPresenter();
    }

    private void requestData() {
        // With no presenter attached the call returns without requesting, leaving any spinner
        // running.
        if (null == presenter) {
            return;
        }
        if (type == 2) {
            ((NewsPresenter) presenter).loadNews(page, type);
        } else if (type == 1) {
            ((NewsPresenter) presenter).loadNews(page, type);
        }
    }

    /**
     * Returns this so the call can be chained while building the page list.
     */
    public BaseFragment setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    @Override
    public void showResult(String status, String message) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        // Stepping back means a failed load-more on page 2 leaves page at 1, so the next load-more
        // asks for page 2 again; page 1 is never lowered.
        if (page != 1) {
            page--;
        }
    }
}
