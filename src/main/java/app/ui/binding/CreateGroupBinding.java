/*
 * Binds a screen layout whose LinearLayout root holds eight directly typed children plus a toolbar
 * section, which is wrapped in its own ToolbarBinding. Callers either inflate, which ends in bind,
 * or call bind on an existing view. bind resolves the children one at a time in the order the
 * fields are declared. The first absent id stops the search and becomes the text of a
 * NullPointerException, so at most one missing view is reported per attempt.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import core.binding.BaseBinding;

public final class CreateGroupBinding implements BaseBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final TextView memberTitleTv;

  @NonNull
  public final TextView memberTv;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView projectNameIv;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final EditText stepNameEt;

  /**
   * Holds the ToolbarBinding built from the view with the toolbar id, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public CreateGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView commitTv,
      @NonNull TextView memberTitleTv, @NonNull TextView memberTv, @NonNull TextView nameTitleTv,
      @NonNull TextView nameTv, @NonNull ImageView projectNameIv, @NonNull TextView projectNameTv,
      @NonNull EditText stepNameEt, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.commitTv = commitTv;
    this.memberTitleTv = memberTitleTv;
    this.memberTv = memberTv;
    this.nameTitleTv = nameTitleTv;
    this.nameTv = nameTv;
    this.projectNameIv = projectNameIv;
    this.projectNameTv = projectNameTv;
    this.stepNameEt = stepNameEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; with true it would
    // return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // The labelled block lets each failed lookup break straight to the throw below, which skips
    // the constructor call at the end.
    missingId: {
      missingId = "commitTv";
      TextView commitTv = (TextView) rootView.findViewById(R.id.commit_tv);
      if (commitTv == null) {
        break missingId;
      }

      missingId = "memberTitleTv";
      TextView memberTitleTv = (TextView) rootView.findViewById(R.id.memberTitle_tv);
      if (memberTitleTv == null) {
        break missingId;
      }

      missingId = "memberTv";
      TextView memberTv = (TextView) rootView.findViewById(R.id.member_tv);
      if (memberTv == null) {
        break missingId;
      }

      missingId = "nameTitleTv";
      TextView nameTitleTv = (TextView) rootView.findViewById(R.id.nameTitle_tv);
      if (nameTitleTv == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = (TextView) rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "projectNameIv";
      ImageView projectNameIv = (ImageView) rootView.findViewById(R.id.projectName_iv);
      if (projectNameIv == null) {
        break missingId;
      }

      missingId = "projectNameTv";
      TextView projectNameTv = (TextView) rootView.findViewById(R.id.projectName_tv);
      if (projectNameTv == null) {
        break missingId;
      }

      missingId = "stepNameEt";
      // A view with this id that is not an EditText fails the cast with ClassCastException before
      // the null check runs.
      EditText stepNameEt = (EditText) rootView.findViewById(R.id.stepName_et);
      if (stepNameEt == null) {
        break missingId;
      }

      missingId = "toolbar";
      // Kept as a plain View and handed to ToolbarBinding.bind only after the null check, so that
      // call never receives null from this path.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside ToolbarBinding.bind propagates out of this method unchanged.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new CreateGroupBinding((LinearLayout) rootView, commitTv, memberTitleTv, memberTv,
          nameTitleTv, nameTv, projectNameIv, projectNameTv, stepNameEt, binding_toolbar);
    }
    // Reached only through a break. missingId then holds the name set just before the failing
    // lookup, for example "nameTv" when every earlier view was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
