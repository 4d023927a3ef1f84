/*
 * Binds the home_icon_item layout, a LinearLayout root with one ImageView and one TextView. The
 * inflate overloads create that tree and pass it to bind. bind returns a holder only when both IDs
 * are found; otherwise it throws a NullPointerException that names the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class HomeIconItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView titleTv;

  public HomeIconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is returned; attaching is done
    // afterwards with addView when requested.
    View root = inflater.inflate(R.layout.home_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIconItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // logoIv is checked before titleTv, so it is the name reported when both are absent.
      ImageView logoIv = rootView.findViewById(R.id.logo_iv);
      if (logoIv == null) {
        missingId = "logoIv";
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        missingId = "titleTv";
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new HomeIconItemBinding((LinearLayout) rootView, logoIv, titleTv);
    }
    // For example, a layout without title_tv yields "Missing required view with ID: titleTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
