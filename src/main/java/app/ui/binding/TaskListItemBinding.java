/*
 * Binds the task_list_item layout: a RelativeLayout root with several text views, a button row, a
 * nested task_detail_msg section and a divider. inflate inflates it and passes the root to bind.
 * bind looks up ten ids in a fixed order, wraps task_detail_msg in TaskDetailMsgBinding, and
 * builds the instance. The first id not found ends bind with a NullPointerException naming it.
 * Fields are final, so each instance stays tied to the one item view it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class TaskListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final TextView statusText;

  /**
   * A nested binding over the view with id task_detail_msg, so that section's children are reached
   * through its own fields.
   */
  @NonNull
  public final TaskDetailMsgBinding taskDetailMsg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout totalLayout;

  /**
   * Typed as a plain View, so any view class with id view satisfies the lookup. A failure reports
   * the name "view", not "divider".
   */
  @NonNull
  public final View divider;

  /**
   * Seven parameters are TextView or share a layout type, so argument order must follow the call
   * at the end of bind exactly; a swap compiles but wires the wrong views.
   */
  public TaskListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreeText,
      @NonNull LinearLayout buttonLayout, @NonNull TextView deleteText,
      @NonNull TextView describeText, @NonNull TextView refuseText, @NonNull TextView statusText,
      @NonNull TaskDetailMsgBinding taskDetailMsg, @NonNull TextView titleText,
      @NonNull RelativeLayout totalLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.buttonLayout = buttonLayout;
    this.deleteText = deleteText;
    this.describeText = describeText;
    this.refuseText = refuseText;
    this.statusText = statusText;
    this.taskDetailMsg = taskDetailMsg;
    this.titleText = titleText;
    this.totalLayout = totalLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, with layout parameters built
    // from parent. Attaching happens below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each missingId assignment comes before its lookup, so a break leaves the name of the failing
    // view. Example: if agree_tv, button_ll and delete_tv are found but describe_tv is not, the
    // message ends "describeTv".
    missingId: {
      missingId = "agreeTv";
      TextView agreeText = rootView.findViewById(R.id.agree_tv);
      if (agreeText == null) {
        break missingId;
      }

      missingId = "buttonLl";
      LinearLayout buttonLayout = rootView.findViewById(R.id.button_ll);
      if (buttonLayout == null) {
        break missingId;
      }

      missingId = "deleteTv";
      TextView deleteText = rootView.findViewById(R.id.delete_tv);
      if (deleteText == null) {
        break missingId;
      }

      missingId = "describeTv";
      TextView describeText = rootView.findViewById(R.id.describe_tv);
      if (describeText == null) {
        break missingId;
      }

      missingId = "refuseTv";
      TextView refuseText = rootView.findViewById(R.id.refuse_tv);
      if (refuseText == null) {
        break missingId;
      }

      missingId = "statusTv";
      TextView statusText = rootView.findViewById(R.id.status_tv);
      if (statusText == null) {
        break missingId;
      }

      missingId = "taskDetailMsg";
      // Looked up as a plain View because it is wrapped instead of stored.
      View taskDetailMsg = rootView.findViewById(R.id.task_detail_msg);
      if (taskDetailMsg == null) {
        break missingId;
      }
      // Reached only after the null check, so TaskDetailMsgBinding.bind always receives the found
      // view.
      TaskDetailMsgBinding binding_taskDetailMsg = TaskDetailMsgBinding.bind(taskDetailMsg);

      missingId = "titleTv";
      TextView titleText = rootView.findViewById(R.id.title_tv);
      if (titleText == null) {
        break missingId;
      }

      missingId = "totalRl";
      RelativeLayout totalLayout = rootView.findViewById(R.id.total_rl);
      if (totalLayout == null) {
        break missingId;
      }

      missingId = "view";
      View divider = rootView.findViewById(R.id.view);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException unless the
      // root is a RelativeLayout.
      return new TaskListItemBinding((RelativeLayout) rootView, agreeText, buttonLayout, deleteText,
          describeText, refuseText, statusText, binding_taskDetailMsg, titleText, totalLayout,
          divider);
    }
    // Reached only through a break; ids after the failing one are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
