/*
 * Shows a paged, pull-to-refresh list of performance records, filtered by one of nine year, month
 * or week options. page and selectedUrl form the shared request state: loadFirstPage resets page
 * to 1, load-more raises it, and every request sends both values to presenter.loadPerformance.
 * showPerformance replaces the list on page 1 and appends on later pages. When a later page comes
 * back empty it steps page back, so the next load-more asks for the same page again. The filter
 * popup is built on first use, and choosing an item stores its URL parameter, relabels the three
 * filter tabs and reloads from page 1.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.PerformanceRvAdapter;
import com.obmetia.architect.bean.MineAboutBean;
import com.obmetia.architect.bean.PerformanceBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.PerformancePresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ActivityPerformanceBinding;
import app.ui.view.PerformanceView;
import app.dialog.ConfirmPopWindow;

import java.util.ArrayList;
import java.util.List;

public class PerformanceActivity extends BaseActivity<ActivityPerformanceBinding, PerformancePresenter<PerformanceView>, PerformanceView> implements PerformanceView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, ConfirmPopWindow.OnPopClickListener {

    public PerformanceRvAdapter adapter;
    /**
     * Holds only the latest response page; it is overwritten each time and never merged here.
     */
    public List<PerformanceBean.DataBean> performanceData;
    /**
     * Starts at the int default 0 until initPage calls loadFirstPage.
     */
    public int page; //接口请求页码
    /**
     * Stays null until a filter item is chosen, so the first load sends null.
     */
    public String selectedUrl; //接口URL中请求参数

    /**
     * 筛选项：年
     */
    public ArrayList<MineAboutBean> yearItems;
    /**
     * 筛选项：月
     */
    public ArrayList<MineAboutBean> monthItems;
    /**
     * 筛选项：周
     */
    public ArrayList<MineAboutBean> weekItems;
    /**
     * 筛选UI集合
     */
    public ArrayList<TextView> filterViews;
    /**
     * 筛选默认显示的字符串集合
     */
    public ArrayList<String> filterTitles;
    /**
     * 筛选弹窗
     */
    public ConfirmPopWindow filterPopup;

    @Override
    public void onPageInit() {
        super.onPageInit();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        adapter = new PerformanceRvAdapter(R.layout.performance_item);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1, 1, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 15 off-screen item views cached by the RecyclerView.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Shown whenever the adapter holds no rows, including after a page-1 reply with no data.
        getEmptyView(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {
        // Stops the refresh indicator and undoes a load-more increment. Example: page 3 drops to
        // 2, while page 1 stays at 1.
        finishRefreshing(binding.refreshLayout);
        if (page != 1) {
            page--;
        }
    }

    private void loadData() {
        // Nothing is requested before the presenter exists.
        if (presenter != null) {
            presenter.loadPerformance(page, selectedUrl);
        }
    }

    /**
     * Always returns false, and the shown callers ignore the value.
     */
    public boolean loadFirstPage() {
        page = 1;
        loadData();
        return false;
    }

    @Override
    public PerformancePresenter createPresenter() {
        return new PerformancePresenter<PerformanceView>();
    }

    @Override
    public ActivityPerformanceBinding createBinding() {
        return ActivityPerformanceBinding.inflate(LayoutInflater.from(this));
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
        initFilters();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        setTextValue(binding.toolbar.titleTv, title);
        // First request: page 1 with selectedUrl still null.
        loadFirstPage();
    }

    @Override
    public void showPerformance(PerformanceBean data) {
        finishRefreshing(binding.refreshLayout);
        // A null list here is handled by updateList's null checks.
        performanceData = data.getData();
        updateList();
    }

    /**
     * 加载或刷新页面显示
     */
    private void updateList() {
        // On page 1 an empty reply clears the old rows so the empty view shows; otherwise
        // setNewData replaces them.
        if (page == 1) { //刷新页面数据
            if (performanceData == null || performanceData.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewData(performanceData);
            }
        } else {//加载更多
            if (performanceData == null || performanceData.size() == 0) {
                // Page is never 1 inside this branch, so an empty later page always steps back.
                // Example: page 4 comes back empty, page becomes 3, and the next load-more asks
                // for 4 again.
                if (page != 1) {
                    page--;
                }
            } else {
                // Appends in place to the adapter's own list and then redraws all rows.
                adapter.getData().addAll(performanceData);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化筛选项
     */
    private void initFilters() {
        // Builds three options for each group, each with a title, an index from 0 to 2 and a URL
        // parameter taken from string resources.
        filterViews = new ArrayList<>();
        filterTitles = new ArrayList<>();
        yearItems = new ArrayList<>();
        monthItems = new ArrayList<>();
        weekItems = new ArrayList<>();
        yearItems.add(new MineAboutBean(getString(R.string.year_one), 0).setUrl(getString(R.string.year_one_type)));
        yearItems.add(new MineAboutBean(getString(R.string.year_two), 1).setUrl(getString(R.string.year_two_type)));
        yearItems.add(new MineAboutBean(getString(R.string.year_three), 2).setUrl(getString(R.string.year_three_type)));
        monthItems.add(new MineAboutBean(getString(R.string.month_one), 0).setUrl(getString(R.string.month_one_type)));
        monthItems.add(new MineAboutBean(getString(R.string.month_two), 1).setUrl(getString(R.string.month_two_type)));
        monthItems.add(new MineAboutBean(getString(R.string.month_three), 2).setUrl(getString(R.string.month_three_type)));
        weekItems.add(new MineAboutBean(getString(R.string.week_one), 0).setUrl(getString(R.string.week_one_type)));
        weekItems.add(new MineAboutBean(getString(R.string.week_two), 1).setUrl(getString(R.string.week_two_type)));
        weekItems.add(new MineAboutBean(getString(R.string.week_three), 2).setUrl(getString(R.string.week_three_type)));
        //筛选UI
        filterViews.add(binding.yearTv);
        // Index i in filterViews and filterTitles must match group index i (0 year, 1 month, 2
        // week) used by openFilterPopup and onItemClickListener.
        filterViews.add(binding.monthTv);
        filterViews.add(binding.weekTv);
        //筛选默认显示的字符串
        filterTitles.add(getString(R.string.select_year));
        filterTitles.add(getString(R.string.select_month));
        filterTitles.add(getString(R.string.select_week));
    }

    /**
     * 展示筛选弹窗
     */
    private void openFilterPopup(int index) {
        // The popup is created once and this activity is registered as its click listener; later
        // opens reuse it.
        if (filterPopup == null) {
            filterPopup = new ConfirmPopWindow(PerformanceActivity.this);
            filterPopup.setConfirmPopWindowClick(this);
            showFilterPopup(index);
        } else {
            showFilterPopup(index);
        }
    }

    /**
     * 展示弹窗内数据
     */
    private void showFilterPopup(int index) {
        // An index outside 0–2 shows the popup with whatever data it held before.
        if (index == 0) {
            filterPopup.setData(yearItems, index);
        } else if (index == 1) {
            filterPopup.setData(monthItems, index);
        } else if (index == 2) {
            filterPopup.setData(weekItems, index);
        }
        filterPopup.showAtBottom(binding.tabLl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.year_ll:
                openFilterPopup(0);
                break;
            case R.id.month_ll:
                openFilterPopup(1);
                break;
            case R.id.week_ll:
                openFilterPopup(2);
                break;
            default:
                // Ids not handled here fall through to the base onClick.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onItemClickListener(MineAboutBean data, int position) {
        // Only one selectedUrl is kept, so a new choice replaces any earlier filter from another
        // group.
        selectedUrl = data.getUrl();
        for (int i = 0; i < filterViews.size(); i++) {
            // The callback's position is matched against the label indices. The matching label
            // shows the chosen title and the other two go back to their prompts, so only one
            // filter ever appears active.
            if (position == i) {
                setTextValue(filterViews.get(i), data.getTitle());
            } else {
                setTextValue(filterViews.get(i), filterTitles.get(i));
            }
        }
        loadFirstPage(); //点击之后刷新页面
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
            // When the list is empty, load-more restarts at page 1 instead of asking for page 2.
            if (adapter.getData().size() != 0) {
                page++;
                loadData();
            } else {
                loadFirstPage();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves child clicks unhandled.
        return false;
    }
}
