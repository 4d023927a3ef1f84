/*
 * Gives typed access to the single text view in the materialget_header layout. inflate builds the
 * tree and passes it to bind. bind needs a LinearLayout root holding a view with id select_tv, and
 * throws a NullPointerException naming selectTv when none is found.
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

public final class MaterialGetHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView selectTv;

    public MaterialGetHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView selectTv) {
        this.root = rootView;
        this.selectTv = selectTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MaterialGetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialGetHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is the header's own root; parent only contributes
        // layout params.
        View root = inflater.inflate(R.layout.materialget_header, parent, false);
        // parent must be non-null when this flag is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialGetHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.select_tv;
            missingId = "selectTv";
            TextView selectTv = rootView.findViewById(id);
            if (selectTv == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new MaterialGetHeaderBinding((LinearLayout) rootView, selectTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
