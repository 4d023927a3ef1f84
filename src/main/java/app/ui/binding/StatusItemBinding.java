/*
 * Gives typed access to the text and image views of the status_item layout, under a LinearLayout
 * root. bind looks up classify_tv and then select_iv, and builds the holder only when both exist.
 * inflate creates the tree and always ends in bind.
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

public final class StatusItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView classifyTv;

  @NonNull
  public final ImageView selectIv;

  public StatusItemBinding(@NonNull LinearLayout rootView, @NonNull TextView classifyTv,
      @NonNull ImageView selectIv) {
    this.root = rootView;
    this.classifyTv = classifyTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item's own root rather than parent; parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.status_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.classify_tv;
      missingId = "classifyTv";
      TextView classifyTv = rootView.findViewById(id);
      if (classifyTv == null) {
        break missingId;
      }

      // Reached only after classify_tv is found, so when both views are missing the message names
      // classifyTv.
      id = R.id.select_iv;
      missingId = "selectIv";
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new StatusItemBinding((LinearLayout) rootView, classifyTv, selectIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
