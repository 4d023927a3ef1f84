/*
 * Shows a paged, searchable stock list filtered by one of two categories, material or tool. The
 * search text, category and page number live in fields, and requestStockData passes all three to
 * the presenter, which answers through showStock. showStock hands that page's items to
 * refreshList, which replaces the list on page 1 and appends on later pages. Pull-to-refresh, the
 * keyboard search key and choosing a category from the bottom popup all restart at page 1.
 * Load-more moves the page index forward, and the index is stepped back when a later page comes
 * back empty.
 */
package com.obmetia.architect.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.StockRvAdapter;
import com.obmetia.architect.bean.MineAboutBean;
import com.obmetia.architect.bean.StockBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.StockPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.binding.ActivityStockBinding;
import app.dialog.ConfirmPopWindow;
import app.ui.view.StockView;

import java.util.ArrayList;
import java.util.List;

public class StockActivity extends BaseActivity<ActivityStockBinding, StockPresenter<StockView>, StockView>
        implements StockView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, ConfirmPopWindow.OnPopClickListener {

    /**
     * The page index is 1-based. loadFirstPage sets it to 1 and onLoadMore raises it; refreshList
     * lowers it when a later page has no data, and showLoading lowers it on any page after the
     * first.
     */
    public int pageIndex;// 当前第几页
    /**
     * Holds the category value set by setCategory; it is compared with R.string.material to choose
     * which titles are shown.
     */
    public String category;
    /**
     * Updated on every keystroke but only sent to the presenter when a request is made.
     */
    public String searchKeyword;
    public View headerView;
    public TextView numberTextView, titleTextView;
    public ConfirmPopWindow popWindow;// 分类选择选项
    public StockRvAdapter adapter;
    public ArrayList<MineAboutBean> categoryItems;// 分类选择选项
    /**
     * Holds only the items of the latest response; refreshList merges them into the adapter's
     * data.
     */
    public List<StockBean.DataBean> dataList;

    /**
     * 请求加载数据
     */
    private void requestStockData() {
        // Without a presenter the request is skipped silently, so the page index may already have
        // moved with no data coming back.
        if (presenter != null) {
            presenter.searchStock(pageIndex, searchKeyword, category);
        }
    }

    /**
     * 搜索
     */
    private void initSearchView() {
        binding.searchRl.selectLl.setVisibility(View.VISIBLE);
        binding.searchRl.inputEt.setHint(getString(R.string.dataBank_search_hint));
        // 监听搜索
        binding.searchRl.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Trimming means text that differs only by leading or trailing spaces produces
                    // the same query.
                    searchKeyword = charSequence.toString().trim();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // 搜索键盘事件
        binding.searchRl.inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action is handled; any other action, or an exception, falls
                // through to return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) try {
                    InputMethodManager manager = ((InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    // The keyword is already up to date from the text watcher, so a search only
                    // needs to restart at page 1.
                    loadFirstPage();
                    return true;
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
                return false;
            }
        });
    }

    /**
     * 初始化头部
     */
    private void initHeaderView() {
        // The header is inflated without a parent and is attached to the adapter further down.
        headerView = View.inflate(context, R.layout.stock_detail_header, null);
        numberTextView = headerView.findViewById(R.id.number_tv);
        numberTextView.setText(getString(R.string.stock_number_title));
        titleTextView = headerView.findViewById(R.id.title_tv);

        adapter.setHeaderView(headerView);
        // Sets the default category to material without requesting data. It must run after
        // titleTextView is found, because setCategory writes into it.
        setCategory(context.getString(R.string.material));
    }

    /**
     * 刷新列表数据
     */
    private void refreshList() {
        // A first-page result replaces the whole list; an empty or null first page clears the old
        // rows instead.
        if (pageIndex == 1) {
            if (dataList == null || dataList.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.setNewData(dataList);
        } else {
            // An empty later page undoes the increment from onLoadMore. For example, if page 3 is
            // empty the index goes back to 2, so the next load-more asks for page 3 again.
            if (dataList == null || dataList.size() == 0) {
                if (pageIndex != 1) {
                    this.pageIndex--;
                }
                return;
            }
            adapter.getData().addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示选择筛选类型弹窗
     *
     * @param position 索引
     */
    private void showPopWindow(int position) {
        // The popup is built once. Its data and starting position are set only at creation, so
        // later opens reuse the same instance unchanged.
        if (popWindow == null) {
            popWindow = new ConfirmPopWindow(this);
            popWindow.setConfirmPopWindowClick(this);
            popWindow.setData(categoryItems, position);
        }
        popWindow.showAtBottom(binding.searchRl.getRoot());
    }

    /**
     * 设置分类类型
     *
     * @param info 值
     */
    private void setCategory(String info) {
        category = info;
        // Any value other than the material string is treated as the tool category.
        if (context.getString(R.string.material).equals(category)) {
            titleTextView.setText(context.getString(R.string.material_title));
            binding.searchRl.yearTv.setText(context.getString(R.string.material_text));
        } else {
            titleTextView.setText(context.getString(R.string.tool_title));
            binding.searchRl.yearTv.setText(context.getString(R.string.tool_text));
        }
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        // Each item's label is the display text, and its url field carries the category value that
        // onItemClickListener later passes to setCategory.
        categoryItems = new ArrayList<>();
        // 原材料
        categoryItems.add(new MineAboutBean(getString(R.string.material_text), 0).setUrl(getString(R.string.material)));
        // 工具机械
        categoryItems.add(new MineAboutBean(getString(R.string.tool_text), 0).setUrl(getString(R.string.tool)));

        initSearchView();

        Intent intent = getIntent();
        // The toolbar title comes from the "title" extra of the starting intent.
        setTextValue(binding.toolbar.titleTv, intent.getStringExtra("title"));

        loadFirstPage();
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);

        adapter = new StockRvAdapter(R.layout.stock_item);
        // A grid with a single column lays the items out as a plain vertical list.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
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
        // initHeaderView needs the adapter, so it has to run after the adapter is created and
        // bound.
        initHeaderView();
        getEmptyView(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);
    }

    public boolean loadFirstPage() {
        this.pageIndex = 1;
        requestStockData();
        return false;
    }

    @Override
    public void onItemClickListener(MineAboutBean bean, int pos) {
        // The chosen item's url field holds the category value, and the list is reloaded from page
        // 1 under the new category.
        setCategory(bean.getUrl());
        loadFirstPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // Stops the refresh indicator and steps the page index back on any page after the first,
        // for example from 4 to 3, so the same page can be asked for again.
        finishRefreshing(binding.refreshLayout);
        if (pageIndex != 1) {
            this.pageIndex--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPage();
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
        if (this.presenter != null) {
            // When the list is empty, load-more requests page 1 instead of moving on to page 2.
            if (adapter.getData().size() != 0) {
                this.pageIndex++;
                requestStockData();
            } else {
                loadFirstPage();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_ll:// 选择分类
                // Position 0 is the material entry, the first one added to categoryItems, and it
                // only takes effect the first time the popup is built.
                showPopWindow(0);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();

    }

    // 数据返回后更新列表
    @Override
    public void showStock(StockBean stockBean) {
        // The refresh or load-more indicator is stopped before the list is updated, whichever of
        // the two started the request.
        finishRefreshing(binding.refreshLayout);
        dataList = stockBean.getData();
        refreshList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public StockPresenter createPresenter() {
        return new StockPresenter<>();
    }

    @Override
    public ActivityStockBinding createBinding() {
        return ActivityStockBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onDismissed() {

    }

}
