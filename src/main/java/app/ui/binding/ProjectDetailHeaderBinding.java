/*
 * Binds project_detail_header by holding six TextViews under a LinearLayout root as final fields.
 * inflate produces the tree and passes it to bind. bind looks up each view in a fixed order and
 * either returns a complete instance or throws NullPointerException naming the first one not
 * found.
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

public final class ProjectDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView projectNameDetailTv;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final TextView timeDetailTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The constructor does no checks; bind is what guarantees that every argument is non-null.
   */
  public ProjectDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView projectNameDetailTv, @NonNull TextView projectNameTv,
      @NonNull TextView timeDetailTv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.projectNameDetailTv = projectNameDetailTv;
    this.projectNameTv = projectNameTv;
    this.timeDetailTv = timeDetailTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; attaching is done by hand
    // below and needs a parent.
    View root = inflater.inflate(R.layout.project_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view turns out to be missing.
    String missingId;
    // The order of the six lookups decides which name is reported when several IDs are absent.
    missingId: {
      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "projectNameDetailTv";
      // The reported string is the field name, not the resource ID, so a missing
      // R.id.project_nameDetail_tv shows up as projectNameDetailTv.
      TextView projectNameDetailTv = rootView.findViewById(R.id.project_nameDetail_tv);
      if (projectNameDetailTv == null) {
        break missingId;
      }

      missingId = "projectNameTv";
      TextView projectNameTv = rootView.findViewById(R.id.project_name_tv);
      if (projectNameTv == null) {
        break missingId;
      }

      missingId = "timeDetailTv";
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

      // Reached only after all six lookups succeed; a root that is not a LinearLayout fails the
      // cast.
      return new ProjectDetailHeaderBinding((LinearLayout) rootView, contentTv,
          projectNameDetailTv, projectNameTv, timeDetailTv, timeTv, titleTv);
    }
    // For example, a layout without R.id.time_tv produces "Missing required view with ID: timeTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
