/*
 * Binds the work_comfirm_header layout to four TextViews: actual, comfirm, header title and
 * select. inflate builds the tree and passes it to bind. bind looks the views up in that order and
 * throws with the first absent field's name.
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

public final class WorkConfirmHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView actualTv;

    @NonNull
    public final TextView comfirmTv;

    @NonNull
    public final TextView headerTitleTv;

    @NonNull
    public final TextView selectTv;

    public WorkConfirmHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView actualTv,
            @NonNull TextView comfirmTv, @NonNull TextView headerTitleTv,
            @NonNull TextView selectTv) {
        this.rootView = rootView;
        this.actualTv = actualTv;
        this.comfirmTv = comfirmTv;
        this.headerTitleTv = headerTitleTv;
        this.selectTv = selectTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params while attaching is deferred to the next step.
        View root = inflater.inflate(R.layout.work_comfirm_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkConfirmHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String missingId;
        missing: {
            // Each assignment precedes its lookup, so a break always carries the name of the view
            // that failed.
            missingId = "actualTv";
            TextView actualTv = rootView.findViewById(R.id.actual_tv);
            if (actualTv == null) {
                break missing;
            }

            // The field name comfirmTv mirrors the id comfirm_tv; both spellings must change
            // together, or the lookup breaks.
            missingId = "comfirmTv";
            TextView comfirmTv = rootView.findViewById(R.id.comfirm_tv);
            if (comfirmTv == null) {
                break missing;
            }

            missingId = "headerTitleTv";
            TextView headerTitleTv = rootView.findViewById(R.id.header_title_tv);
            if (headerTitleTv == null) {
                break missing;
            }

            missingId = "selectTv";
            TextView selectTv = rootView.findViewById(R.id.select_tv);
            if (selectTv == null) {
                break missing;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new WorkConfirmHeaderBinding((LinearLayout) rootView, actualTv, comfirmTv,
                    headerTitleTv, selectTv);
        }
        // Reached only by a break. For example, a missing select_tv yields Missing required view
        // with ID: selectTv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
