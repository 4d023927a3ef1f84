/*
 * Gives typed access to the eleven child views of the join_list_item layout, whose root is a
 * RelativeLayout. The short inflate forwards to the full inflate with a null parent and no
 * attachment. The full inflate inflates the layout, optionally adds it to the parent, and passes
 * the root to bind. bind resolves each child in the order of the constructor's parameters and
 * constructs the object only once all are present, so an instance from bind has all twelve fields
 * set.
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

public final class JoinListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final LinearLayout buttonLl;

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

  @NonNull
  public final View view;

  /**
   * The constructor stores the references as given without checks. bind is the path that ensures
   * every argument is non-null.
   */
  public JoinListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreeTv,
      @NonNull LinearLayout buttonLl, @NonNull TextView projectNameDetailTv,
      @NonNull TextView projectNameTv, @NonNull TextView refuseTv, @NonNull TextView statusTv,
      @NonNull TextView timeDetailTv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull RelativeLayout totalRl, @NonNull View view) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.buttonLl = buttonLl;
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
  public static JoinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated root rather than the parent, and a
    // given parent still supplies its layout parameters. With a null parent, attachToParent must
    // be false because addView is called on parent.
    View root = inflater.inflate(R.layout.join_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // Each name is written to missingId before its lookup, so the thrown message names the first
      // absent child in this order. For a root lacking only R.id.status_tv, it reads Missing
      // required view with ID: statusTv.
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

      missingId = "projectNameDetailTv";
      // Resource ids and field names differ in form, e.g. project_nameDetail_tv for
      // projectNameDetailTv, and the reported name is the field's, not the id's.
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
      // findViewById searches the root and its descendants, so if the id repeats, the first match
      // in traversal order is taken.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new JoinListItemBinding((RelativeLayout) rootView, agreeTv, buttonLl,
          projectNameDetailTv, projectNameTv, refuseTv, statusTv, timeDetailTv, timeTv, titleTv,
          totalRl, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
