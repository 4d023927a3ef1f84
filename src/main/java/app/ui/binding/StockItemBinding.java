/*
 * Binds the stock_item layout: a name label, a nested RecyclerView and a divider under a
 * RelativeLayout root. inflate and inflateWithParent inflate the layout and pass its root to bind,
 * which can also be called on a root inflated elsewhere. bind resolves the three child views in
 * order and throws NullPointerException naming the first missing one, so every field of a returned
 * instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

/**
 * stock_item布局的绑定类
 */
public final class StockItemBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 名称
     */
    @NonNull
    public final TextView nameLabel;
    /**
     * 列表
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * 分割线
     */
    @NonNull
    public final View divider;

    public StockItemBinding(
            @NonNull final RelativeLayout rootLayout, @NonNull final TextView nameLabel,
            @NonNull final RecyclerView recyclerView, @NonNull final View divider) {
        this.rootLayout = rootLayout;
        this.nameLabel = nameLabel;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    /**
     * 载入layout资源创建StockItemBinding
     */
    @NonNull
    public static StockItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return StockItemBinding.inflateWithParent(inflater, null, false);
    }

    /**
     * 带父类布局载入layout资源创建StockItemBinding
     */
    @NonNull
    public static StockItemBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent only supplies layout params here; whether the root is added to it depends on
        // attachToParent.
        final View root = inflater.inflate(R.layout.stock_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return StockItemBinding.bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * 利用根布局view对控件进行关联
     */
    @NonNull
    public static StockItemBinding bind(@NonNull final View rootView) {
        // 控件名
        String missingId;

        // 控件: 名称
        final TextView nameLabel = rootView.findViewById(R.id.name_tv);
        // Set before each null check so the exception names the failing view; if name_tv and
        // recyclerView are found but the divider is not, the message ends in view.
        missingId = "nameTv";
        if (nameLabel != null) {
            // 控件: 列表
            final RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            missingId = "recyclerView";
            if (recyclerView != null) {
                // 控件: 分割线
                final View divider = rootView.findViewById(R.id.view);
                missingId = "view";
                if (divider != null) {

                    // The root is cast to RelativeLayout, so a root of any other type throws
                    // ClassCastException.
                    return new StockItemBinding((RelativeLayout) rootView, nameLabel, recyclerView, divider);
                }
            }
        }

        // Reached only when a lookup returned null; missingId then holds the name of the view that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
