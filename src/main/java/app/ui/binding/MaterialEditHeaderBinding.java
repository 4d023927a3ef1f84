/*
 * Binds the material_edit_header layout: a root LinearLayout holding three TextViews with ids
 * number_tv, select_tv and title_tv. inflate builds the tree and passes it to bind, which finds
 * the three children in that order and throws naming the first absent one.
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

public final class MaterialEditHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView titleTv;

  public MaterialEditHeaderBinding(@NonNull LinearLayout root, @NonNull TextView numberTv,
      @NonNull TextView selectTv, @NonNull TextView titleTv) {
    // All four references come from one bind call, so they always belong to the same inflated tree
    // when built through bind.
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
  public static MaterialEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back detached with parent-generated layout params;
    // the flag below decides attachment.
    View root = inflater.inflate(R.layout.material_edit_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialEditHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // missingId holds the field name, so a missing number_tv is reported as "numberTv".
      missingId = "numberTv";
      TextView numberTv = rootView.findViewById(R.id.number_tv);
      if (numberTv == null) {
        break missingId;
      }

      missingId = "selectTv";
      TextView selectTv = rootView.findViewById(R.id.select_tv);
      if (selectTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; another root type raises
      // ClassCastException.
      return new MaterialEditHeaderBinding((LinearLayout) rootView, numberTv, selectTv, titleTv);
    }
    // Reached only via a break, since the success path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
