/*
 * Exposes the financial_header layout's LinearLayout root and three TextViews as typed fields.
 * inflate builds the view tree and hands it to bind. bind looks each child up by id once and
 * throws if any is absent, so an instance returned by bind holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class FinancialHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView titleTv;

  public FinancialHeaderBinding(@NonNull LinearLayout root, @NonNull TextView numberTv,
      @NonNull TextView selectTv, @NonNull TextView titleTv) {
    this.root = root;
    this.numberTv = numberTv;
    this.selectTv = selectTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FinancialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, and false stops the inflater from attaching. The
    // inflated root itself is therefore returned and attached below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.financial_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialHeaderBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    String missingId;
    // Each step stores its view's name before the lookup, so a break leaves missingId naming the
    // first absent view. For example, without select_tv the message ends in "selectTv" and
    // title_tv is never looked up.
    missingId: {
      missingId = "numberTv";
      TextView numberTv = (TextView) rootView.findViewById(R.id.number_tv);
      if (numberTv == null) {
        break missingId;
      }

      missingId = "selectTv";
      TextView selectTv = (TextView) rootView.findViewById(R.id.select_tv);
      if (selectTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast accepts only a LinearLayout root; any other root type throws ClassCastException.
      return new FinancialHeaderBinding((LinearLayout) rootView, numberTv, selectTv, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
