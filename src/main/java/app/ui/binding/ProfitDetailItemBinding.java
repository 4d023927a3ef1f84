/*
 * Binds the profit_detail_item layout. inflate inflates it and hands the root to bind, which finds
 * content_tv and then title_tv and builds the instance. If either is missing, bind throws a
 * NullPointerException naming the first one absent, so with both missing the message names
 * "contentTv".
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

public final class ProfitDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public ProfitDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfitDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfitDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item root itself, with layout
    // parameters taken from parent. addView then attaches it only when asked, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.profit_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfitDetailItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "contentTv";
      TextView contentText = rootView.findViewById(R.id.content_tv);
      if (contentText == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleText = rootView.findViewById(R.id.title_tv);
      if (titleText == null) {
        break missingId;
      }

      // Both views were found. Only now is the root cast, so a root that is not a LinearLayout
      // surfaces as ClassCastException after the id checks pass.
      return new ProfitDetailItemBinding((LinearLayout) rootView, contentText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
