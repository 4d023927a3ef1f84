/*
 * Gives typed access to R.layout.stock_detail_header, a LinearLayout root with three required
 * TextViews. inflate creates the tree and passes it to bind. bind looks up number_tv, select_tv
 * and title_tv in that order, and throws a NullPointerException naming the first field whose view
 * is absent. The object keeps only these final references.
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

public final class StockDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView titleTv;

  public StockDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView numberTv,
      @NonNull TextView selectTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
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
  public static StockDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent set to true adds the root afterwards,
    // so the parent must then be non-null.
    View root = inflater.inflate(R.layout.stock_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDetailHeaderBinding bind(@NonNull View rootView) {
    // Each view's name is set before its lookup, so the exception names the first missing one.
    String missingId;
    missingId: {
      missingId = "numberTv";
      // Example: if number_tv and title_tv were both missing, the break here fires first, and the
      // message names numberTv.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new StockDetailHeaderBinding((LinearLayout) rootView, numberTv, selectTv, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
