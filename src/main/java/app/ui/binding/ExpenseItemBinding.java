/*
 * Binds the expense_item layout, a RelativeLayout root with three TextViews, an included block
 * wrapped by ExpenseItemMsgBinding, an inner RelativeLayout and a plain View. The inflate
 * overloads hand a new root to bind. bind finds each child by ID in field order, stops at the
 * first absent one, and throws a NullPointerException with its name. Otherwise every field is
 * guaranteed non-null.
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

public final class ExpenseItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final TextView statusTv;

  /**
   * Wraps the view found under task_detail_msg, so a missing view is reported as taskDetailMsg,
   * not taskDetailMsgBinding.
   */
  @NonNull
  public final ExpenseItemMsgBinding taskDetailMsgBinding;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout totalRl;

  @NonNull
  public final View view;

  public ExpenseItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView describeTv,
      @NonNull TextView statusTv, @NonNull ExpenseItemMsgBinding taskDetailMsgBinding,
      @NonNull TextView titleTv, @NonNull RelativeLayout totalRl, @NonNull View view) {
    this.rootView = rootView;
    this.describeTv = describeTv;
    this.statusTv = statusTv;
    this.taskDetailMsgBinding = taskDetailMsgBinding;
    this.titleTv = titleTv;
    this.totalRl = totalRl;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for that container, while false keeps the
    // returned view the inflated root.
    View root = inflater.inflate(R.layout.expense_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView describeTv = rootView.findViewById(R.id.describe_tv);
      if (describeTv == null) {
        missingId = "describeTv";
        break missingId;
      }

      TextView statusTv = rootView.findViewById(R.id.status_tv);
      if (statusTv == null) {
        missingId = "statusTv";
        break missingId;
      }

      // The included block is fetched as a plain View and checked before its own binding class
      // looks inside it.
      View taskDetailMsg = rootView.findViewById(R.id.task_detail_msg);
      if (taskDetailMsg == null) {
        missingId = "taskDetailMsg";
        break missingId;
      }
      // An exception from this nested bind surfaces before titleTv, totalRl or view are checked.
      ExpenseItemMsgBinding taskDetailMsgBinding = ExpenseItemMsgBinding.bind(taskDetailMsg);

      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        missingId = "titleTv";
        break missingId;
      }

      RelativeLayout totalRl = rootView.findViewById(R.id.total_rl);
      if (totalRl == null) {
        missingId = "totalRl";
        break missingId;
      }

      // Fetched as a plain View, so any widget type under this ID is accepted.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        missingId = "view";
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ExpenseItemBinding((RelativeLayout) rootView, describeTv, statusTv,
          taskDetailMsgBinding, titleTv, totalRl, view);
    }
    // For example, if status_tv and title_tv are both absent, only statusTv is named, because it
    // is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
