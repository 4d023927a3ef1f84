/*
 * Binds the wallet_list_item layout, a RelativeLayout root with three TextViews. The inflate
 * overloads create that tree and hand it to bind. bind looks the TextViews up in the order
 * moneyTv, timeTv, titleTv and returns a holder only if all three exist. Otherwise it throws a
 * NullPointerException naming the first one not found.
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

public final class WalletListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  public WalletListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView moneyTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.moneyTv = moneyTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until some container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching LayoutParams, while false keeps the
    // returned view the inflated root for bind.
    View root = inflater.inflate(R.layout.wallet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletListItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The three lookups run in field order; the first null ends the block and skips the others.
      TextView moneyTv = rootView.findViewById(R.id.money_tv);
      if (moneyTv == null) {
        missingId = "moneyTv";
        break missingId;
      }

      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        missingId = "timeTv";
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        missingId = "titleTv";
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException
      // follows.
      return new WalletListItemBinding((RelativeLayout) rootView, moneyTv, timeTv, titleTv);
    }
    // For example, a layout lacking time_tv and title_tv reports only timeTv, because it is
    // checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
