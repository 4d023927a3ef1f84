/*
 * Bottom-sheet list of the user's companies from which one is chosen; the choice is reported when
 * the dialog closes. setData stores the companies, the title, the id to preselect and the
 * listener. onCreate builds the RecyclerView through initAdapter, which calls refreshList to wrap
 * each company in a CategoriesSelectBean flagged by whether its id matches selectedId. Taps go to
 * toggleSelect, which updates the flags and selectedIndex. Each dismissal, whether by close icon,
 * back key or outside touch, passes companies.get(selectedIndex) to the listener when one is set
 * and the index is in range, and getSelectedIdsJson exports the flagged ids as JSON.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.ChangeStatusAdapter;
import com.obmetia.architect.bean.CategoriesSelectBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.google.gson.Gson;

import app.util2.CommonUtils;
import base.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class CompanyListDialog extends BaseDialog implements View.OnClickListener {
    public String selectedText;
    public List<String> textList;
    public TextView titleView;
    public RecyclerView recyclerView;
    public ChangeStatusAdapter adapter;
    public Context context;
    public String title;
    public OnCompanySelectListener listener;
    /**
     * Position reported on dismissal. After refreshList it is the matched preselected row, or 0 if
     * none matched; after a tap it is the tapped row.
     */
    public int selectedIndex;
    public MyGridLayoutManager layoutManager;
    public ArrayList<Integer> selectedIds;
    public List<CategoriesSelectBean> selectItems;
    public StringBuffer joinBuffer;
    public List<UserInfoBean.CompaniesBean> companies;
    public String selectedId;
    /**
     * setData sets this to true. In toggleSelect, true makes the tapped row the only selected one,
     * while false flips the tapped row's flag on its own.
     */
    public boolean multiSelect;
    public int limit;

    public CompanyListDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
        setContentView(R.layout.dialog_list);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        titleView = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.close_iv).setOnClickListener(this);
        selectedIds = new ArrayList<>();
        initAdapter();
        // Registered here so that every close path reports. The size check skips the callback for
        // a null or empty list or an out-of-range index, e.g. 2 companies with selectedIndex 2.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null && companies != null && companies.size() > selectedIndex) {
                    listener.onCompanySelected(companies.get(selectedIndex));
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is always consumed: it dismisses when showing, which fires the dismiss listener,
        // and it never reaches the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (isShowing()) {
                dismiss();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public interface OnCompanySelectListener {
        void onCompanySelected(UserInfoBean.CompaniesBean companiesBean);
    }

    public OnCompanySelectListener getListDialogClick() {
        return listener;
    }

    private void initAdapter() {
        adapter = new ChangeStatusAdapter(R.layout.status_item);
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(recyclerView);
        selectedIndex = 0;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleSelect(position);
            }
        });
        selectItems = new ArrayList<>();
        refreshList();
    }

    /**
     * Needs selectItems, adapter and titleView, which exist only after onCreate has run
     * initAdapter. setData therefore calls it only once adapter is set; otherwise onCreate picks
     * up the stored data.
     */
    private void refreshList() {
        if (companies == null) {
            return;
        }
        selectItems.clear();
        selectedIndex = 0;
        UserInfoBean.CompaniesBean company;
        for (int i = 0; i < companies.size(); i++) {
            company = companies.get(i);
            // selectedId is a string, so the numeric id is compared as text, e.g. selectedId "12"
            // matches a company with id 12. If several companies match, all are flagged and
            // selectedIndex keeps the last one.
            if (String.valueOf(company.getId()).equals(selectedId)) {
                selectedIndex = i;

                selectItems.add(new CategoriesSelectBean(company, true));
                continue;
            }
            selectItems.add(new CategoriesSelectBean(company, false));

        }
        adapter.setNewData(selectItems);
        titleView.setText(CommonUtils.nullToEmpty(title));
    }

    public void setData(List<UserInfoBean.CompaniesBean> data, String title, String selectedId, OnCompanySelectListener
            listener) {
        this.selectedId = selectedId;
        this.companies = data;
        this.title = title;
        multiSelect = true;

        setListDialogClick(listener);
        if (adapter != null) {
            refreshList();
        }
    }

    public void setListDialogClick(OnCompanySelectListener listener) {
        this.listener = listener;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setCompanies(List<UserInfoBean.CompaniesBean> companies) {
        this.companies = companies;
        refreshList();
    }

    private void toggleSelect(int position) {
        selectedIndex = position;
        List<CategoriesSelectBean> data = adapter.getData();
        if (!multiSelect) {
            CategoriesSelectBean selectBean = data.get(selectedIndex);
            // With multiSelect false, a tap on a last row whose bean is null is ignored and leaves
            // that row unchanged.
            if ((selectBean.getBean() == null) && (data.size() - 1 == position)) {
                return;
            }
            selectBean.setSelect(!selectBean.isSelect());
        } else {
            for (int i = 0; i < data.size(); i++) {
                // Clears every other flag, so exactly one row, the tapped one, stays selected.
                data.get(i).setSelect(position == i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null before onCreate has created adapter, or when no row is flagged. Otherwise it
     * returns the flagged companies' ids as a JSON array, e.g. flagged rows with ids 3 and 7 give
     * "[3,7]". Each flagged row's bean is cast to CompaniesBean.
     */
    public String getSelectedIdsJson() {
        if (adapter == null) {
            return null;
        }
        // selectedIds is reused across calls, so it is cleared first to avoid carrying over ids
        // from an earlier call.
        selectedIds.clear();
        CategoriesSelectBean item;
        List<CategoriesSelectBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            item = data.get(i);
            if (item.isSelect()) {
                selectedIds.add(((UserInfoBean.CompaniesBean) item.getBean()).getId());
            }
        }
        if (selectedIds.size() > 0) {
            return new Gson().toJson(selectedIds);
        }
        return null;
    }
}
