/*
 * Gives typed access to the children of the warehouse_record_item layout under a RelativeLayout
 * root, one of which is itself wrapped in a TaskDetailMsgBinding. inflate builds the tree and
 * passes the root to bind. bind checks children in constructor order and binds the nested
 * task_detail_msg view as soon as it is found. It constructs the object only after the remaining
 * lookups succeed.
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

public final class WarehouseRecordItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final TextView refuseTv;

  @NonNull
  public final TextView statusTv;

  /**
   * Nested binding for the task_detail_msg child. Its own views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final TaskDetailMsgBinding taskDetailMsg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout totalRl;

  @NonNull
  public final View view;

  public WarehouseRecordItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreeTv,
      @NonNull LinearLayout buttonLl, @NonNull TextView describeTv, @NonNull TextView refuseTv,
      @NonNull TextView statusTv, @NonNull TaskDetailMsgBinding taskDetailMsg,
      @NonNull TextView titleTv, @NonNull RelativeLayout totalRl, @NonNull View view) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.buttonLl = buttonLl;
    this.describeTv = describeTv;
    this.refuseTv = refuseTv;
    this.statusTv = statusTv;
    this.taskDetailMsg = taskDetailMsg;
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
  public static WarehouseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which is what bind needs.
    // Attaching happens by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.warehouse_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseRecordItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // missingId is written before each lookup, so a root lacking both R.id.describe_tv and
      // R.id.title_tv reports describeTv, the earlier one.
      missingId = "agreeTv";
      TextView agreeTv = rootView.findViewById(R.id.agree_tv);
      if (agreeTv == null) {
        break missingId;
      }

      missingId = "buttonLl";
      LinearLayout buttonLl = rootView.findViewById(R.id.button_ll);
      if (buttonLl == null) {
        break missingId;
      }

      missingId = "describeTv";
      TextView describeTv = rootView.findViewById(R.id.describe_tv);
      if (describeTv == null) {
        break missingId;
      }

      missingId = "refuseTv";
      TextView refuseTv = rootView.findViewById(R.id.refuse_tv);
      if (refuseTv == null) {
        break missingId;
      }

      missingId = "statusTv";
      TextView statusTv = rootView.findViewById(R.id.status_tv);
      if (statusTv == null) {
        break missingId;
      }

      missingId = "taskDetailMsg";
      // The child is fetched as a plain View so that TaskDetailMsgBinding.bind, not this method,
      // resolves the views inside it.
      View taskDetailMsg = rootView.findViewById(R.id.task_detail_msg);
      if (taskDetailMsg == null) {
        break missingId;
      }
      // This runs before titleTv, totalRl and view are looked up, so the nested binding is built
      // even when a later lookup then breaks out.
      TaskDetailMsgBinding binding_taskDetailMsg = TaskDetailMsgBinding.bind(taskDetailMsg);

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "totalRl";
      RelativeLayout totalRl = rootView.findViewById(R.id.total_rl);
      if (totalRl == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. The nested binding goes in place of the
      // raw task_detail_msg view.
      return new WarehouseRecordItemBinding((RelativeLayout) rootView, agreeTv, buttonLl, describeTv,
          refuseTv, statusTv, binding_taskDetailMsg, titleTv, totalRl, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
