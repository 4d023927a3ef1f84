/*
 * Binds a step material item: a LinearLayout root holding another LinearLayout and four text
 * views. inflate builds it from its layout, and bind looks up count_tv, name_tv, total_rl, type_tv
 * and unit_tv in that order. bind returns a binding only if all five exist. Otherwise it throws a
 * NullPointerException naming the first absent one.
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

public final class StepMaterialItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout totalRl;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView unitTv;

  public StepMaterialItemBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull TextView nameTv, @NonNull LinearLayout totalRl, @NonNull TextView typeTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.totalRl = totalRl;
    this.typeTv = typeTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it for layout params without attaching. addView below
    // does the attaching and dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.step_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepMaterialItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        missingId = "countTv";
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }

      id = R.id.total_rl;
      // total_rl must be a LinearLayout. A view of another class under that ID throws a
      // ClassCastException from the implicit cast instead of the missing-view message.
      LinearLayout totalRl = rootView.findViewById(id);
      if (totalRl == null) {
        missingId = "totalRl";
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        missingId = "typeTv";
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        missingId = "unitTv";
        break missingId;
      }

      // The root cast expects a LinearLayout. A different root class fails with a
      // ClassCastException.
      return new StepMaterialItemBinding((LinearLayout) rootView, countTv, nameTv, totalRl, typeTv,
          unitTv);
    }
    // With count_tv and name_tv present and total_rl missing, the message ends in totalRl and the
    // last two IDs are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
