/*
 * Dialog that shows profit details as TitleContentBean entries in a two-column grid. setDetails
 * only stores the list; onCreate inflates the layout and initRecycler hands details to the
 * adapter. The list must therefore be set before the dialog is first shown, and later setDetails
 * calls do not change what is displayed. The close icon, the back key and outside touches all
 * close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.ProfitDetailAdapter;
import com.obmetia.architect.bean.TitleContentBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import java.util.ArrayList;

public class ProfitDialog extends Dialog {
    public Context context;
    public OnCommitListener listener;
    public ArrayList<TitleContentBean> details;
    public RecyclerView recyclerView;
    public MyGridLayoutManager layoutManager;
    public ProfitDetailAdapter adapter;
    public TextView titleView;
    public TextView amountView;

    public ProfitDialog(Context context) {
        // Uses the MyDialog style; the second constructor accepts any theme instead.
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profit);

        ImageView close_iv = findViewById(R.id.close_iv);
        recyclerView = findViewById(R.id.recyclerView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initRecycler();
    }

    private void initRecycler() {
        adapter = new ProfitDetailAdapter(R.layout.profit_detail_item);
        // A span count of 2 lays entries side by side, e.g. 5 entries fill three rows, with the
        // last row half empty.
        layoutManager = new MyGridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(recyclerView);
        // Item taps are accepted but do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // details is still null here if setDetails was never called before the dialog was created.
        adapter.setNewData(details);
    }

    public OnCommitListener getActivateDialogClickListener() {
        return listener;
    }

    public void setActivateDialogClickListener(OnCommitListener listener) {
        this.listener = listener;
    }

    public interface OnCommitListener {
        void onCommitClick(String status);
    }

    public ProfitDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Only stores the list; it reaches the adapter when onCreate runs.
     */
    public void setDetails(ArrayList<TitleContentBean> details) {
        this.details = details;
    }
}
