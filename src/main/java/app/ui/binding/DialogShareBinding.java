/*
 * Binds the dialog_share layout, holding its text view, RecyclerView and a plain View under a
 * LinearLayout root. inflate builds the tree and defers to bind, which either returns a fully
 * populated instance or throws naming the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed only as View, so any view class under R.id.view1 is accepted.
   */
  @NonNull
  public final View view1;

  public DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView commitTv,
      @NonNull RecyclerView recyclerView, @NonNull View view1) {
    this.rootView = rootView;
    this.commitTv = commitTv;
    this.recyclerView = recyclerView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only resolves layout params until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view turns out to be missing.
    String missingId;
    // Three lookups run in order, so a missing commit_tv is reported even if the others are
    // missing too.
    missingId: {
      missingId = "commitTv";
      TextView commitTv = rootView.findViewById(R.id.commit_tv);
      if (commitTv == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogShareBinding((LinearLayout) rootView, commitTv, recyclerView, view1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
