/*
 * Wraps R.layout.databank_detail_header, a LinearLayout root with one required TextView, name_tv,
 * which bind resolves after either inflate overload creates the tree.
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

public final class DatabankDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  public DatabankDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabankDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabankDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent set to true adds the root afterwards
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.databank_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabankDetailHeaderBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: a failed lookup throws at once, with a message
    // naming the field nameTv, not the ID name_tv.
    int id = R.id.name_tv;
    TextView nameTv = rootView.findViewById(id);
    if (nameTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("nameTv"));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DatabankDetailHeaderBinding((LinearLayout) rootView, nameTv);
  }
}
