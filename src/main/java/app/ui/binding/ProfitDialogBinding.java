/*
 * Binds the dialog_profit layout, whose RelativeLayout root holds close_iv and recyclerView.
 * inflate inflates it and passes the root to bind, which looks both up and builds the instance. If
 * a lookup fails, bind throws a NullPointerException naming the failed id. close_iv is checked
 * first, so with both absent the message names "closeIv".
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class ProfitDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  public ProfitDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view the dialog root while giving
    // it layout parameters from parent. The attach happens below, only on request, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfitDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "closeIv";
      ImageView closeIcon = rootView.findViewById(R.id.close_iv);
      if (closeIcon == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both lookups succeed and throws
      // ClassCastException for any other root class.
      return new ProfitDialogBinding((RelativeLayout) rootView, closeIcon, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
