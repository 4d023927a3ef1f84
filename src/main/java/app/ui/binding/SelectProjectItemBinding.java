/*
 * Binds the select_project_item layout, a RelativeLayout holding an image and a title text.
 * inflate builds the view and calls bind, which finds select_iv then title_tv and either returns
 * the binding or throws a NullPointerException naming the first absent view.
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

import com.obmetia.architect.R;

import core.binding.BaseBinding;

public final class SelectProjectItemBinding implements BaseBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView selectIv;

    @NonNull
    public final TextView titleTv;

    /**
     * Stores the given references unchecked; bind is the route that verifies them.
     */
    public SelectProjectItemBinding(@NonNull RelativeLayout root, @NonNull ImageView selectIv,
            @NonNull TextView titleTv) {
        this.root = root;
        this.selectIv = selectIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectProjectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true the view is added to parent
        // afterwards, which therefore must not be null.
        View root = inflater.inflate(R.layout.select_project_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectProjectItemBinding bind(@NonNull View rootView) {
        // Each lookup records its view name first, so a failed lookup reports which view is missing.
        String missingId;
        // With two lookups, the message names selectIv if select_iv is missing, even when title_tv
        // is missing too.
        missingId: {
            missingId = "selectIv";
            ImageView selectIv = rootView.findViewById(R.id.select_iv);
            if (selectIv == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a RelativeLayout.
            return new SelectProjectItemBinding((RelativeLayout) rootView, selectIv, titleTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
