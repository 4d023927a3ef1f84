/*
 * Wraps task_detail_msg: a RelativeLayout root with fourteen TextViews, arranged as seven name
 * pairs, each with a plain view and a Detail suffixed view (projectName, publishPeople, remark,
 * time, workCode, workMenber, workName). Each inflate call ends in bind. bind checks the pairs in
 * the order listed, the Detail view before the plain one in each pair. It throws
 * NullPointerException at the first gap and otherwise passes all fourteen views to the
 * constructor.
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

import core.binding.BaseBinding;

/**
 * Holds the views of the task_detail_msg layout.
 */
public final class TaskDetailMsgBinding implements BaseBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; any other root type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView projectNameDetailTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView projectNameTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView publishPeopleDetailTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView publishPeopleTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView remarkDetailTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView remarkTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView timeDetailTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView timeTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView workCodeDetailTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView workCodeTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView workMenberDetailTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView workMenberTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView workNameDetailTv;

  /**
   * The view with an ID.
   */
  @NonNull
  public final TextView workNameTv;

  /**
   * All fourteen parameters are TextView, so two swapped arguments still compile but would store
   * views in the wrong fields; the order here must match the call at the end of bind.
   */
  public TaskDetailMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView projectNameDetailTv, @NonNull TextView projectNameTv,
      @NonNull TextView publishPeopleDetailTv, @NonNull TextView publishPeopleTv,
      @NonNull TextView remarkDetailTv, @NonNull TextView remarkTv, @NonNull TextView timeDetailTv,
      @NonNull TextView timeTv, @NonNull TextView workCodeDetailTv,
      @NonNull TextView workCodeTv, @NonNull TextView workMenberDetailTv,
      @NonNull TextView workMenberTv, @NonNull TextView workNameDetailTv,
      @NonNull TextView workNameTv) {
    this.rootView = rootView;
    this.projectNameDetailTv = projectNameDetailTv;
    this.projectNameTv = projectNameTv;
    this.publishPeopleDetailTv = publishPeopleDetailTv;
    this.publishPeopleTv = publishPeopleTv;
    this.remarkDetailTv = remarkDetailTv;
    this.remarkTv = remarkTv;
    this.timeDetailTv = timeDetailTv;
    this.timeTv = timeTv;
    this.workCodeDetailTv = workCodeDetailTv;
    this.workCodeTv = workCodeTv;
    this.workMenberDetailTv = workMenberDetailTv;
    this.workMenberTv = workMenberTv;
    this.workNameDetailTv = workNameDetailTv;
    this.workNameTv = workNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static TaskDetailMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the corresponding layout.
   *
   */
  @NonNull
  public static TaskDetailMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent resolves the root's layout parameters; the root is attached only
    // through addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.task_detail_msg, parent, false);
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
  public static TaskDetailMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    // The first absent view stops the checks, so the exception always names a single view even
    // when several are missing.
    missingId: {
      missingId = "projectNameDetailTv";
      // The IDs mix underscores and camel case, while the reported names use the field spelling; a
      // missing project_nameDetail_tv is reported as "projectNameDetailTv".
      TextView projectNameDetailTv = rootView.findViewById(R.id.project_nameDetail_tv);
      if (projectNameDetailTv == null) {
        break missingId;
      }

      missingId = "projectNameTv";
      TextView projectNameTv = rootView.findViewById(R.id.project_name_tv);
      if (projectNameTv == null) {
        break missingId;
      }

      missingId = "publishPeopleDetailTv";
      TextView publishPeopleDetailTv = rootView.findViewById(R.id.publish_peopleDetail_tv);
      if (publishPeopleDetailTv == null) {
        break missingId;
      }

      missingId = "publishPeopleTv";
      TextView publishPeopleTv = rootView.findViewById(R.id.publish_people_tv);
      if (publishPeopleTv == null) {
        break missingId;
      }

      missingId = "remarkDetailTv";
      TextView remarkDetailTv = rootView.findViewById(R.id.remarkDetail_tv);
      if (remarkDetailTv == null) {
        break missingId;
      }

      missingId = "remarkTv";
      TextView remarkTv = rootView.findViewById(R.id.remark_tv);
      if (remarkTv == null) {
        break missingId;
      }

      missingId = "timeDetailTv";
      TextView timeDetailTv = rootView.findViewById(R.id.timeDetail_tv);
      if (timeDetailTv == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "workCodeDetailTv";
      TextView workCodeDetailTv = rootView.findViewById(R.id.work_codeDetail_tv);
      if (workCodeDetailTv == null) {
        break missingId;
      }

      missingId = "workCodeTv";
      TextView workCodeTv = rootView.findViewById(R.id.work_code_tv);
      if (workCodeTv == null) {
        break missingId;
      }

      missingId = "workMenberDetailTv";
      // Both the ID and the reported name use the spelling menber, so the layout has to carry
      // work_menberDetail_tv and work_menber_tv exactly as written.
      TextView workMenberDetailTv = rootView.findViewById(R.id.work_menberDetail_tv);
      if (workMenberDetailTv == null) {
        break missingId;
      }

      missingId = "workMenberTv";
      TextView workMenberTv = rootView.findViewById(R.id.work_menber_tv);
      if (workMenberTv == null) {
        break missingId;
      }

      missingId = "workNameDetailTv";
      TextView workNameDetailTv = rootView.findViewById(R.id.work_nameDetail_tv);
      if (workNameDetailTv == null) {
        break missingId;
      }

      missingId = "workNameTv";
      TextView workNameTv = rootView.findViewById(R.id.work_name_tv);
      if (workNameTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above
      // pair by pair.
      return new TaskDetailMsgBinding((RelativeLayout) rootView, projectNameDetailTv, projectNameTv,
          publishPeopleDetailTv, publishPeopleTv, remarkDetailTv, remarkTv, timeDetailTv, timeTv,
          workCodeDetailTv, workCodeTv, workMenberDetailTv, workMenberTv, workNameDetailTv,
          workNameTv);
    }
    // E.g. if both remark_tv and time_tv are absent, the message is "Missing required view with
    // ID: remarkTv", because remark_tv is checked first; the eight lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
