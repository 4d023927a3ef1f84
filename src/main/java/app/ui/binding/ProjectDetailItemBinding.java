/*
 * Binds project_detail_item by holding two TextViews, an inner LinearLayout and a plain View under
 * a LinearLayout root. bind finds all four in order and returns an instance, or throws
 * NullPointerException naming the first one missing.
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

public final class ProjectDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Found under R.id.total_rl; it must be a LinearLayout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout totalRl;

  /**
   * Typed only as View, so any view class under R.id.view is accepted.
   */
  @NonNull
  public final View view;

  public ProjectDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView timeTv, @NonNull LinearLayout totalRl, @NonNull View view) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
    this.totalRl = totalRl;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the parent only resolves layout params, and attaching below
    // needs it to be non-null.
    View root = inflater.inflate(R.layout.project_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view turns out to be missing.
    String missingId;
    // Four lookups run in field order; the first null result is the one named in the exception.
    missingId: {
      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "totalRl";
      LinearLayout totalRl = rootView.findViewById(R.id.total_rl);
      if (totalRl == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only after all four views are found; a root that is not a LinearLayout fails this
      // cast.
      return new ProjectDetailItemBinding((LinearLayout) rootView, contentTv, timeTv, totalRl,
          view);
    }
    // For example, a layout lacking R.id.total_rl yields "Missing required view with ID: totalRl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
