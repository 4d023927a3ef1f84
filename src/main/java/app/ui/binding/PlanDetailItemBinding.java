/*
 * Binds the plan_detail_item layout, a RelativeLayout root holding eight TextViews, an inner
 * LinearLayout and a plain View. bind resolves the ten children by id one after another, in the
 * same order as the constructor's parameters. It builds the binding only if none is missing;
 * otherwise it throws a NullPointerException naming the first gap. Both inflate overloads end in
 * bind, so an inflated binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import androidx.viewbinding.ViewBinding;

/**
 * 计划详情的Item的ViewBinding类
 */
public final class PlanDetailItemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView batchTotalTv;

  /**
   * The only LinearLayout child; bind looks it up under id center_ll.
   */
  @NonNull
  public final LinearLayout centerLl;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView skuTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  /**
   * A plain View with id view, typed no more narrowly than View.
   */
  @NonNull
  public final View view;

  public PlanDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView batchTotalTv,
      @NonNull LinearLayout centerLl, @NonNull TextView classTv, @NonNull TextView numberTv,
      @NonNull TextView priceTv, @NonNull TextView remarkTv, @NonNull TextView skuTv,
      @NonNull TextView titleTv, @NonNull TextView unitTv, @NonNull View view) {
    this.rootView = rootView;
    this.batchTotalTv = batchTotalTv;
    this.centerLl = centerLl;
    this.classTv = classTv;
    this.numberTv = numberTv;
    this.priceTv = priceTv;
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
  public static PlanDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root, which bind casts. Attaching is then done with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported when its view is missing.
    String missingId;
    // Checks run in constructor-parameter order and stop at the first failure. With price_tv,
    // sku_tv and unit_tv all absent, the message names priceTv only.
    missingId: {
      missingId = "batchTotalTv";
      TextView batchTotalTv = rootView.findViewById(R.id.batchTotal_tv);
      if (batchTotalTv == null) {
        break missingId;
      }

      missingId = "centerLl";
      LinearLayout centerLl = rootView.findViewById(R.id.center_ll);
      if (centerLl == null) {
        break missingId;
      }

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

      missingId = "priceTv";
      TextView priceTv = rootView.findViewById(R.id.price_tv);
      if (priceTv == null) {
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
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The eleven arguments go in the constructor's exact order. Swapping two TextViews would
      // still compile but bind the wrong views, since they all share one type. The root must be a
      // RelativeLayout or the cast throws.
      return new PlanDetailItemBinding((RelativeLayout) rootView, batchTotalTv, centerLl, classTv,
          numberTv, priceTv, remarkTv, skuTv, titleTv, unitTv, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
