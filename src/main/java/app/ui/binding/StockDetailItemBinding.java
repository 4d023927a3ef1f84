/*
 * Gives typed access to R.layout.stock_detail_item, whose RelativeLayout root holds six TextViews
 * and one plain View. inflate builds the tree and passes it to bind. bind resolves seven IDs in
 * the alphabetical order of their field names, from class_tv to view, and throws a
 * NullPointerException naming the first one missing. getRoot returns the RelativeLayout type, so
 * callers need no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class StockDetailItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView skuTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final View view;

  public StockDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView classTv,
      @NonNull TextView numberTv, @NonNull TextView remarkTv, @NonNull TextView skuTv,
      @NonNull TextView titleTv, @NonNull TextView unitTv, @NonNull View view) {
    this.rootView = rootView;
    this.classTv = classTv;
    this.numberTv = numberTv;
    this.remarkTv = remarkTv;
    this.skuTv = skuTv;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. attachToParent set to true then adds the root, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.stock_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDetailItemBinding bind(@NonNull View rootView) {
    // Each view's name is set before its lookup, so the exception names the first missing one.
    String missingId;
    missingId: {
      missingId = "classTv";
      TextView classTv = rootView.findViewById(R.id.class_tv);
      if (classTv == null) {
        break missingId;
      }

      missingId = "numberTv";
      TextView numberTv = rootView.findViewById(R.id.number_tv);
      if (numberTv == null) {
        break missingId;
      }

      missingId = "remarkTv";
      TextView remarkTv = rootView.findViewById(R.id.remark_tv);
      if (remarkTv == null) {
        break missingId;
      }

      missingId = "skuTv";
      TextView skuTv = rootView.findViewById(R.id.sku_tv);
      if (skuTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "unitTv";
      TextView unitTv = rootView.findViewById(R.id.unit_tv);
      if (unitTv == null) {
        break missingId;
      }

      missingId = "view";
      // A plain View type, so any widget with ID view passes; only its presence is checked.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new StockDetailItemBinding((RelativeLayout) rootView, classTv, numberTv, remarkTv,
          skuTv, titleTv, unitTv, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
