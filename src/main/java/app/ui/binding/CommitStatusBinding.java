/*
 * Binds the commit status layout: a LinearLayout root holding one image view and three text views.
 * Either inflate overload builds the tree from the layout resource and passes its root to bind,
 * which looks up each child by ID in a fixed order. bind returns a binding only when every child
 * is found and throws otherwise. The final fields are set once by the constructor and point at the
 * live views, so changes made through them show on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class CommitStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView applyStatusIv;

  @NonNull
  public final TextView applyStatusTv;

  @NonNull
  public final TextView commitButtomTv;

  @NonNull
  public final TextView describeTv;

  public CommitStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView applyStatusIv,
      @NonNull TextView applyStatusTv, @NonNull TextView commitButtomTv,
      @NonNull TextView describeTv) {
    this.rootView = rootView;
    this.applyStatusIv = applyStatusIv;
    this.applyStatusTv = applyStatusTv;
    this.commitButtomTv = commitButtomTv;
    this.describeTv = describeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching lets it build layout params from that
    // parent. Attaching is left to addView below, so attachToParent true with a null parent throws
    // a NullPointerException there.
    View root = inflater.inflate(R.layout.commit_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitStatusBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.applyStatus_iv;
      ImageView applyStatusIv = rootView.findViewById(id);
      if (applyStatusIv == null) {
        missingId = "applyStatusIv";
        break missingId;
      }

      id = R.id.applyStatus_tv;
      TextView applyStatusTv = rootView.findViewById(id);
      if (applyStatusTv == null) {
        missingId = "applyStatusTv";
        break missingId;
      }

      id = R.id.commit_buttom_tv;
      TextView commitButtomTv = rootView.findViewById(id);
      if (commitButtomTv == null) {
        missingId = "commitButtomTv";
        break missingId;
      }

      id = R.id.describe_tv;
      TextView describeTv = rootView.findViewById(id);
      if (describeTv == null) {
        missingId = "describeTv";
        break missingId;
      }

      return new CommitStatusBinding((LinearLayout) rootView, applyStatusIv, applyStatusTv,
          commitButtomTv, describeTv);
    }
    // Only a break reaches here. If applyStatus_iv is found but applyStatus_tv is not, the message
    // ends in applyStatusTv and the last two IDs are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
