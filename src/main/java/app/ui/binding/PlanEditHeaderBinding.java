/*
 * Binds the plan_edit_header layout, a LinearLayout root with four TextViews. The inflate
 * overloads create the layout and delegate to bind, which finds each text view by ID in a fixed
 * order. bind returns an instance only when all four are present; otherwise it throws a
 * NullPointerException naming the first one that is missing.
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

public final class PlanEditHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView leaveNumText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView titleText;

  /**
   * All four text parameters share one type, so swapping two arguments still compiles but binds
   * the wrong views. bind passes them in declaration order.
   */
  public PlanEditHeaderBinding(@NonNull LinearLayout root, @NonNull TextView leaveNumText,
      @NonNull TextView numberText, @NonNull TextView selectText, @NonNull TextView titleText) {
    this.root = root;
    this.leaveNumText = leaveNumText;
    this.numberText = numberText;
    this.selectText = selectText;
    this.titleText = titleText;
  }

  @NonNull
  public static PlanEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but does not attach. addView below attaches
    // only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_edit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlanEditHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view breaks out with that name.
    String missingName;
    missingId: {
      missingName = "leaveNumTv";
      // The generic findViewById casts to the assigned type, so a view of another type under this
      // ID throws ClassCastException rather than returning null.
      TextView leaveNumText = rootView.findViewById(R.id.leaveNum_tv);
      if (leaveNumText == null) {
        break missingId;
      }

      missingName = "numberTv";
      TextView numberText = rootView.findViewById(R.id.number_tv);
      if (numberText == null) {
        break missingId;
      }

      missingName = "selectTv";
      TextView selectText = rootView.findViewById(R.id.select_tv);
      if (selectText == null) {
        break missingId;
      }

      missingName = "titleTv";
      TextView titleText = rootView.findViewById(R.id.title_tv);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new PlanEditHeaderBinding((LinearLayout) rootView, leaveNumText, numberText,
          selectText, titleText);
    }
    // For example, if leaveNum_tv and number_tv are found but select_tv is not, the message is
    // "Missing required view with ID: selectTv", and title_tv is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
