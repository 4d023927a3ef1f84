/*
 * Gives typed access to the thirteen child views of the group_manage_item layout: a row of labels
 * and values, agree and refuse texts in a button container, a status text, a nested container and
 * a plain view. inflate creates the layout and passes its root to bind. bind looks up each id in
 * constructor order, with no nested bindings. The first id not found stops the search and raises a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class GroupManageItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView agreeTv;

    @NonNull
    public final LinearLayout buttonLl;

    @NonNull
    public final TextView createPeopleDetailTv;

    @NonNull
    public final TextView createPeopleTv;

    @NonNull
    public final TextView projectNameDetailTv;

    @NonNull
    public final TextView projectNameTv;

    @NonNull
    public final TextView refuseTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView timeDetailTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RelativeLayout totalRl;

    /**
     * This is typed as plain View, so whatever class sits under id view is accepted.
     */
    @NonNull
    public final View view;

    /**
     * Ten of the thirteen child parameters are TextView, so swapping two of them still compiles
     * but silently assigns the wrong views to fields. Keep this order in step with the arguments
     * in bind.
     */
    public GroupManageItemBinding(@NonNull RelativeLayout rootView,
                                  @NonNull TextView agreeTv, @NonNull LinearLayout buttonLl,
                                  @NonNull TextView createPeopleDetailTv,
                                  @NonNull TextView createPeopleTv,
                                  @NonNull TextView projectNameDetailTv,
                                  @NonNull TextView projectNameTv, @NonNull TextView refuseTv,
                                  @NonNull TextView statusTv, @NonNull TextView timeDetailTv,
                                  @NonNull TextView timeTv, @NonNull TextView titleTv,
                                  @NonNull RelativeLayout totalRl, @NonNull View view) {
        this.rootView = rootView;
        this.agreeTv = agreeTv;
        this.buttonLl = buttonLl;
        this.createPeopleDetailTv = createPeopleDetailTv;
        this.createPeopleTv = createPeopleTv;
        this.projectNameDetailTv = projectNameDetailTv;
        this.projectNameTv = projectNameTv;
        this.refuseTv = refuseTv;
        this.statusTv = statusTv;
        this.timeDetailTv = timeDetailTv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.totalRl = totalRl;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupManageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates without a parent, so the root is detached and gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupManageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater uses parent only for layout parameters, and attachment happens
        // only through the addView below.
        View root = inflater.inflate(R.layout.group_manage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupManageItemBinding bind(@NonNull View rootView) {
        // Each step records the name reported if its view is missing.
        String missingId;
        // The lookups stop at the first gap. For example, if statusTv is missing, missingId is
        // statusTv at the break, the five later lookups are skipped, and the message reads
        // "Missing required view with ID: statusTv".
        missingId:
        {
            missingId = "agreeTv";
            TextView agreeTv = rootView.findViewById(R.id.agree_tv);
            if (agreeTv == null) {
                break missingId;
            }

            missingId = "buttonLl";
            LinearLayout buttonLl = rootView.findViewById(R.id.button_ll);
            if (buttonLl == null) {
                break missingId;
            }

            missingId = "createPeopleDetailTv";
            // The resource id create_peopleDetail_tv and the reported name createPeopleDetailTv
            // are separate strings. Changing the id in the layout means changing this reference,
            // while the message text stays as it is.
            TextView createPeopleDetailTv = rootView.findViewById(R.id.create_peopleDetail_tv);
            if (createPeopleDetailTv == null) {
                break missingId;
            }

            missingId = "createPeopleTv";
            TextView createPeopleTv = rootView.findViewById(R.id.create_people_tv);
            if (createPeopleTv == null) {
                break missingId;
            }

            missingId = "projectNameDetailTv";
            TextView projectNameDetailTv = rootView.findViewById(R.id.project_nameDetail_tv);
            if (projectNameDetailTv == null) {
                break missingId;
            }

            missingId = "projectNameTv";
            TextView projectNameTv = rootView.findViewById(R.id.project_name_tv);
            if (projectNameTv == null) {
                break missingId;
            }

            missingId = "refuseTv";
            TextView refuseTv = rootView.findViewById(R.id.refuse_tv);
            if (refuseTv == null) {
                break missingId;
            }

            missingId = "statusTv";
            TextView statusTv = rootView.findViewById(R.id.status_tv);
            if (statusTv == null) {
                break missingId;
            }

            missingId = "timeDetailTv";
            // This is the same pattern: the id timeDetail_tv and the label timeDetailTv must be
            // kept in step by hand.
            TextView timeDetailTv = rootView.findViewById(R.id.timeDetail_tv);
            if (timeDetailTv == null) {
                break missingId;
            }

            missingId = "timeTv";
            TextView timeTv = rootView.findViewById(R.id.time_tv);
            if (timeTv == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            missingId = "totalRl";
            RelativeLayout totalRl = rootView.findViewById(R.id.total_rl);
            if (totalRl == null) {
                break missingId;
            }

            missingId = "view";
            // A plain View variable accepts any class, so only a missing id fails this step.
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, and the arguments must follow the
            // constructor's order exactly, since most share the TextView type.
            return new GroupManageItemBinding((RelativeLayout) rootView, agreeTv, buttonLl,
                    createPeopleDetailTv, createPeopleTv, projectNameDetailTv, projectNameTv, refuseTv,
                    statusTv, timeDetailTv, timeTv, titleTv, totalRl, view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
