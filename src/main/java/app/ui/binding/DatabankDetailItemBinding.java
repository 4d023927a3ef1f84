/*
 * Holds typed references to the views of the databank_detail_rv_item layout: a name label, a type
 * label and a total layout under a LinearLayout root. inflate and inflateWithParent inflate the
 * layout and hand its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up the three child views in a fixed order and throws NullPointerException naming the first
 * one it cannot find, so a returned instance never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

/**
 * databank_detail_rv_item布局的绑定类
 */
public final class DatabankDetailItemBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * 名称
     */
    @NonNull
    public final TextView nameLabel;
    /**
     * 总布局
     */
    @NonNull
    public final LinearLayout totalLayout;
    /**
     * 类型
     */
    @NonNull
    public final TextView typeLabel;

    public DatabankDetailItemBinding(
            @NonNull final LinearLayout rootLayout, @NonNull final TextView nameLabel,
            @NonNull final LinearLayout totalLayout, @NonNull final TextView typeLabel) {
        this.rootLayout = rootLayout;
        this.nameLabel = nameLabel;
        this.totalLayout = totalLayout;
        this.typeLabel = typeLabel;
    }

    /**
     * 载入layout资源创建DatabankDetailItemBinding
     */
    @NonNull
    public static DatabankDetailItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without parent-derived layout
        // params and is left unattached for the caller to place.
        return DatabankDetailItemBinding.inflateWithParent(inflater, null, false);
    }

    /**
     * 带父类布局载入layout资源创建DatabankDetailItemBinding
     */
    @NonNull
    public static DatabankDetailItemBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build layout
        // params from it, while attaching is left to the explicit addView below.
        final View root = inflater.inflate(R.layout.databank_detail_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return DatabankDetailItemBinding.bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * 利用根布局view对控件进行关联
     */
    @NonNull
    public static DatabankDetailItemBinding bind(@NonNull final View rootView) {
        // 控件名
        String missingId;

        // 控件: 名称
        final TextView nameLabel = rootView.findViewById(R.id.name_tv);
        // Set before each null check so the thrown message names the view that failed; for
        // example, if name_tv is found but total_fl is not, the message ends in totalFl.
        missingId = "nameTv";
        if (nameLabel != null) {
            // 控件: 总布局
            final LinearLayout totalLayout = rootView.findViewById(R.id.total_fl);
            missingId = "totalFl";
            if (totalLayout != null) {
                // 控件: 类型
                final TextView typeLabel = rootView.findViewById(R.id.type_tv);
                missingId = "typeTv";
                if (typeLabel != null) {

                    // The root is cast to LinearLayout, so a root of any other type throws
                    // ClassCastException here.
                    return new DatabankDetailItemBinding(
                            (LinearLayout) rootView, nameLabel, totalLayout, typeLabel);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
