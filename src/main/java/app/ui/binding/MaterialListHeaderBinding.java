/*
 * Binds the material_list_header layout: a LinearLayout root with the TextViews selectTv, titleTv
 * and unitTv. Callers either inflate the layout, which passes its root on to bind, or call bind on
 * a root they already have. bind looks up the three views in that fixed order and builds the
 * binding only when all are found.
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

public final class MaterialListHeaderBinding  implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  public MaterialListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView selectTv,
                                    @NonNull TextView titleTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.selectTv = selectTv;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to shape its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialListHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.material_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of its view, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "selectTv";
      TextView selectTv = rootView.findViewById(R.id.select_tv);
      if (selectTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      // title_tv is searched only under this rootView, so other layouts using the same id do not
      // interfere.
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "unitTv";
      TextView unitTv = rootView.findViewById(R.id.unit_tv);
      if (unitTv == null) {
        break missingId;
      }

      return new MaterialListHeaderBinding((LinearLayout) rootView, selectTv, titleTv, unitTv);
    }
    // A root holding select_tv but not title_tv gives a message ending in titleTv, and unit_tv is
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
