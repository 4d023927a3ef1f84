/*
 * Holds typed references to the two text views of the comfirm_layout tree, whose root is a
 * LinearLayout. inflate creates the tree and delegates to bind, which checks commitOther_tv and
 * then commit_tv and throws on the first one it cannot find.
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

public final class CommitDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView commitOtherTv;

    @NonNull
    public final TextView commitTv;

    public CommitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView commitOtherTv,
        @NonNull TextView commitTv) {
        this.root = rootView;
        this.commitOtherTv = commitOtherTv;
        this.commitTv = commitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommitDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout root itself, not parent;
        // parent only lends its layout params here.
        View root = inflater.inflate(R.layout.comfirm_layout, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommitDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        int id;
        String missingId;
        missingId: {
            // Lookups run in this order, so when both views are absent the message names
            // commitOtherTv.
            id = R.id.commitOther_tv;
            missingId = "commitOtherTv";
            TextView commitOtherTv = rootView.findViewById(id);
            if (commitOtherTv == null) {
                break missingId;
            }

            id = R.id.commit_tv;
            missingId = "commitTv";
            TextView commitTv = rootView.findViewById(id);
            if (commitTv == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new CommitDialogBinding((LinearLayout) rootView, commitOtherTv, commitTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
