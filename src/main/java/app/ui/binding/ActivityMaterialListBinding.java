/*
 * Binds the views of the activity_material_list layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id and
 * builds the holder, or throws a NullPointerException naming the first child it cannot find. The
 * toolbar child is wrapped in its own ToolbarBinding before the pager is looked up. Fields are
 * final, so a holder returned by bind keeps the views it was built with.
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
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMaterialListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull

    public final TextView commitTv;

    /**
     * Found under R.id.tl_7, so a failed lookup reports "tl7", not this field's name.
     */
    @NonNull

    public final SlidingTabLayout tabLayout;

    @NonNull

    public final ToolbarBinding toolbar;

    @NonNull

    public final ViewPager pager;

    public ActivityMaterialListBinding(@NonNull LinearLayout root, @NonNull TextView commitTv,
            @NonNull SlidingTabLayout tabLayout, @NonNull ToolbarBinding toolbar,
            @NonNull ViewPager pager) {
        this.root = root;
        this.commitTv = commitTv;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaterialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // The parent is passed only so the inflater can build layout params for the root, and
       // attaching is done in the next step. Because addView is called on it, attachToParent true
       // needs a non-null parent.
       View root = inflater.inflate(R.layout.activity_material_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaterialListBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.commit_tv;
            missingId = "commitTv";
            TextView commitTv = rootView.findViewById(id);
            if (commitTv == null) {
                break missingId;
            }

            id = R.id.tl_7;
            missingId = "tl7";
            SlidingTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            missingId = "toolbar";
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is bound before the pager lookup. A failure inside ToolbarBinding.bind
            // therefore surfaces before a missing pager would be reported.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.vp;
            missingId = "vp";
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout. Any other root type passes
            // all four child lookups and then fails here with ClassCastException.
            return new ActivityMaterialListBinding((LinearLayout) rootView, commitTv, tabLayout,
                    binding_toolbar, pager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
