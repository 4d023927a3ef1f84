/*
 * Gives typed access to the eight child views of the plan_edit_item layout: six texts, a delete
 * image and a number entry field. inflate creates the layout and delegates to bind. bind checks
 * each id in constructor order and builds the object once all are found. A missing view raises a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class PlanEditItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView classTv;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final TextView leaveNumTv;

    /**
     * This is typed as EditText. findViewById takes its type from the variable in bind, so a plain
     * TextView under number_et passes the null check and then fails with ClassCastException.
     */
    @NonNull
    public final EditText numberEt;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final TextView skuTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView unitTv;

    /**
     * Six of these parameters are TextView, so their order must match the call in bind. A swap
     * compiles but binds fields to the wrong views.
     */
    public PlanEditItemBinding(
            @NonNull RelativeLayout rootView, @NonNull TextView classTv,
            @NonNull ImageView deleteIv, @NonNull TextView leaveNumTv,
            @NonNull EditText numberEt, @NonNull TextView remarkTv,
            @NonNull TextView skuTv, @NonNull TextView titleTv,
            @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.classTv = classTv;
        this.deleteIv = deleteIv;
        this.leaveNumTv = leaveNumTv;
        this.numberEt = numberEt;
        this.remarkTv = remarkTv;
        this.skuTv = skuTv;
        this.titleTv = titleTv;
        this.unitTv = unitTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This creates the layout with no parent, so the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanEditItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; the root is attached by addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.plan_edit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanEditItemBinding bind(@NonNull View rootView) {
        // Each step records the name reported if its view is missing.
        String missingId;
        // If both leaveNumTv and unitTv are absent, the break at leaveNumTv comes first, so the
        // message names leaveNumTv.
        missingId:
        {
            missingId = "classTv";
            TextView classTv = rootView.findViewById(R.id.class_tv);
            if (classTv == null) {
                break missingId;
            }

            missingId = "deleteIv";
            ImageView deleteIv = rootView.findViewById(R.id.delete_iv);
            if (deleteIv == null) {
                break missingId;
            }

            missingId = "leaveNumTv";
            TextView leaveNumTv = rootView.findViewById(R.id.leaveNum_tv);
            if (leaveNumTv == null) {
                break missingId;
            }

            missingId = "numberEt";
            // Because the variable is an EditText, a view of another class here fails at the
            // assignment, before the null check.
            EditText numberEt = rootView.findViewById(R.id.number_et);
            if (numberEt == null) {
                break missingId;
            }

            missingId = "remarkTv";
            TextView remarkTv = rootView.findViewById(R.id.remark_tv);
            if (remarkTv == null) {
                break missingId;
            }

            missingId = "skuTv";
            TextView skuTv = rootView.findViewById(R.id.sku_tv);
            if (skuTv == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            missingId = "unitTv";
            TextView unitTv = rootView.findViewById(R.id.unit_tv);
            if (unitTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
            return new PlanEditItemBinding((RelativeLayout) rootView, classTv, deleteIv, leaveNumTv,
                    numberEt, remarkTv, skuTv, titleTv, unitTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
