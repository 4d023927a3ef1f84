/*
 * Shows a paged, searchable list of warehouse records of one kind and lets the user approve,
 * reject, print or stock out each record. Requests go to the presenter with pageIndex, keyword and
 * type, and pages come back through showWarehouseRecord, where updateList replaces the list on
 * page 1 and appends on later pages. pageIndex is shared state: isNeedLoad resets it to 1,
 * onLoadMore raises it, and showLoading or an empty later page lowers it again. Approve and reject
 * results patch the matching row's status in place instead of reloading. configure must run before
 * initView, which reads type and loadOnStart.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.activity.StepPublishActivity;
import com.obmetia.architect.activity.TaskDetailActivity;
import com.obmetia.architect.activity.WorkComfirmActivity;
import com.obmetia.architect.adapter.WarehouseRecordRvAdapter;
import com.obmetia.architect.bean.PrintRecordBean;
import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.architect.bean.WarehouseRecordBean;
import com.obmetia.architect.presenter.WarehouseRecordPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.print.bluetooth.BluetoothPrinter;
import app.ui.binding.WarehouseRecordBinding;
import app.ui.dialog.CommonDialog;
import app.ui.view.WarehouseRecordView;

import java.util.List;

public class WarehouseRecordFragment extends BaseFragment<WarehouseRecordBinding,WarehouseRecordPresenter<WarehouseRecordView>, WarehouseRecordView> implements OnRefreshLoadMoreListener, WarehouseRecordView, BaseQuickAdapter.OnItemChildClickListener {
	/**
	 * keyword changes on every keystroke. type picks both the adapter's view type and the screen
	 * an item tap opens. pageIndex is 1-based.
	 */
	public String keyword;
	public int type,pageIndex;
	public boolean loadOnStart;

	/**
	 * Holds only the most recently received page; the adapter's data holds the accumulated list.
	 */
	public List<WarehouseRecordBean.DataBean> records;
	public MyGridLayoutManager layoutManager;
	public WarehouseRecordRvAdapter adapter;

	public CommonDialog confirmDialog;

	/**
	 * Every call restarts from page 1 and sends a request. The return value is always false.
	 */
	@Override
	public boolean isNeedLoad() {
		pageIndex = 1;
		requestRecords();
		return false;
	}

	private void requestRecords() {
		// With no presenter yet, the request is silently dropped.
		if (presenter != null) {
			presenter.loadRecords(pageIndex,keyword,type);
		}
	}


	/**
	 * Returns this so it can be chained at creation time.
	 */
	public WarehouseRecordFragment configure(int type, boolean loadOnStart) {
		this.type = type;
		this.loadOnStart = loadOnStart;
		return this;
	}


	@Override
	public void initData() {
		super.initData();

		binding.refreshLayout.setOnRefreshListener(this);
		binding.refreshLayout.setOnLoadMoreListener(this);
		binding.refreshLayout.setEnableLoadMore(true);
		binding.refreshLayout.setEnableRefresh(true);


		adapter = new WarehouseRecordRvAdapter(R.layout.warehouse_record_item);
		layoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setNestedScrollingEnabled(false);
		binding.recyclerView.setItemViewCacheSize(15);
		adapter.bindToRecyclerView(binding.recyclerView);
		adapter.setOnItemChildClickListener(this);


		//点击item
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

				// Reads from the fragment's adapter field, not from the callback parameter of the
				// same name.
				WarehouseRecordBean.DataBean item = (WarehouseRecordBean.DataBean) WarehouseRecordFragment.this.adapter.getData().get(position);
				// Type 0 opens TaskDetailActivity with type 7, and type 1 opens
				// WorkComfirmActivity with type 4. Any other type does nothing. Both use request
				// code 1, so a result code of 1 reloads page 1.
				if (type == 0) {
					//领用申请详情页
					startActivityForResult(new Intent(context, TaskDetailActivity.class).putExtra("title", getString(R.string.material_get_title)).putExtra("type", 7).putExtra
							("taskId", item.getId()).putExtra("workId", item.getConstruction().getId()).putExtra("projectId", item.getProject().getId()), 1);

				} else if (type == 1) {
					//归还申请详情页
					startActivityForResult(new Intent(context, WorkComfirmActivity.class).putExtra("title", getString(R.string.material_return_title)).putExtra("type", 4).putExtra
							("taskId", item.getId()).putExtra("workId", item.getConstruction().getId()).putExtra("projectId", item.getProject().getId()), 1);
				}

			}
		});


		// Passes the no-data text and icon to the base-class helper for this adapter.
		setAdapterData(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);

	}

	@Override
	 public WarehouseRecordBinding createBinding() {
		return WarehouseRecordBinding.inflate(LayoutInflater.from(context));
	}

	@Override
	public WarehouseRecordPresenter<WarehouseRecordView> createPresenter() {
		return new WarehouseRecordPresenter<>();
	}

	@Override
	public void initView() {


		binding.searchBar.inputEt.setHint(getString(R.string.select_project_search_hint));
		pageIndex = 1;
		// Relies on initData having already created adapter, or this line throws.
		adapter.setViewType(type);
		if (loadOnStart) {
			isNeedLoad();
		}

		bindSearchInput();

	}


	/**
	 * 搜索
	 */
	private void bindSearchInput() {
		//搜索
		binding.searchBar.inputEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					// Only the keyword is stored here, with no request sent. A later refresh or
					// load more still uses the new text, even if search is never pressed.
					keyword = s.toString().trim();
				} catch (Exception e) {
					MyApplication.reportException(e);
				}
			}


			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		binding.searchBar.inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				//判断是否是“搜索”键
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					//点击搜索后关闭键盘
					try {
						InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						if (imm.isActive()) {
							imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
						}
						// A search always starts again at page 1 with the current keyword.
						isNeedLoad();
						return true;
					} catch (Exception e) {
						MyApplication.reportException(e);
					}
				}
				return false;
			}
		});
	}

	@Override
	public void loadData() {

	}

	@Override
	public void reload() {

	}

	@Override
	public void onReady() {
		// Reloads when no page has arrived yet or the list is empty, so a fragment that already
		// has rows keeps them.
		if (records == null || adapter.getData().size() == 0) {
			isNeedLoad();
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request codes 1, 3 and 4, page 1 is reloaded only when the result code equals the
		// request code.
		if (requestCode == 3) {
			if (resultCode == 3) {
				isNeedLoad();
			}
		}else if (requestCode == 4){
			if (resultCode == 4) {
				isNeedLoad();
			}
		}else if (requestCode == 1) {
			if (resultCode == 1) {
				isNeedLoad();
			}
		} else if (requestCode == 5) {
			if (resultCode == 5){
				List<WarehouseRecordBean.DataBean> items = adapter.getData();
				// If the extra is missing, -1 is used, which matches only a row whose id is -1.
				int recordId = data.getIntExtra("recordId", -1);
				for (int i = 0; i < items.size(); i++) {
					WarehouseRecordBean.DataBean dataBean = items.get(i);
					if (dataBean.getId() == recordId) {
						// Setting output_num to 1 makes the stock-out check in onItemChildClick
						// fail for this row from now on.
						dataBean.setOutput_num(1);
						break;
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		WarehouseRecordBean.DataBean item = (WarehouseRecordBean.DataBean) WarehouseRecordFragment.this.adapter.getData().get(position);
		// The action depends on the button's visible text, compared against string resources.
		// refuse_tv means reject or print, and agree_tv means pass or stock out. Text matching
		// neither does nothing.
		switch (view.getId()) {
			case R.id.refuse_tv:
				String value = ((TextView) view).getText().toString().trim();
				if (getString(R.string.reject).equals(value)) {
					//拒绝
					showConfirmDialog(0,item.getId());
				} else if (getString(R.string.print).equals(value)) {
					//打印
					presenter.loadTaskDetail(item.getId(),item);
				}
				break;
			case R.id.agree_tv:
				String value1 = ((TextView) view).getText().toString().trim();
				if (getString(R.string.pass).equals(value1)) {
					//同意
					showConfirmDialog(1,item.getId());
				} else if (getString(R.string.stock_out).equals(value1)) {
					// Stock out opens only while output_num is 0. It uses request code 5 and
					// carries recordId so the result can find the row.
					if (item.getOutput_num() == 0) {
						//出库
						startActivityForResult(new Intent(context, StepPublishActivity.class)
								.putExtra("title",value1)
								.putExtra("projectId",item.getProject().getId())
								.putExtra("taskName",item.getTask().getName())
								.putExtra("recordId",item.getId()),5);
					}
				}
				break;
		}

		// Always returns false.
		return false;
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		if (presenter != null) {
			// Example: with 10 rows loaded, pageIndex goes from 1 to 2 and page 2 is requested.
			// With no rows, page 1 is loaded instead.
			if (adapter.getData().size() != 0) {
				pageIndex++;
				requestRecords();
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
	public void showWarehouseRecord(WarehouseRecordBean dateBean) {
		setRefreshLayout(binding.refreshLayout);
		// Replaces records with the new page. Whether it replaces or extends the list is decided
		// by pageIndex in updateList.
		records = dateBean.getData();
		updateList();
	}

	/**
	 * 同意成功
	 */
	@Override
	public void showWarehouseEmpty(EmptyBean bean, int position) {
		showToast(getString(R.string.operate_success));
		List<WarehouseRecordBean.DataBean> data = adapter.getData();
		for (int i = 0; i < data.size(); i++) {
			WarehouseRecordBean.DataBean dataBean = data.get(i);
			// The position argument is compared with record ids, not list indices. Only the first
			// match is updated.
			if (dataBean.getId() == position){
				dataBean.setStatus(getString(R.string.approved));
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * 拒绝成功
	 */
	@Override
	public void showWarehouseError(EmptyBean bean, int position) {
		showToast(getString(R.string.operate_success));
		List<WarehouseRecordBean.DataBean> data = adapter.getData();
		for (int i = 0; i < data.size(); i++) {
			WarehouseRecordBean.DataBean dataBean = data.get(i);
			if (dataBean.getId() == position){
				// Same matching as the approve case, but the status becomes the localized rejected
				// text.
				dataBean.setStatus(getString(R.string.rejected));
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public void showWarehouseTaskDetail(TaskDetailBean dateBean, WarehouseRecordBean.DataBean type) {
		// Builds the print payload from the fetched materials and tools plus the list row, then
		// hands it to the shared BluetoothPrinter instance.
		PrintRecordBean printRecordBean = new PrintRecordBean<>(dateBean.getMaterials(),dateBean.getTools(),type);
		BluetoothPrinter.getInstance(context).print(printRecordBean);
	}

	@Override
	public void showLoading() {
		setRefreshLayout(binding.refreshLayout);
		// Undoes onLoadMore's increment so the next load more asks for the same page again. Page 1
		// stays at 1.
		if (pageIndex != 1) {
			pageIndex--;
		}
	}

	/**
	 * Example: page 1 with 0 rows clears the list. Page 3 with 0 rows drops pageIndex to 2 and
	 * leaves the list untouched, so the next load more requests page 3 again.
	 */
	private void updateList() {
		if (pageIndex == 1) {
			if (records == null || records.size() == 0) {
				adapter.getData().clear();
				adapter.notifyDataSetChanged();
				return;
			}
			adapter.setNewData(records);
		} else {
			if (records == null || records.size() == 0) {
				if (pageIndex != 1) {
					pageIndex--;
				}
				return;
			}
			// Appends in place and notifies, keeping the rows of earlier pages.
			adapter.getData().addAll(records);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * A single dialog is reused. Each call resets its title and replaces the OK listener, so only
	 * the latest nature and id take effect. Nature 0 means reject and nature 1 means pass.
	 */
	public CommonDialog showConfirmDialog(int nature,int id) {
		if (confirmDialog == null) {
			confirmDialog = new CommonDialog(context, R.style.MyDialog);
		}
		confirmDialog.show();
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.setTextStyles(32.0F, R.color.base_black, 0, 28.0F, R.color.color_5F6A71, 8);
		if (nature == 0) {
			confirmDialog.setTitle(getString(R.string.refuse_task_hint));
		} else if (nature == 1){
			confirmDialog.setTitle(getString(R.string.pass_task_hint));
		}
		confirmDialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		confirmDialog.getOkView().setText(getString(R.string.confirm));
		confirmDialog.getOkView().setTextColor(context.getResources().getColor(R.color.base_black));
		confirmDialog.getCancelView().setText(getString(R.string.cancel));
		confirmDialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
		// The listener captures this call's nature and id. Nature 0 calls revokeRecord and nature
		// 1 calls confirmRecord. No cancel listener is set here.
		confirmDialog.getOkView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
				//拒绝
				if (nature == 0) {
					presenter.revokeRecord(id);
				} else if (nature == 1) {
					presenter.confirmRecord(id);
				}
			}
		});
		return confirmDialog;
	}

}
