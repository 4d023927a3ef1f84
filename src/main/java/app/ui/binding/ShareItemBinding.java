/*
 * Binds the share_item layout, a LinearLayout root holding the ImageView logoIv and the TextView
 * titleTv. inflate builds the layout and passes its root to bind, which looks up both views and
 * returns the binding only if both are present.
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
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class ShareItemBinding  implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView titleTv;

  public ShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoIv,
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
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches separately below, so attachToParent true needs a non-null parent; otherwise the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of its view, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "logoIv";
      // Looked up first, so if both views are absent the message names logoIv.
      ImageView logoIv = rootView.findViewById(R.id.logo_iv);
      if (logoIv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ShareItemBinding((LinearLayout) rootView, logoIv, titleTv);
    }
    // For a root lacking title_tv, the message reads Missing required view with ID: titleTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
