/*
 * Wraps R.layout.order_top_tab_item, a LinearLayout root with one required TextView, classify_tv,
 * which bind resolves after either inflate overload builds the tree.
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

public final class OrderTopTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView classifyTv;

  public OrderTopTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView classifyTv) {
    this.rootView = rootView;
    this.classifyTv = classifyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTopTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTopTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent set to true then adds the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_top_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTopTabItemBinding bind(@NonNull View rootView) {
    // One view needs no labeled block: a missing classify_tv throws at once, with a message that
    // names the field classifyTv.
    int id = R.id.classify_tv;
    TextView classifyTv = rootView.findViewById(id);
    if (classifyTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("classifyTv"));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new OrderTopTabItemBinding((LinearLayout) rootView, classifyTv);
  }
}
