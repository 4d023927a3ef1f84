/*
 * View binding for the search_nothing layout. inflate inflates the layout, optionally attaches it,
 * and passes the root to bind. bind looks up the image and text views by id and returns a binding
 * holding them, or throws and names the first missing view. The root is cast to RelativeLayout, so
 * the layout's root must be one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

/**
 * Holds the views of R.layout.search_nothing, the empty view, included as nothing_rl in
 * wallet_list_header.
 */
public final class NothingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView nothingIv;

    @NonNull
    public final TextView nothingTv;

    public NothingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nothingIv,
        @NonNull TextView nothingTv) {
        this.root = rootView;
        this.nothingIv = nothingIv;
        this.nothingTv = nothingTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static NothingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NothingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and added by hand, so root is the inflated
        // view, not the parent. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.search_nothing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NothingBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup sets missingId before it searches, so a break leaves the name of the view
        // not found. For example, a missing nothing_tv gives "Missing required view with ID:
        // nothingTv".
        missingId: {
            missingId = "nothingIv";
            ImageView nothingIv = rootView.findViewById(R.id.nothing_iv);
            if (nothingIv == null) {
                break missingId;
            }

            missingId = "nothingTv";
            TextView nothingTv = rootView.findViewById(R.id.nothing_tv);
            if (nothingTv == null) {
                break missingId;
            }

            return new NothingBinding((RelativeLayout) rootView, nothingIv, nothingTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
