/*
 * Gives typed access to the twelve child views of the purchases_list_item layout under a
 * RelativeLayout root. Both inflate overloads end in bind: the short one passes no parent and no
 * attachment, and the long one inflates, optionally adds the root to the parent, then binds. bind
 * checks the children in constructor order and builds the object only after all twelve are found.
 * On the first miss it throws NullPointerException instead of returning.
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

public final class PurchasesListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final TextView describeTv;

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
  public final TextView totalDetailTv;

  @NonNull
  public final RelativeLayout totalRl;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final View view;

  /**
   * The constructor keeps whatever references it is given. Only bind ensures they are all present.
   */
  public PurchasesListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreeTv,
      @NonNull LinearLayout buttonLl, @NonNull TextView describeTv, @NonNull TextView refuseTv,
      @NonNull TextView statusTv, @NonNull TextView timeDetailTv, @NonNull TextView timeTv,
      @NonNull TextView titleTv, @NonNull TextView totalDetailTv, @NonNull RelativeLayout totalRl,
      @NonNull TextView totalTv, @NonNull View view) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.buttonLl = buttonLl;
    this.describeTv = describeTv;
    this.refuseTv = refuseTv;
    this.statusTv = statusTv;
    this.timeDetailTv = timeDetailTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.totalDetailTv = totalDetailTv;
    this.totalRl = totalRl;
    this.totalTv = totalTv;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, while a non-null parent
    // still sets its layout parameters. Adding it manually afterwards requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.purchases_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasesListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // missingId is updated before each lookup, so a root missing both R.id.refuse_tv and
      // R.id.total_tv reports refuseTv, the earlier one in this order.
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

      missingId = "describeTv";
      TextView describeTv = rootView.findViewById(R.id.describe_tv);
      if (describeTv == null) {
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

      missingId = "totalDetailTv";
      // totalDetail_tv and total_tv are separate ids mapped to totalDetailTv and totalTv, and both
      // must be present.
      TextView totalDetailTv = rootView.findViewById(R.id.totalDetail_tv);
      if (totalDetailTv == null) {
        break missingId;
      }

      missingId = "totalRl";
      RelativeLayout totalRl = rootView.findViewById(R.id.total_rl);
      if (totalRl == null) {
        break missingId;
      }

      missingId = "totalTv";
      TextView totalTv = rootView.findViewById(R.id.total_tv);
      if (totalTv == null) {
        break missingId;
      }

      missingId = "view";
      // view is typed as View, so any kind of widget carrying R.id.view is accepted.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. The arguments follow the constructor's
      // parameter order.
      return new PurchasesListItemBinding((RelativeLayout) rootView, agreeTv, buttonLl, describeTv,
          refuseTv, statusTv, timeDetailTv, timeTv, titleTv, totalDetailTv, totalRl, totalTv,
          view);
    }
    // The message carries the field name, e.g. Missing required view with ID: totalTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
