/*
 * Shows one category of material or tool items as a paged, selectable list, and pushes every
 * change in selection to an optional SelectionListener. A caller first sets the query fields
 * through configure, then initData builds the refresh layout, adapter and header, and initView or
 * onReady starts the first request. Every request goes through search or onLoadMore into
 * fetchData, which uses queryMode to pick a presenter call. Each show callback stores the received
 * page in products and hands it to applyProducts, which either replaces the adapter's list or
 * appends to it, based on pageIndex.
 */
package app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.MaterialDetailRvAdapter;
import com.obmetia.architect.bean.MaterialListBean;
import com.obmetia.architect.bean.MaterialListCommonBean;
import com.obmetia.architect.bean.MaterialListTaskBean;
import com.obmetia.architect.bean.OrderListBean;
import com.obmetia.architect.bean.PlanProductBean;
import com.obmetia.architect.bean.ProductsBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.MaterialListPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.ui.binding.FragmentMaterialListBinding;
import app.ui.view.MaterialListView;
import app.core.lib.util.ActivityUtils;

import java.util.List;

public class MaterialDetailFragment extends
        BaseFragment<FragmentMaterialListBinding, MaterialListPresenter<MaterialListView>, MaterialListView>
        implements OnRefreshLoadMoreListener, MaterialListView, BaseQuickAdapter.OnItemChildClickListener {

    public MaterialDetailRvAdapter adapter;
    public MyGridLayoutManager layoutManager;
    public String orderBy;
    public String listTag;
    public String keyword;
    public String listType;
    public boolean selectable;
    public boolean allSelected;
    /**
     * One-based page counter shared by search, onLoadMore, applyProducts and showLoading; the
     * value 1 means the adapter's list is replaced rather than extended.
     */
    public int pageIndex;
    public int categoryId;
    /**
     * Chooses the request in fetchData and whether paging is enabled in initData.
     */
    public int queryMode;
    public int planId;
    public int subId;
    public int dataType;
    public boolean loadOnStart;
    public boolean loading;
    /**
     * Last page received from the presenter, not the full list; the adapter's data holds the
     * accumulated rows.
     */
    public List<ProductsBean> products;
    public SelectionListener listener;

    /**
     * Only queryMode values 0, 1, 2, 4 and 5 send a request; any other value leaves the list
     * unchanged. Mode 1 passes planId and subId but no page number, and mode 5 passes dataType
     * instead of planId.
     */
    private void fetchData() {
        if (queryMode == 0) {
            presenter.loadCommonList(pageIndex, listType, keyword, orderBy);
        } else if (queryMode == 1) {
            presenter.loadTaskList(planId, subId, listType, keyword, orderBy);
        } else if (queryMode == 2) {
            presenter.loadPlanProductList(planId, pageIndex, listType, keyword, orderBy);
        } else if (queryMode == 4) {
            presenter.loadPlanProducts(planId, pageIndex, listType, keyword, orderBy);
        } else if (queryMode == 5) {
            presenter.loadApplianceTasks(dataType, pageIndex, listType, keyword, orderBy);
        }
    }

    /**
     * Stores the query settings and returns this so calls can be chained. initData reads listTag
     * and queryMode, and fetchData reads the rest, so call this before those run.
     */
    public MaterialDetailFragment configure(String listType, String orderBy,
            String listTag, String keyword, boolean selectable, boolean loadOnStart, BaseActivity activity,
            int categoryId, int queryMode, int planId, int subId, int dataType) {
        this.keyword = keyword;
        this.listType = listType;
        this.orderBy = orderBy;
        this.listTag = listTag;
        this.selectable = selectable;
        this.loadOnStart = loadOnStart;
        this.activity = activity;
        this.categoryId = categoryId;
        this.queryMode = queryMode;
        this.planId = planId;
        this.subId = subId;
        this.dataType = dataType;
        return this;
    }


    /**
     * Returns null until initData has created the adapter; after that it returns the adapter's
     * live list, including each item's selection flag.
     */
    public List<ProductsBean> getProducts() {
        if (adapter == null) {
            return null;
        }
        return adapter.getData();
    }

    /**
     * Starts at page 1 with the keyword passed to configure, but only when loadOnStart is set.
     */
    @Override
    public void initView() {
        loading = false;
        if (loadOnStart) {
            search(keyword);
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Modes 1 and 5 have load-more turned off, so onLoadMore is not triggered for them.
        if (queryMode == 5 || queryMode == 1) {
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
        }
        binding.refreshLayout.setEnableRefresh(true);

        adapter = new MaterialDetailRvAdapter(R.layout.material_detail_item);
        adapter.setCategoryName(listTag);
        adapter.setOnItemChildClickListener(this);
        layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(15);

        binding.recyclerView.setAdapter(adapter);
        addHeader();
        // Tapping a row flips that item's selection flag, redraws the whole list and reports the
        // full list, not only the selected items.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialDetailFragment.this.adapter.getData().get(position)
                        .setSelect(!MaterialDetailFragment.this.adapter.getData().get(position).isSelect());
                MaterialDetailFragment.this.adapter.notifyDataSetChanged();
                notifySelection(categoryId, MaterialDetailFragment.this.adapter.getData());
            }
        });
    }

    /**
     * Any listType that is not equal to the material string, including null, gets the tool title.
     */
    private void addHeader() {
        View headerView = View.inflate(context, R.layout.material_list_header, null);
        TextView titleTv = headerView.findViewById(R.id.title_tv);
        if (getString(R.string.material).equals(listType)) {
            titleTv.setText(context.getString(R.string.material_title) + getString(R.string.material_list_header_right));
        } else {
            titleTv.setText(context.getString(R.string.tool_title) + getString(R.string.material_list_header_right));

        }
        adapter.setHeaderView(headerView);
    }

    /**
     * Runs a fresh search with an empty keyword when no page has arrived yet or the list is empty;
     * the adapter must already exist, so initData has to run first.
     */
    @Override
    public void onReady() {
        if (products == null || adapter.getData().size() == 0) {
            search("");
        }
    }

    @Override
    public MaterialListPresenter<MaterialListView> createPresenter() {
        return new MaterialListPresenter<>();
    }

    @Override
    public FragmentMaterialListBinding createBinding() {
        return FragmentMaterialListBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void showMaterialList(MaterialListBean bean) {

    }

    @Override
    public void showMaterialListCommon(MaterialListCommonBean bean) {
        setRefreshLayout(binding.refreshLayout);
        products = bean.getProducts().getData();
        applyProducts();
    }

    @Override
    public void showOrderList(OrderListBean bean) {
        setRefreshLayout(binding.refreshLayout);
    }

    @Override
    public void showMaterialListTask(MaterialListTaskBean bean) {
        setRefreshLayout(binding.refreshLayout);
        products = bean.getProducts();
        applyProducts();
    }

    @Override
    public void showPlanProduct(PlanProductBean bean) {
        setRefreshLayout(binding.refreshLayout);
        products = bean.getData().getData();
        applyProducts();
    }


    /**
     * Page 1 replaces the list, or clears it when the page is empty, and reports the selection. A
     * later page is appended. When a later page comes back empty, the counter is moved back: if
     * page 3 is empty, pageIndex returns to 2, so the next load-more asks for page 3 again.
     */
    private void applyProducts() {
        if (pageIndex == 1) {
            if (products == null || products.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                notifySelection(categoryId, adapter.getData());
            } else {
                adapter.setNewData(products);
                notifySelection(categoryId, adapter.getData());
            }
        } else {
            if (products == null || products.size() == 0) {
                if (pageIndex != 1) {
                    pageIndex--;
                }
            } else {
                adapter.getData().addAll(products);
                adapter.notifyDataSetChanged();
                notifySelection(categoryId, adapter.getData());
            }
        }
    }


    /**
     * Undoes the increment made by onLoadMore, so a page-2 request leaves pageIndex at 1 and the
     * same page is requested next time.
     */
    @Override
    public void showLoading() {
        setRefreshLayout(binding.refreshLayout);
        if (pageIndex != 1) {
            pageIndex--;
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
        return false;
    }

    /**
     * Does nothing while the list is empty; otherwise it advances to the next page before
     * fetching.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter == null) {
            return;
        }
        if (adapter.getData().size() != 0) {
            pageIndex++;
            fetchData();
        }
    }


    @Override
    public void beforeDestroy() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        search(keyword);
    }

    /**
     * Storing the keyword lets onRefresh repeat the same query later.
     */
    public void search(String keyword) {
        pageIndex = 1;
        this.keyword = keyword;
        fetchData();
    }

    /**
     * The flag flips on each call and does not look at the items' current state. Two calls
     * therefore select every item and then clear every item, whatever the user has tapped in
     * between.
     */
    public void toggleSelectAll() {
        if (adapter == null) {
            return;
        }
        allSelected = !allSelected;
        List<ProductsBean> list = adapter.getData();
        for (int i = 0;
                i < list.size();
                i++) {
            list.get(i).setSelect(allSelected);
        }
        adapter.notifyDataSetChanged();
        notifySelection(categoryId, adapter.getData());
    }


    /**
     * Receives the category id passed to configure, together with the adapter's whole list;
     * callers filter by isSelect themselves.
     */
    public interface SelectionListener {

        void onSelectionChanged(int categoryId, List<ProductsBean> products);
    }

    private void notifySelection(int categoryId, List<ProductsBean> products) {
        if (listener != null) {
            listener.onSelectionChanged(categoryId, products);
        }
    }

    public void dismissKeyboard() {
        ActivityUtils.hideSoftInput(getActivity());
    }

    @Override
    public void afterInit() {

    }


    /**
     * Returns this so it can be chained after configure.
     */
    public MaterialDetailFragment setListener(SelectionListener listener) {
        this.listener = listener;
        return this;
    }

    public SelectionListener getListener() {
        return listener;
    }
}
