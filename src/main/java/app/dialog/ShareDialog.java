/*
 * Shows a bottom-sheet dialog with a grid of five share targets and reports which one the user
 * picks. onCreate inflates the layout, wires the commit view to close the dialog, then builds the
 * grid and its item list in initViews. Tapping an item passes its position to the registered
 * ShareClickListener, if any, and always closes the dialog. The listener is read at tap time, so
 * it can be set before or after the dialog is shown.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.MineAboutAdapter;
import com.obmetia.architect.bean.CategoriesSelectBean;
import com.obmetia.architect.bean.MineAboutBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import base.dialog.BaseDialog;

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    public Context context;
    public MyGridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public MineAboutAdapter shareAdapter;
    public List<CategoriesSelectBean> categories;
    public TextView commitView;
    public int selectedIndex;
    public List<String> names;
    public String label;
    public int itemCount;
    /**
     * Optional receiver of the tapped item position; when null, a tap only closes the dialog.
     */
    public ShareClickListener shareClickListener;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
    }


    /**
     * Receives the zero-based grid position of the tapped item, 0 to 4 in the order the list is
     * built in initViews.
     */
    public interface  ShareClickListener{
        void onShareClickListener(int type);
    }

    public ShareClickListener getShareDialogClick() {
        return shareClickListener;
    }

    public void setShareDialogClick(ShareClickListener shareDialogClick) {
        this.shareClickListener = shareDialogClick;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The commit view is the only view registered with this listener, so it is the only
            // case handled.
            case R.id.commit_tv:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        commitView = findViewById(R.id.commit_tv);
        recyclerView = findViewById(R.id.recyclerView);

        // The listener is attached before initViews so the close action works even if building the
        // grid fails.
        commitView.setOnClickListener(this);
        initViews();
    }

    private void initViews() {
        categories = new ArrayList<>();
        shareAdapter = new MineAboutAdapter(R.layout.share_item);
        // Five columns match the five share entries, so all of them sit on one row.
        layoutManager = new MyGridLayoutManager(context, 5, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A cache of 15 views is larger than the five items, so no item view needs rebinding while
        // scrolling.
        recyclerView.setItemViewCacheSize(15);
        shareAdapter.bindToRecyclerView(recyclerView);
        selectedIndex = 0;

        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check makes the listener optional; the dismiss below runs either way,
                // so every tap closes the dialog.
                if(ShareDialog.this.getShareDialogClick() != null) {
                    ShareDialog.this.getShareDialogClick().onShareClickListener(position);
                }
                ShareDialog.this.dismiss();
            }
        });
        // The order of these adds defines the numbers reported to the listener; for example, the
        // third entry reports type 2.
        List<MineAboutBean> list = new ArrayList<>();
        list.add(new MineAboutBean(context.getString(R.string.share_type1), R.drawable.icon_share_weixin));
        list.add(new MineAboutBean(context.getString(R.string.share_type2), R.drawable.icon_share_pyq));
        list.add(new MineAboutBean(context.getString(R.string.share_type3), R.drawable.icon_share_qq));
        list.add(new MineAboutBean(context.getString(R.string.share_type4), R.drawable.icon_share_xinlang));
        list.add(new MineAboutBean(context.getString(R.string.share_type5), R.drawable.icon_share_qqzone));
        shareAdapter.setNewData(list);
    }
}
