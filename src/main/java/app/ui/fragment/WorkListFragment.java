/*
 * Shows a paged list of construction works, filtered by a keyword fixed through configure. Each
 * row can open a detail, publish-step or confirm screen, or be deleted after confirmation. Paging
 * works through shared pageIndex: isNeedLoad resets it to 1, onLoadMore raises it, showLoading and
 * empty later pages lower it, and showConstruction feeds updateList. Every screen opened from here
 * uses request code 1, so returning with result code 1 reloads page 1. A reported deletion removes
 * the row locally.
 */
package app.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.architect.R;
import com.obmetia.architect.activity.StepPublishActivity;
import com.obmetia.architect.activity.TaskDetailActivity;
import com.obmetia.architect.activity.WorkComfirmActivity;
import com.obmetia.architect.adapter.WorkListRvAdapter;
import com.obmetia.architect.bean.ConstructionsBean;
import com.obmetia.architect.presenter.WorkListPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.ui.binding.FragmentWorkListBinding;
import app.ui.dialog.CommonDialog;
import app.ui.view.ConstructionView;

import java.util.List;

public class WorkListFragment extends BaseFragment<FragmentWorkListBinding, WorkListPresenter<ConstructionView>, ConstructionView> implements OnRefreshLoadMoreListener, ConstructionView, BaseQuickAdapter.OnItemChildClickListener {
	/**
	 * There is no search input here, so the keyword comes only from configure and is sent with
	 * every request.
	 */
	public String keyword;
	public boolean loadOnStart;



	public int pageIndex;
	public int workType;
	public List<ConstructionsBean.DataBean> records;
	public MyGridLayoutManager layoutManager;
	public WorkListRvAdapter adapter;

	public CommonDialog confirmDialog;

	@Override
	public boolean isNeedLoad() {
		pageIndex = 1;
		requestRecords();
		return false;
	}

	private void requestRecords() {
		// With no presenter yet, the request is silently dropped.
		if (presenter != null) {
			presenter.loadConstructions(pageIndex,keyword);
		}
	}


	/**
	 * Must run before initView so loadOnStart is honoured on the first load.
	 */
	public WorkListFragment configure(String keyword, boolean loadOnStart) {
		this.keyword = keyword;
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


		adapter = new WorkListRvAdapter(R.layout.work_list_item);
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

				ConstructionsBean.DataBean item = (ConstructionsBean.DataBean) WorkListFragment.this.adapter.getData().get(position);
				// Opens the work detail with type 0. Request code 1 makes a result code of 1
				// reload the list.
				startActivityForResult(new Intent(context, TaskDetailActivity.class).putExtra("title",getString(R.string.work_detail)).putExtra("type",0)
						.putExtra("workId",item.getId()).putExtra("projectId",item.getProject().getId()),1);
			}
		});


		setAdapterData(adapter, getString(R.string.data_nothing), R.drawable.icon_order_none);

	}

	@Override
	 public FragmentWorkListBinding createBinding() {
		return FragmentWorkListBinding.inflate(LayoutInflater.from(context));
	}

	@Override
	public WorkListPresenter<ConstructionView> createPresenter() {
		return new WorkListPresenter<>();
	}

	@Override
	public void initView() {


		// The first page is loaded here only when loadOnStart was set. Otherwise onReady loads it
		// once the list is still empty.
		pageIndex = 1;
		if (loadOnStart) {
			isNeedLoad();
		}

	}

	@Override
	public void loadData() {

	}

	@Override
	public void reload() {

	}

	@Override
	public void onReady() {
		// Reloads when nothing has arrived yet or the list is empty.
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
		// Reloads page 1 only when the result code equals its request code (1, 3 or 4).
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
		}
	}

	@Override
	public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		ConstructionsBean.DataBean item = (ConstructionsBean.DataBean) WorkListFragment.this.adapter.getData().get(position);
		switch (view.getId()) {
			// refuse_tv asks for confirmation before deleting the row.
			case R.id.refuse_tv:
				showDeleteDialog(2,item);
				break;
			case R.id.task_tv:
				// The button's own text becomes the title of the publish-step screen.
				String value = ((TextView) view).getText().toString().trim();
				startActivityForResult(new Intent(context, StepPublishActivity.class)
						.putExtra("workName",item.getName())
						.putExtra("workContent",item.getContent())
						.putExtra("workNotice",item.getNotice())
						.putExtra("title",value)
						.putExtra("workId",item.getId())
						.putExtra("projectId",item.getProject().getId())
						,1);
				break;
			case R.id.agree_tv:
				String value1 = ((TextView) view).getText().toString().trim();
				// Opens the confirm screen with type 1, carrying the work and project ids.
				startActivityForResult(new Intent(context, WorkComfirmActivity.class)
						.putExtra("title",value1)
						.putExtra("type",1)
						.putExtra("workId",item.getId())
						.putExtra("projectId",item.getProject().getId()),1);
				break;
		}

		return false;
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		if (presenter != null) {
			// Example: with rows loaded, pageIndex goes from 1 to 2. With an empty list, page 1 is
			// requested instead.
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
	public void showConstruction(ConstructionsBean dateBean) {
		setRefreshLayout(binding.refreshLayout);
		// Keeps only the latest page. updateList merges it according to pageIndex.
		records = dateBean.getData();
		updateList();
	}

	@Override
	public void showConstructionEmpty(EmptyBean empty, int position) {
		showToast(getString(R.string.delete_success));
		List<ConstructionsBean.DataBean> data = adapter.getData();
		for (int i = 0; i < data.size(); i++) {
			// Matches by work id, not list index, and removes only the first match through the
			// adapter, which also updates the view.
			if (position == data.get(i).getId()) {
				adapter.remove(i);
				break;
			}
		}
	}

	@Override
	public void showLoading() {
		setRefreshLayout(binding.refreshLayout);
		// Undoes onLoadMore's increment so the same page is requested again next time. Page 1
		// stays at 1.
		if (pageIndex != 1) {
			pageIndex--;
		}
	}

	/**
	 * Page 1 replaces the list, or clears it when empty. A later page appends, or when empty steps
	 * pageIndex back without touching the list.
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
			adapter.getData().addAll(records);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * A single dialog is reused. Each call rebinds OK to this row, and the nature argument is not
	 * read.
	 */
	public CommonDialog showDeleteDialog(int nature,ConstructionsBean.DataBean data) {
		if (confirmDialog == null) {
			confirmDialog = new CommonDialog(context, R.style.MyDialog);
		}
		confirmDialog.show();
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.setTextStyles(32.0F, R.color.base_black, 0, 28.0F, R.color.color_5F6A71, 0);
		confirmDialog.setTitle(getString(R.string.delete_hint));
		confirmDialog.setContent(getString(R.string.work_delete_content_hint));
		confirmDialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		confirmDialog.getOkView().setText(getString(R.string.confirm));
		confirmDialog.getOkView().setTextColor(context.getResources().getColor(R.color.base_black));
		confirmDialog.getCancelView().setText(getString(R.string.cancel));
		confirmDialog.getCancelView().setTextColor(context.getResources().getColor(R.color.base_black));
		confirmDialog.getOkView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
				//删除
				presenter.deleteConstruction(data.getProject().getId(),data.getId());
			}
		});
		return confirmDialog;
	}
}
