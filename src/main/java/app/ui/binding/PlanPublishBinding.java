/*
 * Binds the activity_plan_publish layout, exposing its thirty-five views as final fields of their
 * exact types, one of them wrapped as a nested ToolbarBinding. inflate builds the layout and hands
 * the root to bind; bind may also be called on a root already in place. bind finds every view by
 * id under that root in a fixed order, turns the toolbar container into a ToolbarBinding, and only
 * then calls the constructor. The first absent view stops the search and is named in the thrown
 * NullPointerException, so no partly filled binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class PlanPublishBinding  implements ViewBinding {

  /**
   * The root given to bind, cast to LinearLayout; getRoot returns this object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agree1Tv;

  @NonNull
  public final TextView childBillTv;

  @NonNull
  public final TextView commitTv;

  /**
   * The only EditText in this binding; bind assigns the view at content_et to it.
   */
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView contentPointTv;

  @NonNull
  public final TextView contentTv;

  /**
   * Typed as plain View, so its lookup accepts any kind of view under content_v.
   */
  @NonNull
  public final View contentV;

  @NonNull
  public final TextView groupMemberNameTv;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final ImageView materialAddIv;

  @NonNull
  public final LinearLayout materialAddLl;

  @NonNull
  public final TextView materialAddTv;

  @NonNull
  public final ImageView materialEditIv;

  @NonNull
  public final LinearLayout materialEditLl;

  @NonNull
  public final TextView materialEditTv;

  @NonNull
  public final LinearLayout materialLl;

  @NonNull
  public final RecyclerView materialRv;

  /**
   * Looked up as an ImageView, so the view at material_v must be one or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView materialV;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView projectNameIv;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final LinearLayout selectGroupLl;

  @NonNull
  public final LinearLayout selectGroupMemberLl;

  @NonNull
  public final TextView stepNameTv;

  @NonNull
  public final ImageView toolAddIv;

  @NonNull
  public final LinearLayout toolAddLl;

  @NonNull
  public final TextView toolAddTv;

  @NonNull
  public final ImageView toolEditIv;

  @NonNull
  public final LinearLayout toolEditLl;

  @NonNull
  public final TextView toolEditTv;

  @NonNull
  public final LinearLayout toolLl;

  @NonNull
  public final RecyclerView toolRv;

  @NonNull
  public final ImageView toolV;

  /**
   * Holds a nested ToolbarBinding built by bind from the view with id toolbar, not that view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public PlanPublishBinding(@NonNull LinearLayout rootView, @NonNull TextView agree1Tv,
      @NonNull TextView childBillTv, @NonNull TextView commitTv, @NonNull EditText contentEt,
      @NonNull TextView contentPointTv, @NonNull TextView contentTv, @NonNull View contentV,
      @NonNull TextView groupMemberNameTv, @NonNull TextView groupNameTv,
      @NonNull ImageView materialAddIv, @NonNull LinearLayout materialAddLl,
      @NonNull TextView materialAddTv, @NonNull ImageView materialEditIv,
      @NonNull LinearLayout materialEditLl, @NonNull TextView materialEditTv,
      @NonNull LinearLayout materialLl, @NonNull RecyclerView materialRv,
      @NonNull ImageView materialV, @NonNull TextView nameTitleTv, @NonNull TextView nameTv,
      @NonNull ImageView projectNameIv, @NonNull TextView projectNameTv,
      @NonNull LinearLayout selectGroupLl, @NonNull LinearLayout selectGroupMemberLl,
      @NonNull TextView stepNameTv, @NonNull ImageView toolAddIv, @NonNull LinearLayout toolAddLl,
      @NonNull TextView toolAddTv, @NonNull ImageView toolEditIv, @NonNull LinearLayout toolEditLl,
      @NonNull TextView toolEditTv, @NonNull LinearLayout toolLl, @NonNull RecyclerView toolRv,
      @NonNull ImageView toolV, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.agree1Tv = agree1Tv;
    this.childBillTv = childBillTv;
    this.commitTv = commitTv;
    this.contentEt = contentEt;
    this.contentPointTv = contentPointTv;
    this.contentTv = contentTv;
    this.contentV = contentV;
    this.groupMemberNameTv = groupMemberNameTv;
    this.groupNameTv = groupNameTv;
    this.materialAddIv = materialAddIv;
    this.materialAddLl = materialAddLl;
    this.materialAddTv = materialAddTv;
    this.materialEditIv = materialEditIv;
    this.materialEditLl = materialEditLl;
    this.materialEditTv = materialEditTv;
    this.materialLl = materialLl;
    this.materialRv = materialRv;
    this.materialV = materialV;
    this.nameTitleTv = nameTitleTv;
    this.nameTv = nameTv;
    this.projectNameIv = projectNameIv;
    this.projectNameTv = projectNameTv;
    this.selectGroupLl = selectGroupLl;
    this.selectGroupMemberLl = selectGroupMemberLl;
    this.stepNameTv = stepNameTv;
    this.toolAddIv = toolAddIv;
    this.toolAddLl = toolAddLl;
    this.toolAddTv = toolAddTv;
    this.toolEditIv = toolEditIv;
    this.toolEditLl = toolEditLl;
    this.toolEditTv = toolEditTv;
    this.toolLl = toolLl;
    this.toolRv = toolRv;
    this.toolV = toolV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root below when asked, so the parent here
    // only shapes layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_plan_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through the same checks as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static PlanPublishBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of its view, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "agree1Tv";
      // findViewById searches rootView and its descendants; if the id belongs to a view of another
      // type, the assignment throws ClassCastException before the null check is reached.
      TextView agree1Tv = rootView.findViewById(R.id.agree1_tv);
      if (agree1Tv == null) {
        break missingId;
      }

      missingId = "childBillTv";
      TextView childBillTv = rootView.findViewById(R.id.childBill_tv);
      if (childBillTv == null) {
        break missingId;
      }

      missingId = "commitTv";
      TextView commitTv = rootView.findViewById(R.id.commit_tv);
      if (commitTv == null) {
        break missingId;
      }

      missingId = "contentEt";
      EditText contentEt = rootView.findViewById(R.id.content_et);
      // Its text is neither read nor set here; bind only locates the view.
      if (contentEt == null) {
        break missingId;
      }

      missingId = "contentPointTv";
      TextView contentPointTv = rootView.findViewById(R.id.content_point_tv);
      if (contentPointTv == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "contentV";
      // Because the variable is a plain View, this lookup fails only when content_v is absent,
      // never on type.
      View contentV = rootView.findViewById(R.id.content_v);
      if (contentV == null) {
        break missingId;
      }

      missingId = "groupMemberNameTv";
      TextView groupMemberNameTv = rootView.findViewById(R.id.groupMemberName_tv);
      if (groupMemberNameTv == null) {
        break missingId;
      }

      missingId = "groupNameTv";
      TextView groupNameTv = rootView.findViewById(R.id.groupName_tv);
      if (groupNameTv == null) {
        break missingId;
      }

      // The material group and the tool group below follow the same order of AddIv, AddLl, AddTv,
      // EditIv, EditLl, EditTv, then Ll, Rv and V, so a view missing in either group is reported
      // under its own prefix.
      missingId = "materialAddIv";
      ImageView materialAddIv = rootView.findViewById(R.id.material_add_iv);
      if (materialAddIv == null) {
        break missingId;
      }

      missingId = "materialAddLl";
      LinearLayout materialAddLl = rootView.findViewById(R.id.material_add_ll);
      if (materialAddLl == null) {
        break missingId;
      }

      missingId = "materialAddTv";
      TextView materialAddTv = rootView.findViewById(R.id.material_add_tv);
      if (materialAddTv == null) {
        break missingId;
      }

      missingId = "materialEditIv";
      ImageView materialEditIv = rootView.findViewById(R.id.material_edit_iv);
      if (materialEditIv == null) {
        break missingId;
      }

      missingId = "materialEditLl";
      LinearLayout materialEditLl = rootView.findViewById(R.id.material_edit_ll);
      if (materialEditLl == null) {
        break missingId;
      }

      missingId = "materialEditTv";
      TextView materialEditTv = rootView.findViewById(R.id.material_edit_tv);
      if (materialEditTv == null) {
        break missingId;
      }

      missingId = "materialLl";
      // If the whole material section were absent, the message would name materialAddIv, since it
      // is looked up before materialLl.
      LinearLayout materialLl = rootView.findViewById(R.id.material_ll);
      if (materialLl == null) {
        break missingId;
      }

      missingId = "materialRv";
      // Only located here; no adapter or layout manager is set on it by this binding.
      RecyclerView materialRv = rootView.findViewById(R.id.material_rv);
      if (materialRv == null) {
        break missingId;
      }

      missingId = "materialV";
      ImageView materialV = rootView.findViewById(R.id.material_v);
      if (materialV == null) {
        break missingId;
      }

      missingId = "nameTitleTv";
      TextView nameTitleTv = rootView.findViewById(R.id.nameTitle_tv);
      if (nameTitleTv == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "projectNameIv";
      ImageView projectNameIv = rootView.findViewById(R.id.projectName_iv);
      if (projectNameIv == null) {
        break missingId;
      }

      missingId = "projectNameTv";
      TextView projectNameTv = rootView.findViewById(R.id.projectName_tv);
      if (projectNameTv == null) {
        break missingId;
      }

      missingId = "selectGroupLl";
      LinearLayout selectGroupLl = rootView.findViewById(R.id.select_group_ll);
      if (selectGroupLl == null) {
        break missingId;
      }

      missingId = "selectGroupMemberLl";
      LinearLayout selectGroupMemberLl = rootView.findViewById(R.id.select_group_member_ll);
      if (selectGroupMemberLl == null) {
        break missingId;
      }

      missingId = "stepNameTv";
      TextView stepNameTv = rootView.findViewById(R.id.stepName_tv);
      if (stepNameTv == null) {
        break missingId;
      }

      missingId = "toolAddIv";
      ImageView toolAddIv = rootView.findViewById(R.id.tool_add_iv);
      if (toolAddIv == null) {
        break missingId;
      }

      missingId = "toolAddLl";
      LinearLayout toolAddLl = rootView.findViewById(R.id.tool_add_ll);
      if (toolAddLl == null) {
        break missingId;
      }

      missingId = "toolAddTv";
      TextView toolAddTv = rootView.findViewById(R.id.tool_add_tv);
      if (toolAddTv == null) {
        break missingId;
      }

      missingId = "toolEditIv";
      ImageView toolEditIv = rootView.findViewById(R.id.tool_edit_iv);
      if (toolEditIv == null) {
        break missingId;
      }

      missingId = "toolEditLl";
      LinearLayout toolEditLl = rootView.findViewById(R.id.tool_edit_ll);
      if (toolEditLl == null) {
        break missingId;
      }

      missingId = "toolEditTv";
      TextView toolEditTv = rootView.findViewById(R.id.tool_edit_tv);
      if (toolEditTv == null) {
        break missingId;
      }

      missingId = "toolLl";
      // Checked after the six tool add and edit views, so a layout lacking the whole tool section
      // reports toolAddIv first.
      LinearLayout toolLl = rootView.findViewById(R.id.tool_ll);
      if (toolLl == null) {
        break missingId;
      }

      missingId = "toolRv";
      RecyclerView toolRv = rootView.findViewById(R.id.tool_rv);
      if (toolRv == null) {
        break missingId;
      }

      missingId = "toolV";
      ImageView toolV = rootView.findViewById(R.id.tool_v);
      if (toolV == null) {
        break missingId;
      }

      missingId = "toolbar";
      // Found as a plain View first, so a missing toolbar is reported as toolbar before any nested
      // binding is attempted.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The container is handed to ToolbarBinding.bind, which builds the nested binding stored in
      // the toolbar field.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all thirty-five lookups succeed; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new PlanPublishBinding((LinearLayout) rootView, agree1Tv, childBillTv, commitTv,
          contentEt, contentPointTv, contentTv, contentV, groupMemberNameTv, groupNameTv,
          materialAddIv, materialAddLl, materialAddTv, materialEditIv, materialEditLl, materialEditTv,
          materialLl, materialRv, materialV, nameTitleTv, nameTv, projectNameIv, projectNameTv,
          selectGroupLl, selectGroupMemberLl, stepNameTv, toolAddIv, toolAddLl, toolAddTv,
          toolEditIv, toolEditLl, toolEditTv, toolLl, toolRv, toolV, binding_toolbar);
    }
    // Only the first absent view in lookup order is named: with both nameTv and toolV missing, the
    // message ends in nameTv, since the search stops there and toolV is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
