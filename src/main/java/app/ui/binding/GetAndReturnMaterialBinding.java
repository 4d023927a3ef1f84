/*
 * Binds the fragment_getandreturn_material layout to its RecyclerView and SmartRefreshLayout as
 * typed fields. inflate creates the tree and hands it to bind. bind checks recyclerView, then
 * refreshLayout, and throws with the name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GetAndReturnMaterialBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public GetAndReturnMaterialBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GetAndReturnMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetAndReturnMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even though attaching happens only in the next step.
        View root = inflater.inflate(R.layout.fragment_getandreturn_material, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GetAndReturnMaterialBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String missingId;
        missing: {
            // If both views are missing, only recyclerView is reported, because the lookup stops
            // at the first break.
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missing;
            }

            missingId = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missing;
            }

            // The cast requires the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new GetAndReturnMaterialBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout);
        }
        // Reached only through a break, with missingId naming the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
