/*
 * Binds the banner_title layout to a typed field. inflate builds the view tree and passes it to
 * bind, which finds the title TextView and wraps it together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class BannerTitleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView bannerTitle;

    public BannerTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView bannerTitle) {
        this.rootView = rootView;
        this.bannerTitle = bannerTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the root take the parent's layout params
        // while still returning the root itself; adding it afterwards is a separate step.
        View root = inflater.inflate(R.layout.banner_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerTitleBinding bind(@NonNull View rootView) {
        TextView bannerTitle = rootView.findViewById(R.id.bannerTitle);
        if (bannerTitle == null) {
            // A missing title fails here with its field name, not later at first use.
            throw new NullPointerException("Missing required view with ID: ".concat("bannerTitle"));
        }

        // The cast requires the layout root to be a RelativeLayout, or it throws
        // ClassCastException.
        return new BannerTitleBinding((RelativeLayout) rootView, bannerTitle);
    }
}
