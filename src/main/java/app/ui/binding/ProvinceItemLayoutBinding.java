/*
 * Binds the views of the province_item_layout layout: a RelativeLayout root with two TextViews, a
 * LinearLayout, a nested RelativeLayout and a plain View. inflate builds the tree and passes its
 * root to bind. bind finds the five children in order and returns the holder, or stops at the
 * first absent one with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class ProvinceItemLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull

    public final TextView catalog;

    /**
     * Kept as a plain View, so any view class under R.id.line_v is accepted.
     */
    @NonNull

    public final View lineV;

    @NonNull

    public final LinearLayout titleLl;

    @NonNull

    public final RelativeLayout topRl;

    @NonNull

    public final TextView tvUserItemName;

    public ProvinceItemLayoutBinding(@NonNull RelativeLayout root, @NonNull TextView catalog,
            @NonNull View lineV, @NonNull LinearLayout titleLl, @NonNull RelativeLayout topRl,
            @NonNull TextView tvUserItemName) {
        this.root = root;
        this.catalog = catalog;
        this.lineV = lineV;
        this.titleLl = titleLl;
        this.topRl = topRl;
        this.tvUserItemName = tvUserItemName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProvinceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProvinceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // Passing parent with false gives the root its layout params without attaching it.
       // attachToParent true then adds it by hand and needs a non-null parent.
       View root = inflater.inflate(R.layout.province_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProvinceItemLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // catalog is the first lookup, and its id and reported name coincide. The others
            // report camel-case names, such as "tvUserItemName" for R.id.tv_user_item_name.
            id = R.id.catalog;
            missingId = "catalog";
            TextView catalog = rootView.findViewById(id);
            if (catalog == null) {
                break missingId;
            }

            id = R.id.line_v;
            missingId = "lineV";
            View lineV = rootView.findViewById(id);
            if (lineV == null) {
                break missingId;
            }

            id = R.id.title_ll;
            missingId = "titleLl";
            LinearLayout titleLl = rootView.findViewById(id);
            if (titleLl == null) {
                break missingId;
            }

            id = R.id.top_rl;
            missingId = "topRl";
            RelativeLayout topRl = rootView.findViewById(id);
            if (topRl == null) {
                break missingId;
            }

            id = R.id.tv_user_item_name;
            missingId = "tvUserItemName";
            TextView tvUserItemName = rootView.findViewById(id);
            if (tvUserItemName == null) {
                break missingId;
            }

            // Reached only after all five children were found. The root must also be a
            // RelativeLayout or this cast throws.
            return new ProvinceItemLayoutBinding((RelativeLayout) rootView, catalog, lineV, titleLl,
                    topRl, tvUserItemName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
