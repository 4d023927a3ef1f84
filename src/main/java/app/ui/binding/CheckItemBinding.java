/*
 * Wraps an item layout whose LinearLayout root holds two text views, an inner LinearLayout and an
 * image view, and exposes each one as a final field. Both inflate overloads end in bind. bind
 * looks the children up by id in a fixed order, then either builds the holder or throws for the
 * first child it cannot find.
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

import core.binding.BaseBinding;

public final class CheckItemBinding implements BaseBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView titleTv;

  public CheckItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull LinearLayout itemLl, @NonNull ImageView logoIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.itemLl = itemLl;
    this.logoIv = logoIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, yet the
    // returned view is still the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.check_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "contentTv";
      TextView contentTv = (TextView) rootView.findViewById(R.id.content_tv);
      // A null here jumps to the throw, so the message reads "Missing required view with ID:
      // contentTv".
      if (contentTv == null) {
        break missingId;
      }

      missingId = "itemLl";
      LinearLayout itemLl = (LinearLayout) rootView.findViewById(R.id.item_ll);
      if (itemLl == null) {
        break missingId;
      }

      missingId = "logoIv";
      ImageView logoIv = (ImageView) rootView.findViewById(R.id.logo_iv);
      if (logoIv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a LinearLayout.
      return new CheckItemBinding((LinearLayout) rootView, contentTv, itemLl, logoIv, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
