/*
 * Binds the wallet_list_header layout, a LinearLayout root with an included block wrapped by
 * NothingBinding and a TextView. The inflate overloads create the tree and call bind. bind wraps
 * the included block first and then finds the TextView. An absent ID makes bind throw a
 * NullPointerException naming that view instead of returning a partial binding.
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

import app.ui.binding.NothingBinding;
import androidx.viewbinding.ViewBinding;

public final class WalletListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the view found under nothing_rl; its bind runs only after that lookup has succeeded.
   */
  @NonNull
  public final NothingBinding nothingBinding;

  @NonNull
  public final TextView totalMoneyTv;

  public WalletListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull NothingBinding nothingBinding, @NonNull TextView totalMoneyTv) {
    this.rootView = rootView;
    this.nothingBinding = nothingBinding;
    this.totalMoneyTv = totalMoneyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root; a requested attach happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.wallet_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletListHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // A missing nothing_rl is reported as nothingRl, the ID-based name, not the field name
      // nothingBinding.
      View nothingRl = rootView.findViewById(R.id.nothing_rl);
      if (nothingRl == null) {
        missingId = "nothingRl";
        break missingId;
      }
      // Runs before totalMoney_tv is checked, so an exception from the nested bind surfaces first.
      NothingBinding nothingBinding = NothingBinding.bind(nothingRl);

      TextView totalMoneyTv = rootView.findViewById(R.id.totalMoney_tv);
      if (totalMoneyTv == null) {
        missingId = "totalMoneyTv";
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new WalletListHeaderBinding((LinearLayout) rootView, nothingBinding, totalMoneyTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
