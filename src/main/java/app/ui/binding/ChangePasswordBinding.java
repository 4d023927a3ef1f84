/*
 * Binds the activity_changeps layout: three EditTexts, a commit TextView and a nested toolbar
 * bound through ToolbarBinding. inflate creates the tree and passes it to bind. bind looks up each
 * view in a fixed order and, at the first one that is absent, throws with that field's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class ChangePasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText againEt;

    @NonNull
    public final TextView commitTv;

    @NonNull
    public final EditText newEt;

    @NonNull
    public final EditText originalEt;

    @NonNull
    public final ToolbarBinding toolbar;

    public ChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText againEt,
            @NonNull TextView commitTv, @NonNull EditText newEt, @NonNull EditText originalEt,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.againEt = againEt;
        this.commitTv = commitTv;
        this.newEt = newEt;
        this.originalEt = originalEt;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root the parent's layout
        // params.
        View root = inflater.inflate(R.layout.activity_changeps, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangePasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String missingId;
        missing: {
            // missingId is set before each lookup, so a break carries the matching name out of the
            // block.
            missingId = "againEt";
            EditText againEt = rootView.findViewById(R.id.again_et);
            if (againEt == null) {
                break missing;
            }

            missingId = "commitTv";
            TextView commitTv = rootView.findViewById(R.id.commit_tv);
            if (commitTv == null) {
                break missing;
            }

            missingId = "newEt";
            EditText newEt = rootView.findViewById(R.id.new_et);
            if (newEt == null) {
                break missing;
            }

            missingId = "originalEt";
            EditText originalEt = rootView.findViewById(R.id.original_et);
            if (originalEt == null) {
                break missing;
            }

            missingId = "toolbar";
            // The toolbar is looked up as a plain View and passed to ToolbarBinding.bind; any
            // exception from that call is not caught here and propagates unchanged.
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missing;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The cast requires the layout root to be a LinearLayout.
            return new ChangePasswordBinding((LinearLayout) rootView, againEt, commitTv, newEt,
                    originalEt, binding_toolbar);
        }
        // Reached only by a break. The message gives the field name, for example originalEt, not
        // the XML id original_et.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
