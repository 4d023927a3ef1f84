/*
 * Binds the list-item layout takeorder_list_item, a LinearLayout root holding one LinearLayout
 * found by ID. inflate builds the layout and delegates to bind. bind returns an instance only when
 * that child exists and otherwise throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class TakeOrderListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout totalLayout;

  public TakeOrderListItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout totalLayout) {
    this.root = root;
    this.totalLayout = totalLayout;
  }

  @NonNull
  public static TakeOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list items the parent is usually passed with attachToParent false: the item gets layout
    // params from the parent and is not attached here. Passing true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.takeorder_list_item, parent, false);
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
  public static TakeOrderListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view breaks out with that name.
    String missingName;
    missingId: {
      missingName = "totalLl";
      // The only lookup, so if it fails the message is always "Missing required view with ID:
      // totalLl".
      LinearLayout totalLayout = rootView.findViewById(R.id.total_ll);
      if (totalLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new TakeOrderListItemBinding((LinearLayout) rootView, totalLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
