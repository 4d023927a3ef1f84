/*
 * Wraps plan_material_item: a RelativeLayout root holding four text views, one editable price
 * field and a nested RelativeLayout, totalRl. Both inflate overloads end in bind, which looks the
 * six children up in the order countTv, nameTv, priceEt, totalRl, typeTv, unitTv. The first one
 * not found ends the search with a NullPointerException that names it. Otherwise all six views are
 * stored together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import core.binding.BaseBinding;

/**
 * Holds the views of the plan_material_item layout.
 */
public final class PlanMaterialItemBinding implements BaseBinding {
  /**
   * The view given to bind, cast to RelativeLayout; it is a different object from totalRl, which
   * sits inside it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView countTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView nameTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final EditText priceEt;

  /**
   * The view with an ID.
   */
  @NonNull
  public final RelativeLayout totalRl;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView typeTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView unitTv;

  /**
   * The constructor is public and only stores its arguments, so building a holder directly skips
   * bind's checks; the androidx NonNull marks on the parameters are not enforced at runtime.
   */
  public PlanMaterialItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView countTv,
      @NonNull TextView nameTv, @NonNull EditText priceEt, @NonNull RelativeLayout totalRl,
      @NonNull TextView typeTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.priceEt = priceEt;
    this.totalRl = totalRl;
    this.typeTv = typeTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static PlanMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static PlanMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout parameters without attaching it; it is added
    // to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.plan_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the corresponding layout.
   *
   */
  @NonNull
  public static PlanMaterialItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "countTv";
      TextView countTv = rootView.findViewById(R.id.count_tv);
      if (countTv == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "priceEt";
      // findViewById is generic, so the assignment to EditText casts the result; a view of another
      // class at price_et throws ClassCastException here, not NullPointerException.
      EditText priceEt = rootView.findViewById(R.id.price_et);
      if (priceEt == null) {
        break missingId;
      }

      missingId = "totalRl";
      RelativeLayout totalRl = rootView.findViewById(R.id.total_rl);
      if (totalRl == null) {
        break missingId;
      }

      missingId = "typeTv";
      TextView typeTv = rootView.findViewById(R.id.type_tv);
      if (typeTv == null) {
        break missingId;
      }

      missingId = "unitTv";
      TextView unitTv = rootView.findViewById(R.id.unit_tv);
      if (unitTv == null) {
        break missingId;
      }

      return new PlanMaterialItemBinding((RelativeLayout) rootView, countTv, nameTv, priceEt,
          totalRl, typeTv, unitTv);
    }
    // E.g. a root with every view except type_tv gives "Missing required view with ID: typeTv",
    // and unit_tv is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
