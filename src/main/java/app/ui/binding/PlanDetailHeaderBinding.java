/*
 * Binds the plan_detail_header layout, a LinearLayout root with four TextViews. inflate produces
 * the tree and hands it to bind. bind resolves each TextView by id in field order and builds the
 * binding only when all four exist. Because the fields are public and final, callers read and
 * update the views directly while the references themselves stay fixed.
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
 * 计划详情头部的ViewBinding类
 */
public final class PlanDetailHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView batchTotalTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView titleTv;

  public PlanDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView batchTotalTv,
      @NonNull TextView numberTv, @NonNull TextView selectTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.batchTotalTv = batchTotalTv;
    this.numberTv = numberTv;
    this.selectTv = selectTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets layout parameters come from it while still
    // returning this layout's root. With attachToParent true and parent null, addView throws.
    View root = inflater.inflate(R.layout.plan_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported when its view is missing.
    String missingId;
    // The first null lookup exits this block, so the exception reports only one name. With
    // number_tv and title_tv both missing, it names numberTv.
    missingId: {
      missingId = "batchTotalTv";
      TextView batchTotalTv = rootView.findViewById(R.id.batchTotal_tv);
      if (batchTotalTv == null) {
        break missingId;
      }

      missingId = "numberTv";
      TextView numberTv = rootView.findViewById(R.id.number_tv);
      if (numberTv == null) {
        break missingId;
      }

      missingId = "selectTv";
      TextView selectTv = rootView.findViewById(R.id.select_tv);
      if (selectTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new PlanDetailHeaderBinding((LinearLayout) rootView, batchTotalTv, numberTv, selectTv,
          titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
