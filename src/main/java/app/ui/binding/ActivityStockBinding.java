/*
 * Gives typed access to the views of the activity_stock layout: a list, its refresh container, a
 * search header and a toolbar. inflate creates the layout and passes its root to bind. bind looks
 * up four ids in order, wraps the header and toolbar in their own bindings, and builds the object.
 * A missing view stops the lookups and raises a NullPointerException naming it.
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

public final class ActivityStockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * This is a binding for the header under search_rl, of type SearchTopCommonBinding, so its
     * inner views come from that object.
     */
    @NonNull
    public final SearchTopCommonBinding searchRl;

    @NonNull
    public final ToolbarBinding toolbar;

    public ActivityStockBinding(@NonNull LinearLayout rootView,
                                @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
                                @NonNull SearchTopCommonBinding searchRl, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchRl = searchRl;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater) {
        // This creates the layout without a parent, so nothing is attached and no container layout
        // parameters apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes layout parameters; attachment happens separately
        // through addView.
        View root = inflater.inflate(R.layout.activity_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockBinding bind(@NonNull View rootView) {
        // Each step records the name reported if its view is missing.
        String missingId;
        // Lookups run in the same order as the constructor's parameters. For example, a layout
        // lacking refreshLayout breaks here with missingId set to refreshLayout, and the error
        // reads "Missing required view with ID: refreshLayout".
        missingId:
        {
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "searchRl";
            View searchRl = rootView.findViewById(R.id.search_rl);
            if (searchRl == null) {
                break missingId;
            }
            // The view is wrapped right after its null check, so the field holds the header's
            // binding rather than the raw view.
            SearchTopCommonBinding binding_searchRl = SearchTopCommonBinding.bind(searchRl);

            missingId = "toolbar";
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The root must be a LinearLayout; a different root class throws ClassCastException
            // here.
            return new ActivityStockBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    binding_searchRl, binding_toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
