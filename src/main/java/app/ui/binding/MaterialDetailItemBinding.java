/*
 * Binds the material_detail_item layout to four TextViews and a selection ImageView. inflate
 * builds the tree and hands it to bind. bind looks up class, remark, select, title and unit views
 * in that order and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class MaterialDetailItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView classTv;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final ImageView selectIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView unitTv;

    public MaterialDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView classTv,
            @NonNull TextView remarkTv, @NonNull ImageView selectIv, @NonNull TextView titleTv,
            @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.classTv = classTv;
        this.remarkTv = remarkTv;
        this.selectIv = selectIv;
        this.titleTv = titleTv;
        this.unitTv = unitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params on the
        // returned root.
        View root = inflater.inflate(R.layout.material_detail_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialDetailItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String missingId;
        missing: {
            // Each name is recorded before its lookup. For example, if remark_tv is absent,
            // missingId is still remarkTv when the break runs, and the unit and title views are
            // never searched.
            missingId = "classTv";
            TextView classTv = rootView.findViewById(R.id.class_tv);
            if (classTv == null) {
                break missing;
            }

            missingId = "remarkTv";
            TextView remarkTv = rootView.findViewById(R.id.remark_tv);
            if (remarkTv == null) {
                break missing;
            }

            missingId = "selectIv";
            ImageView selectIv = rootView.findViewById(R.id.select_iv);
            if (selectIv == null) {
                break missing;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missing;
            }

            missingId = "unitTv";
            TextView unitTv = rootView.findViewById(R.id.unit_tv);
            if (unitTv == null) {
                break missing;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new MaterialDetailItemBinding((LinearLayout) rootView, classTv, remarkTv,
                    selectIv, titleTv, unitTv);
        }
        // Only a break reaches this line; a complete layout always returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
