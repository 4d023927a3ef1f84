/*
 * Binds the material_edit_item layout, a RelativeLayout row with an editable number field, a
 * delete image and five text views. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and calls bind; bind resolves the seven children by id in declaration
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import core.binding.BaseBinding;

public final class MaterialEditItemBinding implements BaseBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView classTv;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final EditText numberEt;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final TextView skuTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView unitTv;

    /**
     * Assigns the views without checking them; only bind verifies that each one exists.
     */
    public MaterialEditItemBinding(@NonNull RelativeLayout root, @NonNull TextView classTv,
            @NonNull ImageView deleteIv, @NonNull EditText numberEt, @NonNull TextView remarkTv,
            @NonNull TextView skuTv, @NonNull TextView titleTv, @NonNull TextView unitTv) {
        this.root = root;
        this.classTv = classTv;
        this.deleteIv = deleteIv;
        this.numberEt = numberEt;
        this.remarkTv = remarkTv;
        this.skuTv = skuTv;
        this.titleTv = titleTv;
        this.unitTv = unitTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MaterialEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and carries no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialEditItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching; attaching, if requested, happens
        // through addView so it occurs exactly once.
        View root = inflater.inflate(R.layout.material_edit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialEditItemBinding bind(@NonNull View rootView) {
        // Each lookup records its view name first, so a failed lookup reports which view is missing.
        String missingId;
        // The id title_tv is also looked up in other layouts here; findViewById searches only
        // rootView and its descendants, so each binding resolves its own instance.
        missingId: {
            missingId = "classTv";
            TextView classTv = rootView.findViewById(R.id.class_tv);
            if (classTv == null) {
                break missingId;
            }

            missingId = "deleteIv";
            ImageView deleteIv = rootView.findViewById(R.id.delete_iv);
            if (deleteIv == null) {
                break missingId;
            }

            missingId = "numberEt";
            EditText numberEt = rootView.findViewById(R.id.number_et);
            if (numberEt == null) {
                break missingId;
            }

            missingId = "remarkTv";
            TextView remarkTv = rootView.findViewById(R.id.remark_tv);
            if (remarkTv == null) {
                break missingId;
            }

            missingId = "skuTv";
            TextView skuTv = rootView.findViewById(R.id.sku_tv);
            if (skuTv == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            missingId = "unitTv";
            TextView unitTv = rootView.findViewById(R.id.unit_tv);
            if (unitTv == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; rootView must be a RelativeLayout
            // or the cast throws.
            return new MaterialEditItemBinding((RelativeLayout) rootView, classTv, deleteIv,
                    numberEt, remarkTv, skuTv, titleTv, unitTv);
        }
        // For instance, a layout lacking unit_tv passes six lookups and throws with a message
        // ending in unitTv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
