/*
 * Binds the work_detail_msg layout: a root RelativeLayout with eight TextViews in four pairs whose
 * ids differ by a Detail part, for project name, publish people, remark and time. inflate builds
 * the tree and passes it to bind, which resolves each TextView in a fixed order and throws naming
 * the first absent one. An instance from bind has all nine fields set, and getRoot returns root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class WorkDetailMsgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Found by project_nameDetail_tv; each Detail field is looked up before its plain partner in
   * bind.
   */
  @NonNull
  public final TextView projectNameDetailTv;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final TextView publishPeopleDetailTv;

  @NonNull
  public final TextView publishPeopleTv;

  @NonNull
  public final TextView remarkDetailTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView timeDetailTv;

  @NonNull
  public final TextView timeTv;

  public WorkDetailMsgBinding(@NonNull RelativeLayout root,
      @NonNull TextView projectNameDetailTv, @NonNull TextView projectNameTv,
      @NonNull TextView publishPeopleDetailTv, @NonNull TextView publishPeopleTv,
      @NonNull TextView remarkDetailTv, @NonNull TextView remarkTv,
      @NonNull TextView timeDetailTv, @NonNull TextView timeTv) {
    this.root = root;
    this.projectNameDetailTv = projectNameDetailTv;
    this.projectNameTv = projectNameTv;
    this.publishPeopleDetailTv = publishPeopleDetailTv;
    this.publishPeopleTv = publishPeopleTv;
    this.remarkDetailTv = remarkDetailTv;
    this.remarkTv = remarkTv;
    this.timeDetailTv = timeDetailTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WorkDetailMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDetailMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root returns unattached with parent-generated layout params;
    // attachment depends on the flag below.
    View root = inflater.inflate(R.layout.work_detail_msg, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDetailMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // The message uses the field name, not the resource id: a missing project_nameDetail_tv is
      // reported as "projectNameDetailTv", so searching layouts by the message text needs that
      // mapping.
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

      missingId = "publishPeopleDetailTv";
      // Ids mix underscores and camel case, as with publish_peopleDetail_tv here; each constant
      // must match the layout exactly or the lookup returns null and bind throws.
      TextView publishPeopleDetailTv = rootView.findViewById(R.id.publish_peopleDetail_tv);
      if (publishPeopleDetailTv == null) {
        break missingId;
      }

      missingId = "publishPeopleTv";
      TextView publishPeopleTv = rootView.findViewById(R.id.publish_people_tv);
      if (publishPeopleTv == null) {
        break missingId;
      }

      missingId = "remarkDetailTv";
      TextView remarkDetailTv = rootView.findViewById(R.id.remarkDetail_tv);
      if (remarkDetailTv == null) {
        break missingId;
      }

      missingId = "remarkTv";
      TextView remarkTv = rootView.findViewById(R.id.remark_tv);
      if (remarkTv == null) {
        break missingId;
      }

      missingId = "timeDetailTv";
      // Worked case: if only timeDetail_tv is absent, the six earlier checks pass, missingId
      // becomes "timeDetailTv", and time_tv is not checked.
      TextView timeDetailTv = rootView.findViewById(R.id.timeDetail_tv);
      if (timeDetailTv == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; another root type raises
      // ClassCastException.
      return new WorkDetailMsgBinding((RelativeLayout) rootView, projectNameDetailTv,
          projectNameTv, publishPeopleDetailTv, publishPeopleTv, remarkDetailTv, remarkTv,
          timeDetailTv, timeTv);
    }
    // Reached only via a break, because the success path returns from inside the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
