/*
 * Gives typed access to the one text view of the letter_item layout under a LinearLayout root.
 * inflate creates the view tree and passes its root to bind, which finds the text view by id and
 * wraps both in a new object.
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

public final class LetterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView letterTv;

  public LetterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView letterTv) {
    this.rootView = rootView;
    this.letterTv = letterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the inflated layout, not the parent. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.letter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "letterTv";
      TextView letterTv = rootView.findViewById(R.id.letter_tv);
      if (letterTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LetterItemBinding((LinearLayout) rootView, letterTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
