/*
 * Gives typed access to the views of the dialog_input_edit layout: a close image, an edit field, a
 * send container and a title row with its text. inflate creates the layout and delegates to bind,
 * which finds five ids directly under the root, with no nested bindings. It then builds the
 * object, or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class DialogInputEditBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final EditText commentEt;

    /**
     * This is typed as LinearLayout. findViewById infers its return type from the variable in
     * bind, so a view of another class under send_ll fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final LinearLayout sendLl;

    @NonNull
    public final LinearLayout titleLl;

    @NonNull
    public final TextView titleTv;

    public DialogInputEditBinding(
            @NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
            @NonNull EditText commentEt, @NonNull LinearLayout sendLl,
            @NonNull LinearLayout titleLl, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.commentEt = commentEt;
        this.sendLl = sendLl;
        this.titleLl = titleLl;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputEditBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates without a parent, so the root is detached and has no container-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputEditBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means attachment happens only through the addView below, after the
        // root exists.
        View root = inflater.inflate(R.layout.dialog_input_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputEditBinding bind(@NonNull View rootView) {
        // Each step records the name reported if its view is missing.
        String missingId;
        // Only the first missing view is reported. If commentEt and titleTv are both absent, the
        // message names commentEt and the later lookups never run.
        missingId:
        {
            missingId = "closeIv";
            ImageView closeIv = rootView.findViewById(R.id.close_iv);
            if (closeIv == null) {
                break missingId;
            }

            missingId = "commentEt";
            EditText commentEt = rootView.findViewById(R.id.comment_et);
            if (commentEt == null) {
                break missingId;
            }

            missingId = "sendLl";
            LinearLayout sendLl = rootView.findViewById(R.id.send_ll);
            if (sendLl == null) {
                break missingId;
            }

            missingId = "titleLl";
            LinearLayout titleLl = rootView.findViewById(R.id.title_ll);
            if (titleLl == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other class throws ClassCastException
            // here.
            return new DialogInputEditBinding((RelativeLayout) rootView, closeIv, commentEt, sendLl,
                    titleLl, titleTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
