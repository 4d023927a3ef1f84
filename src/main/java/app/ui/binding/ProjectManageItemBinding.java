/*
 * Binds the project_manage_item layout, a RelativeLayout root with nine TextViews, a LinearLayout,
 * an inner RelativeLayout and a plain View. The inflate overloads build the tree and call bind.
 * bind looks up all twelve children by ID and passes them to the constructor in a fixed order. The
 * first ID that is not found stops the bind with a NullPointerException naming it, so a
 * constructed binding never holds a null view.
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

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class ProjectManageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final TextView projectPeopleDetailTv;

  @NonNull
  public final TextView projectPeopleTv;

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

  @NonNull
  public final View view;

  /**
   * Takes the twelve child views after the root in field order; bind passes them in the same
   * order, so any change to the parameter order needs the same change there.
   */
  public ProjectManageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreeTv,
      @NonNull LinearLayout buttonLl, @NonNull TextView describeTv,
      @NonNull TextView projectPeopleDetailTv, @NonNull TextView projectPeopleTv,
      @NonNull TextView refuseTv, @NonNull TextView statusTv, @NonNull TextView timeDetailTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull RelativeLayout totalRl,
      @NonNull View view) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.buttonLl = buttonLl;
    this.describeTv = describeTv;
    this.projectPeopleDetailTv = projectPeopleDetailTv;
    this.projectPeopleTv = projectPeopleTv;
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
  public static ProjectManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; adding to it is a separate step, so the inflater
    // returns the inflated root.
    View root = inflater.inflate(R.layout.project_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectManageItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups follow alphabetical field order, not the order in the layout, and the first null
      // skips all the rest.
      TextView agreeTv = rootView.findViewById(R.id.agree_tv);
      if (agreeTv == null) {
        missingId = "agreeTv";
        break missingId;
      }

      LinearLayout buttonLl = rootView.findViewById(R.id.button_ll);
      if (buttonLl == null) {
        missingId = "buttonLl";
        break missingId;
      }

      TextView describeTv = rootView.findViewById(R.id.describe_tv);
      if (describeTv == null) {
        missingId = "describeTv";
        break missingId;
      }

      // The ID mixes underscore and camel case, yet the reported name is the field-style
      // projectPeopleDetailTv.
      TextView projectPeopleDetailTv = rootView.findViewById(R.id.project_peopleDetail_tv);
      if (projectPeopleDetailTv == null) {
        missingId = "projectPeopleDetailTv";
        break missingId;
      }

      TextView projectPeopleTv = rootView.findViewById(R.id.project_people_tv);
      if (projectPeopleTv == null) {
        missingId = "projectPeopleTv";
        break missingId;
      }

      TextView refuseTv = rootView.findViewById(R.id.refuse_tv);
      if (refuseTv == null) {
        missingId = "refuseTv";
        break missingId;
      }

      TextView statusTv = rootView.findViewById(R.id.status_tv);
      if (statusTv == null) {
        missingId = "statusTv";
        break missingId;
      }

      // timeDetail_tv follows the same mixed naming; a miss here is reported as timeDetailTv.
      TextView timeDetailTv = rootView.findViewById(R.id.timeDetail_tv);
      if (timeDetailTv == null) {
        missingId = "timeDetailTv";
        break missingId;
      }

      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        missingId = "timeTv";
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        missingId = "titleTv";
        break missingId;
      }

      RelativeLayout totalRl = rootView.findViewById(R.id.total_rl);
      if (totalRl == null) {
        missingId = "totalRl";
        break missingId;
      }

      // Fetched as a plain View, so any widget type under this ID is accepted.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        missingId = "view";
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; the arguments must line up
      // with the constructor's parameter order.
      return new ProjectManageItemBinding((RelativeLayout) rootView, agreeTv, buttonLl, describeTv,
          projectPeopleDetailTv, projectPeopleTv, refuseTv, statusTv, timeDetailTv, timeTv, titleTv,
          totalRl, view);
    }
    // For example, with agree_tv present but button_ll absent, the message ends with buttonLl, and
    // the eleven later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
