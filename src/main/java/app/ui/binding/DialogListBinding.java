/*
 * Gives typed access to the views of the dialog_list layout: a close image, a list, a title row
 * with its text, and a plain view under view1. inflate creates the layout and hands the root to
 * bind. bind looks up the five ids in order and constructs the object once all are present. A
 * missing id raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class DialogListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout titleLl;

    @NonNull
    public final TextView titleTv;

    /**
     * This is typed as plain View, so any widget class under id view1 satisfies it.
     */
    @NonNull
    public final View view1;

    public DialogListBinding(@NonNull RelativeLayout rootView,
                             @NonNull ImageView closeIv, @NonNull RecyclerView recyclerView,
                             @NonNull LinearLayout titleLl, @NonNull TextView titleTv,
                             @NonNull View view1) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.recyclerView = recyclerView;
        this.titleLl = titleLl;
        this.titleTv = titleTv;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
        // This creates the layout detached from any container, with no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the root is attached by the addView
        // below when requested.
        View root = inflater.inflate(R.layout.dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListBinding bind(@NonNull View rootView) {
        // Each step records the name reported if its view is missing.
        String missingId;
        // The first absent view decides the message. If titleLl is missing, missingId holds
        // titleLl at the break, and titleTv and view1 are never searched.
        missingId:
        {
            missingId = "closeIv";
            ImageView closeIv = rootView.findViewById(R.id.close_iv);
            if (closeIv == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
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

            missingId = "view1";
            // Because the variable is a plain View, only absence can fail this step; a wrong type
            // cannot.
            View view1 = rootView.findViewById(R.id.view1);
            if (view1 == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; any other type throws ClassCastException
            // instead of returning.
            return new DialogListBinding((RelativeLayout) rootView, closeIv, recyclerView, titleLl,
                    titleTv, view1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
