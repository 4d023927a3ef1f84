/*
 * Binds the databank_item_rv_item layout, whose LinearLayout root contains two TextViews and a
 * nested LinearLayout. An instance can come from inflate or from bind on an existing view. Either
 * way, it exists only once all three children are found by id, so those instances never hold null
 * fields.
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

/**
 * 资料库的item的Item的ViewBinding类
 */
public final class DatabankItemRvItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as LinearLayout, which matches the variable that findViewById's result is assigned to in
   * bind.
   */
  @NonNull
  public final LinearLayout totalFl;

  @NonNull
  public final TextView typeTv;

  public DatabankItemRvItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull LinearLayout totalFl, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.totalFl = totalFl;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabankItemRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabankItemRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. Attaching afterwards with a null parent
    // would throw.
    View root = inflater.inflate(R.layout.databank_item_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabankItemRvItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported when its view is missing.
    String missingId;
    // The label lets each failed check jump straight to the throw, while the success path returns
    // from inside the block.
    missingId: {
      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "totalFl";
      LinearLayout totalFl = rootView.findViewById(R.id.total_fl);
      if (totalFl == null) {
        break missingId;
      }

      missingId = "typeTv";
      TextView typeTv = rootView.findViewById(R.id.type_tv);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DatabankItemRvItemBinding((LinearLayout) rootView, nameTv, totalFl, typeTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
