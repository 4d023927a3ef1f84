/*
 * Binds the views of the warehouse_child_item layout: a LinearLayout root with eleven required
 * children, namely one EditText, eight TextViews, one LinearLayout and one plain View. inflate
 * builds the tree and passes its root to bind. bind looks the children up in a fixed order and
 * returns the holder, or throws a NullPointerException naming the first one absent. numberEt is
 * the only child typed as EditText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class WarehouseChildItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull

    public final TextView classTv;

    /**
     * Kept as a plain View, so any view class under R.id.header_ll passes the lookup.
     */
    @NonNull

    public final View headerLl;

    /**
     * An EditText lookup, so a plain TextView under R.id.number_et would fail with
     * ClassCastException.
     */
    @NonNull

    public final EditText numberEt;

    @NonNull

    public final TextView numberTv;

    @NonNull

    public final TextView prepareNumTv;

    @NonNull

    public final LinearLayout remarkClickLl;

    @NonNull

    public final TextView remarkClickTv;

    @NonNull

    public final TextView remarkTv;

    @NonNull

    public final TextView skuTv;

    @NonNull

    public final TextView titleTv;

    @NonNull

    public final TextView unitTv;

    /**
     * Arguments follow bind's lookup order. All eleven are positional and several share the
     * TextView type, so a swapped argument still compiles but binds the wrong view to a field.
     */
    public WarehouseChildItemBinding(@NonNull LinearLayout root, @NonNull TextView classTv,
            @NonNull View headerLl, @NonNull EditText numberEt, @NonNull TextView numberTv,
            @NonNull TextView prepareNumTv, @NonNull LinearLayout remarkClickLl,
            @NonNull TextView remarkClickTv, @NonNull TextView remarkTv, @NonNull TextView skuTv,
            @NonNull TextView titleTv, @NonNull TextView unitTv) {
        this.root = root;
        this.classTv = classTv;
        this.headerLl = headerLl;
        this.numberEt = numberEt;
        this.numberTv = numberTv;
        this.prepareNumTv = prepareNumTv;
        this.remarkClickLl = remarkClickLl;
        this.remarkClickTv = remarkClickTv;
        this.remarkTv = remarkTv;
        this.skuTv = skuTv;
        this.titleTv = titleTv;
        this.unitTv = unitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WarehouseChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarehouseChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // The parent only supplies layout params. attachToParent true adds the root by hand and
       // needs a non-null parent.
       View root = inflater.inflate(R.layout.warehouse_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarehouseChildItemBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // With eleven lookups, the reported name depends on order. If prepareNum_tv and
            // unit_tv are both missing, classTv through numberTv succeed and the message ends
            // "prepareNumTv".
            id = R.id.class_tv;
            missingId = "classTv";
            TextView classTv = rootView.findViewById(id);
            if (classTv == null) {
                break missingId;
            }

            id = R.id.header_ll;
            missingId = "headerLl";
            View headerLl = rootView.findViewById(id);
            if (headerLl == null) {
                break missingId;
            }

            id = R.id.number_et;
            missingId = "numberEt";
            EditText numberEt = rootView.findViewById(id);
            if (numberEt == null) {
                break missingId;
            }

            id = R.id.number_tv;
            missingId = "numberTv";
            TextView numberTv = rootView.findViewById(id);
            if (numberTv == null) {
                break missingId;
            }

            id = R.id.prepareNum_tv;
            missingId = "prepareNumTv";
            TextView prepareNumTv = rootView.findViewById(id);
            if (prepareNumTv == null) {
                break missingId;
            }

            id = R.id.remarkClick_ll;
            missingId = "remarkClickLl";
            LinearLayout remarkClickLl = rootView.findViewById(id);
            if (remarkClickLl == null) {
                break missingId;
            }

            id = R.id.remarkClick_tv;
            missingId = "remarkClickTv";
            TextView remarkClickTv = rootView.findViewById(id);
            if (remarkClickTv == null) {
                break missingId;
            }

            id = R.id.remark_tv;
            missingId = "remarkTv";
            TextView remarkTv = rootView.findViewById(id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.sku_tv;
            missingId = "skuTv";
            TextView skuTv = rootView.findViewById(id);
            if (skuTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.unit_tv;
            missingId = "unitTv";
            TextView unitTv = rootView.findViewById(id);
            if (unitTv == null) {
                break missingId;
            }

            // Reached only when all eleven children were found. The root must be a LinearLayout or
            // this cast throws ClassCastException.
            return new WarehouseChildItemBinding((LinearLayout) rootView, classTv, headerLl,
                    numberEt, numberTv, prepareNumTv, remarkClickLl, remarkClickTv, remarkTv, skuTv,
                    titleTv, unitTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
