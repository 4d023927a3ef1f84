/*
 * Binds the purchases_detail_item layout: a RelativeLayout root with seven TextViews. inflate
 * creates the tree and hands it to bind, which looks up each TextView by id once so callers read
 * them as fields. The first missing id aborts with a NullPointerException naming it, so a binding
 * returned by bind holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

public final class PurchasesDetailItemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView skuTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final TextView unitPriceTv;

  @NonNull
  public final TextView unitTv;

  public PurchasesDetailItemBinding(@NonNull RelativeLayout root, @NonNull TextView classTv,
      @NonNull TextView remarkTv, @NonNull TextView skuTv, @NonNull TextView titleTv,
      @NonNull TextView totalPriceTv, @NonNull TextView unitPriceTv, @NonNull TextView unitTv) {
    this.root = root;
    this.classTv = classTv;
    this.remarkTv = remarkTv;
    this.skuTv = skuTv;
    this.titleTv = titleTv;
    this.totalPriceTv = totalPriceTv;
    this.unitPriceTv = unitPriceTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurchasesDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasesDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and keeps the inflated root as the return value.
    // parent still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.purchases_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasesDetailItemBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    String missingId;
    // Lookups run in field order, class_tv through unit_tv, and only the first missing one is
    // reported. For example, with both remark_tv and unit_tv absent, the message names only
    // "remarkTv".
    missingId: {
      missingId = "classTv";
      // Each find is cast to TextView, so a view of another type under that id throws
      // ClassCastException rather than being reported missing.
      TextView classTv = (TextView) rootView.findViewById(R.id.class_tv);
      if (classTv == null) {
        break missingId;
      }

      missingId = "remarkTv";
      TextView remarkTv = (TextView) rootView.findViewById(R.id.remark_tv);
      if (remarkTv == null) {
        break missingId;
      }

      missingId = "skuTv";
      TextView skuTv = (TextView) rootView.findViewById(R.id.sku_tv);
      if (skuTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "totalPriceTv";
      TextView totalPriceTv = (TextView) rootView.findViewById(R.id.totalPrice_tv);
      if (totalPriceTv == null) {
        break missingId;
      }

      missingId = "unitPriceTv";
      TextView unitPriceTv = (TextView) rootView.findViewById(R.id.unitPrice_tv);
      if (unitPriceTv == null) {
        break missingId;
      }

      missingId = "unitTv";
      TextView unitTv = (TextView) rootView.findViewById(R.id.unit_tv);
      if (unitTv == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups; the root cast accepts only a
      // RelativeLayout.
      return new PurchasesDetailItemBinding((RelativeLayout) rootView, classTv, remarkTv, skuTv,
          titleTv, totalPriceTv, unitPriceTv, unitTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
