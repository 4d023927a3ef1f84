/*
 * Wraps task_groupmember_item: a LinearLayout root holding two editable fields, three text views
 * and two views of unspecified class, headerLl and lineV. Every inflate call reaches bind. bind
 * resolves the seven children in the order checkingInEt, contentTv, describeTv, headerLl, lineV,
 * scoreEt, titleTv. It throws NullPointerException naming the first one it cannot find, so every
 * field of a built holder is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import core.binding.BaseBinding;

/**
 * Holds the views of the task_groupmember_item layout.
 */
public final class TaskGroupmemberItemBinding implements BaseBinding {
  /**
   * The view handed to bind, cast to LinearLayout; a root of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view with an ID.
   */
  @NonNull
  public final EditText checkingInEt;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView contentTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView describeTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final View headerLl;

  /**
   * The view with an ID.
   */
  @NonNull
  public final View lineV;

  /**
   * The view with an ID.
   */
  @NonNull
  public final EditText scoreEt;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * headerLl and lineV are typed as View, so any view class at those IDs is accepted; code that
   * needs methods of a specific class has to cast these fields.
   */
  public TaskGroupmemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText checkingInEt, @NonNull TextView contentTv, @NonNull TextView describeTv,
      @NonNull View headerLl, @NonNull View lineV, @NonNull EditText scoreEt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkingInEt = checkingInEt;
    this.contentTv = contentTv;
    this.describeTv = describeTv;
    this.headerLl = headerLl;
    this.lineV = lineV;
    this.scoreEt = scoreEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static TaskGroupmemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static TaskGroupmemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the inflater can produce matching layout parameters;
    // attachToParent true adds the root to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.task_groupmember_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the corresponding layout.
   *
   */
  @NonNull
  public static TaskGroupmemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "checkingInEt";
      // Both EditText lookups cast through generic findViewById, so a view of another class at
      // checkingIn_et or score_et throws ClassCastException rather than taking the missing-view
      // path.
      EditText checkingInEt = rootView.findViewById(R.id.checkingIn_et);
      if (checkingInEt == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "describeTv";
      TextView describeTv = rootView.findViewById(R.id.describe_tv);
      if (describeTv == null) {
        break missingId;
      }

      missingId = "headerLl";
      // Stored as a plain View, so this check only proves that header_ll exists, not what kind of
      // view it is.
      View headerLl = rootView.findViewById(R.id.header_ll);
      if (headerLl == null) {
        break missingId;
      }

      missingId = "lineV";
      View lineV = rootView.findViewById(R.id.line_v);
      if (lineV == null) {
        break missingId;
      }

      missingId = "scoreEt";
      EditText scoreEt = rootView.findViewById(R.id.score_et);
      if (scoreEt == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      return new TaskGroupmemberItemBinding((LinearLayout) rootView, checkingInEt, contentTv,
          describeTv, headerLl, lineV, scoreEt, titleTv);
    }
    // E.g. a root with every view except score_et gives "Missing required view with ID: scoreEt",
    // and title_tv is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
