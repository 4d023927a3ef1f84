/*
 * Wraps an inflated warning list item layout and holds direct references to its icon, number
 * texts, title and total container. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind looks up each required child by ID and either builds the
 * holder or throws, naming the first view it could not find. getRoot returns the outer
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class WarningItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView numberLeft;

  @NonNull
  public final TextView numberRight;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberUnit;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout total;

  public WarningItemBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull TextView numberLeft, @NonNull TextView numberRight, @NonNull TextView number,
      @NonNull TextView numberUnit, @NonNull TextView title, @NonNull RelativeLayout total) {
    this.root = root;
    this.icon = icon;
    this.numberLeft = numberLeft;
    this.numberRight = numberRight;
    this.number = number;
    this.numberUnit = numberUnit;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added to the parent afterwards. This way
    // the returned view is the item's own root rather than the parent, and bind needs that root
    // for its lookups and its cast.
    View root = inflater.inflate(R.layout.warning_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningItemBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    // Each lookup stores its view's name first and breaks out of this labeled block on null. After
    // the block, missingId therefore names the view that failed, and every lookup after it is
    // skipped. For example, a layout without number_tv yields "Missing required view with ID:
    // numberTv".
    missingId: {
      missingId = "iconIv";
      ImageView icon = rootView.findViewById(R.id.icon_iv);
      if (icon == null) {
        break missingId;
      }

      missingId = "numberLeftTv";
      TextView numberLeft = rootView.findViewById(R.id.number_left_tv);
      if (numberLeft == null) {
        break missingId;
      }

      missingId = "numberRightTv";
      TextView numberRight = rootView.findViewById(R.id.number_right_tv);
      if (numberRight == null) {
        break missingId;
      }

      missingId = "numberTv";
      TextView number = rootView.findViewById(R.id.number_tv);
      if (number == null) {
        break missingId;
      }

      missingId = "numberUnitTv";
      TextView numberUnit = rootView.findViewById(R.id.number_unit_tv);
      if (numberUnit == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView title = rootView.findViewById(R.id.title_tv);
      if (title == null) {
        break missingId;
      }

      missingId = "totalRl";
      RelativeLayout total = rootView.findViewById(R.id.total_rl);
      if (total == null) {
        break missingId;
      }

      // The root of the bound tree must be a RelativeLayout. Any other root type fails here with
      // ClassCastException, not with the NullPointerException below.
      return new WarningItemBinding((RelativeLayout) rootView, icon, numberLeft, numberRight,
          number, numberUnit, title, total);
    }
    // Reached only through a break, since the success path returns inside the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
