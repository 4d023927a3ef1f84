/*
 * Full-width popup that lists MineAboutBean items below an anchor view and reports the picked
 * item. The constructor inflates the layout, sets up the adapter and then the window properties.
 * setData supplies the items plus a position value that is returned with every pick. showAtBottom
 * drops the popup below the anchor and calls onShown; an item tap calls onItemClickListener and
 * then dismisses; and every dismissal restores the activity's window alpha and calls onDismissed.
 * The context must be an Activity, since it is cast for the alpha changes.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.obmetia.architect.adapter.ComfirmPopAdapter;
import com.obmetia.architect.bean.HomeClassifyBean;
import com.obmetia.architect.bean.MineAboutBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPopWindow extends PopupWindow {

    public Context context;
    public ArrayList<MineAboutBean> data;
    public RecyclerView recyclerView;
    public ComfirmPopAdapter adapter;
    public int itemCount;
    public OnPopClickListener clickListener;
    public MyGridLayoutManager layoutManager;
    public List<HomeClassifyBean.ListBean> items;
    public int selectedIndex;
    /**
     * Value from setData, passed back unchanged as the type argument of onItemClickListener.
     */
    public int position;

    public ConfirmPopWindow(Context context) {
        super(context);
        this.context = context;
        data = new ArrayList<>();
        initView();
    }

    private void initPopWindow() {
        setWidth(context.getResources().getDisplayMetrics().widthPixels);//设置宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置高度
        setFocusable(true);//获取焦点
        setOutsideTouchable(true);//设置点击外部让pop消失
        update();
        // Colour 0 is fully transparent, so only the content layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(0));
        // Runs on every dismissal, including the one after an item tap, so a pick produces
        // onItemClickListener followed by onDismissed.
        setOnDismissListener(() -> {
            setWindowAlpha((Activity) context, 1F);
            if (clickListener != null) {
                clickListener.onDismissed();
            }
        });

    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        View view_view = contentView.findViewById(R.id.view);
        initAdapter();
        setContentView(contentView);
        initPopWindow();
        // A tap on the R.id.view area closes the popup.
        view_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initAdapter() {
        adapter = new ComfirmPopAdapter(R.layout.spinner_item);
        layoutManager = new MyGridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the window's own adapter field rather than the callback's
                // adapter parameter, and records the tapped row in selectedIndex before reporting
                // it.
                List<MineAboutBean> daluList = ConfirmPopWindow.this.adapter.getData();
                ConfirmPopWindow.this.selectedIndex = position;
                if (clickListener != null) {
                    clickListener.onItemClickListener(daluList.get(position), ConfirmPopWindow.this.position);
                }
                dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setWindowAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Adds FLAG_DIM_BEHIND on each call while setting the alpha. Both callers here pass 1, so
        // the activity stays fully opaque.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public interface OnPopClickListener {
        void onShown();

        void onDismissed();

        void onItemClickListener(MineAboutBean mineAboutBean, int type);
    }

    public void setData(ArrayList<MineAboutBean> datas, int position) {
        this.data = datas;
        this.position = position;
        // Replaces the adapter's list directly. The adapter exists from the constructor on, so
        // this may be called before showAtBottom.
        adapter.setNewData(data);
    }

    public void showAtBottom(View view) {
        setWindowAlpha((Activity) context, 1f);
        // Places the popup's top-left corner at the anchor's bottom-left corner, with no offset.
        this.showAsDropDown(view, 0, 0);
        if (adapter != null) {
            // Redraws the rows each time the popup is shown.
            adapter.notifyDataSetChanged();
        }
        if (clickListener != null) {
            clickListener.onShown();
        }
    }

    public OnPopClickListener getConfirmPopWindowClick() {
        return clickListener;
    }

    public void setConfirmPopWindowClick(OnPopClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
