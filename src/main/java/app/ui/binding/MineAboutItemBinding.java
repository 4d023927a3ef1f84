/*
 * Binds one mine_aboutrv_item tree: a LinearLayout root with a nested LinearLayout, two text
 * views, a plain View named line and an image view. bind looks these up in the order
 * aboutTotal_ll, hint_tv, line, logo_iv, title_tv and stops at the first absent id. One exception
 * therefore reports only one missing view, even if several are gone. inflate always routes through
 * bind.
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

public final class MineAboutItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout aboutTotalLl;

  @NonNull
  public final TextView hintTv;

  /**
   * Typed only as View, so any widget class may sit at id line and still satisfy the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView titleTv;

  public MineAboutItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutTotalLl, @NonNull TextView hintTv, @NonNull View line,
      @NonNull ImageView logoIv, @NonNull TextView titleTv) {
    this.root = rootView;
    this.aboutTotalLl = aboutTotalLl;
    this.hintTv = hintTv;
    this.line = line;
    this.logoIv = logoIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call yields the item root instead of parent; parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.mine_aboutrv_item, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAboutItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.aboutTotal_ll;
      missingId = "aboutTotalLl";
      LinearLayout aboutTotalLl = rootView.findViewById(id);
      if (aboutTotalLl == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      missingId = "hintTv";
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.line;
      missingId = "line";
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      missingId = "logoIv";
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new MineAboutItemBinding((LinearLayout) rootView, aboutTotalLl, hintTv, line, logoIv,
          titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
