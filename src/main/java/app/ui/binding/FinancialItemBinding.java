/*
 * Gives typed access to the views of the financial_item layout: three text views and a plain view
 * under a RelativeLayout root. The short inflate forwards to the full inflate with no parent,
 * which inflates, optionally attaches, then calls bind. bind looks up the four children in field
 * order and builds the object only when all are found.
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

public final class FinancialItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView expenseCostTv;

  @NonNull
  public final TextView materialCostTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View view;

  public FinancialItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView expenseCostTv,
      @NonNull TextView materialCostTv, @NonNull TextView nameTv, @NonNull View view) {
    this.rootView = rootView;
    this.expenseCostTv = expenseCostTv;
    this.materialCostTv = materialCostTv;
    this.nameTv = nameTv;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinancialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater so that the inflated root, not the
    // parent, reaches bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.financial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // Lookups run in field order, so when several children are absent the message names the
      // earliest, e.g. expenseCostTv before nameTv.
      missingId = "expenseCostTv";
      TextView expenseCostTv = rootView.findViewById(R.id.expenseCost_tv);
      if (expenseCostTv == null) {
        break missingId;
      }

      missingId = "materialCostTv";
      TextView materialCostTv = rootView.findViewById(R.id.materialCost_tv);
      if (materialCostTv == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "view";
      // The view field is typed as plain View, so any widget with R.id.view satisfies it.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      return new FinancialItemBinding((RelativeLayout) rootView, expenseCostTv, materialCostTv,
          nameTv, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
