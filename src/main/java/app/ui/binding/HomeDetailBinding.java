/*
 * Binds the fragment_homedetail layout: a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout. inflate creates the view tree and passes it to bind, which finds both
 * children by id and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import core.binding.BaseBinding;

public final class HomeDetailBinding implements BaseBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Takes the views as given without checks; use bind to get a binding whose views were
     * verified.
     */
    public HomeDetailBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true it is added
        // once below, and a null parent with attaching set fails at addView.
        View root = inflater.inflate(R.layout.fragment_homedetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its view name first, so a failed lookup reports which view is missing.
        String missingId;
        // Lookups run recyclerView then refreshLayout, so if both are missing the message names
        // recyclerView.
        missingId: {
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

            // rootView must be a LinearLayout for this cast to succeed.
            return new HomeDetailBinding((LinearLayout) rootView, recyclerView, refreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
