/*
 * Binds the step-publish screen layout, which has a CustomLinearLayout root, thirty-four child
 * views and an included toolbar. The inflate overloads build activity_step_publish and hand its
 * root to bind. bind looks up every child by ID in a fixed order, wraps the toolbar view in a
 * ToolbarBinding, and passes everything to the constructor. If any lookup returns null, bind jumps
 * to a single throw whose message names the first missing view, so a returned instance has no null
 * field. Callers reach the views through the public final fields, which are assigned once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.obmetia.architect.common.CustomLinearLayout;

public final class StepPublishBinding implements ViewBinding {
  /**
   * Declared as the custom root type, not LinearLayout. bind casts the root to CustomLinearLayout,
   * so the layout's top element must be exactly that class or a subclass of it.
   */
  @NonNull
  public final CustomLinearLayout root;

  @NonNull
  public final EditText attentionInput;

  @NonNull
  public final RelativeLayout attentionLayout;

  @NonNull
  public final TextView attentionTitleText;

  /**
   * Typed as plain View, while materialDivider and toolDivider below are ImageViews. Each field's
   * type follows the element found under its ID, and a mismatch fails at lookup time.
   */
  @NonNull
  public final View attentionDivider;

  @NonNull
  public final TextView childBillText;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView contentPointText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final TextView groupMemberNameText;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final RelativeLayout lineThreeLayout;

  @NonNull
  public final ImageView lineTwoImage;

  @NonNull
  public final LinearLayout lineTwoLayout;

  @NonNull
  public final LinearLayout materialAddLayout;

  @NonNull
  public final ImageView materialEditImage;

  @NonNull
  public final LinearLayout materialEditLayout;

  @NonNull
  public final TextView materialEditText;

  /**
   * Only a reference to the list view is held here; adapters and layout managers for both lists
   * are set up outside this binding.
   */
  @NonNull
  public final RecyclerView materialRv;

  @NonNull
  public final ImageView materialDivider;

  @NonNull
  public final TextView nameTitleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView projectNameImage;

  @NonNull
  public final TextView projectNameText;

  @NonNull
  public final LinearLayout selectGroupLayout;

  @NonNull
  public final LinearLayout selectGroupMemberLayout;

  @NonNull
  public final EditText stepNameInput;

  @NonNull
  public final LinearLayout toolAddLayout;

  @NonNull
  public final ImageView toolEditImage;

  @NonNull
  public final LinearLayout toolEditLayout;

  @NonNull
  public final TextView toolEditText;

  @NonNull
  public final RecyclerView toolRv;

  @NonNull
  public final ImageView toolDivider;

  /**
   * A nested binding built from the view under the toolbar ID, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The parameters come in the same order as the fields. Many of them share a type (eleven
   * TextViews, for example), so a swapped argument compiles but binds the wrong view. bind is the
   * only shown caller and keeps this order.
   */
  public StepPublishBinding(@NonNull CustomLinearLayout root, @NonNull EditText attentionInput,
      @NonNull RelativeLayout attentionLayout, @NonNull TextView attentionTitleText,
      @NonNull View attentionDivider, @NonNull TextView childBillText, @NonNull TextView commitText,
      @NonNull EditText contentInput, @NonNull TextView contentPointText,
      @NonNull TextView contentText, @NonNull View contentDivider,
      @NonNull TextView groupMemberNameText, @NonNull TextView groupNameText,
      @NonNull RelativeLayout lineThreeLayout, @NonNull ImageView lineTwoImage,
      @NonNull LinearLayout lineTwoLayout, @NonNull LinearLayout materialAddLayout,
      @NonNull ImageView materialEditImage, @NonNull LinearLayout materialEditLayout,
      @NonNull TextView materialEditText, @NonNull RecyclerView materialRv,
      @NonNull ImageView materialDivider, @NonNull TextView nameTitleText,
      @NonNull TextView nameText, @NonNull ImageView projectNameImage,
      @NonNull TextView projectNameText, @NonNull LinearLayout selectGroupLayout,
      @NonNull LinearLayout selectGroupMemberLayout, @NonNull EditText stepNameInput,
      @NonNull LinearLayout toolAddLayout, @NonNull ImageView toolEditImage,
      @NonNull LinearLayout toolEditLayout, @NonNull TextView toolEditText,
      @NonNull RecyclerView toolRv, @NonNull ImageView toolDivider,
      @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.attentionInput = attentionInput;
    this.attentionLayout = attentionLayout;
    this.attentionTitleText = attentionTitleText;
    this.attentionDivider = attentionDivider;
    this.childBillText = childBillText;
    this.commitText = commitText;
    this.contentInput = contentInput;
    this.contentPointText = contentPointText;
    this.contentText = contentText;
    this.contentDivider = contentDivider;
    this.groupMemberNameText = groupMemberNameText;
    this.groupNameText = groupNameText;
    this.lineThreeLayout = lineThreeLayout;
    this.lineTwoImage = lineTwoImage;
    this.lineTwoLayout = lineTwoLayout;
    this.materialAddLayout = materialAddLayout;
    this.materialEditImage = materialEditImage;
    this.materialEditLayout = materialEditLayout;
    this.materialEditText = materialEditText;
    this.materialRv = materialRv;
    this.materialDivider = materialDivider;
    this.nameTitleText = nameTitleText;
    this.nameText = nameText;
    this.projectNameImage = projectNameImage;
    this.projectNameText = projectNameText;
    this.selectGroupLayout = selectGroupLayout;
    this.selectGroupMemberLayout = selectGroupMemberLayout;
    this.stepNameInput = stepNameInput;
    this.toolAddLayout = toolAddLayout;
    this.toolEditImage = toolEditImage;
    this.toolEditLayout = toolEditLayout;
    this.toolEditText = toolEditText;
    this.toolRv = toolRv;
    this.toolDivider = toolDivider;
    this.toolbar = toolbar;
  }

  @NonNull
  public static StepPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are generated from it, without
    // attaching. Attaching is left to addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_step_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    // Returns the root as CustomLinearLayout, a narrower return type than View, so callers get the
    // custom type without a cast.
    return root;
  }

  @NonNull
  public static StepPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view breaks out with that name.
    String missingName;
    missingId: {
      missingName = "attentionEt";
      // Each assignment casts the found view to the declared type, so a view of a different type
      // under the ID throws ClassCastException instead of breaking out with a name.
      EditText attentionInput = rootView.findViewById(R.id.attention_et);
      if (attentionInput == null) {
        break missingId;
      }

      missingName = "attentionRl";
      RelativeLayout attentionLayout = rootView.findViewById(R.id.attention_rl);
      if (attentionLayout == null) {
        break missingId;
      }

      missingName = "attentionTitleTv";
      TextView attentionTitleText = rootView.findViewById(R.id.attention_title_tv);
      if (attentionTitleText == null) {
        break missingId;
      }

      missingName = "attentionV";
      View attentionDivider = rootView.findViewById(R.id.attention_v);
      if (attentionDivider == null) {
        break missingId;
      }

      missingName = "childBillTv";
      TextView childBillText = rootView.findViewById(R.id.childBill_tv);
      if (childBillText == null) {
        break missingId;
      }

      missingName = "commitTv";
      TextView commitText = rootView.findViewById(R.id.commit_tv);
      if (commitText == null) {
        break missingId;
      }

      missingName = "contentEt";
      EditText contentInput = rootView.findViewById(R.id.content_et);
      if (contentInput == null) {
        break missingId;
      }

      missingName = "contentPointTv";
      TextView contentPointText = rootView.findViewById(R.id.content_point_tv);
      if (contentPointText == null) {
        break missingId;
      }

      missingName = "contentTv";
      TextView contentText = rootView.findViewById(R.id.content_tv);
      if (contentText == null) {
        break missingId;
      }

      missingName = "contentV";
      View contentDivider = rootView.findViewById(R.id.content_v);
      if (contentDivider == null) {
        break missingId;
      }

      missingName = "groupMemberNameTv";
      TextView groupMemberNameText = rootView.findViewById(R.id.groupMemberName_tv);
      if (groupMemberNameText == null) {
        break missingId;
      }

      missingName = "groupNameTv";
      TextView groupNameText = rootView.findViewById(R.id.groupName_tv);
      if (groupNameText == null) {
        break missingId;
      }

      missingName = "lineThreeRl";
      RelativeLayout lineThreeLayout = rootView.findViewById(R.id.lineThree_rl);
      if (lineThreeLayout == null) {
        break missingId;
      }

      missingName = "lineTwoIv";
      ImageView lineTwoImage = rootView.findViewById(R.id.lineTwo_iv);
      if (lineTwoImage == null) {
        break missingId;
      }

      missingName = "lineTwoLl";
      LinearLayout lineTwoLayout = rootView.findViewById(R.id.lineTwo_ll);
      if (lineTwoLayout == null) {
        break missingId;
      }

      missingName = "materialAddLl";
      LinearLayout materialAddLayout = rootView.findViewById(R.id.material_add_ll);
      if (materialAddLayout == null) {
        break missingId;
      }

      missingName = "materialEditIv";
      ImageView materialEditImage = rootView.findViewById(R.id.material_edit_iv);
      if (materialEditImage == null) {
        break missingId;
      }

      missingName = "materialEditLl";
      LinearLayout materialEditLayout = rootView.findViewById(R.id.material_edit_ll);
      if (materialEditLayout == null) {
        break missingId;
      }

      missingName = "materialEditTv";
      TextView materialEditText = rootView.findViewById(R.id.material_edit_tv);
      if (materialEditText == null) {
        break missingId;
      }

      missingName = "materialRv";
      // Both list views are looked up the same way as the other children. A missing material_rv
      // stops the lookup here, before any tool view is checked.
      RecyclerView materialRv = rootView.findViewById(R.id.material_rv);
      if (materialRv == null) {
        break missingId;
      }

      missingName = "materialV";
      // Assigned to an ImageView, so the element under material_v must be an ImageView or a
      // subclass, unlike attention_v and content_v, which accept any view.
      ImageView materialDivider = rootView.findViewById(R.id.material_v);
      if (materialDivider == null) {
        break missingId;
      }

      missingName = "nameTitleTv";
      TextView nameTitleText = rootView.findViewById(R.id.nameTitle_tv);
      if (nameTitleText == null) {
        break missingId;
      }

      missingName = "nameTv";
      TextView nameText = rootView.findViewById(R.id.name_tv);
      if (nameText == null) {
        break missingId;
      }

      missingName = "projectNameIv";
      ImageView projectNameImage = rootView.findViewById(R.id.projectName_iv);
      if (projectNameImage == null) {
        break missingId;
      }

      missingName = "projectNameTv";
      TextView projectNameText = rootView.findViewById(R.id.projectName_tv);
      if (projectNameText == null) {
        break missingId;
      }

      missingName = "selectGroupLl";
      LinearLayout selectGroupLayout = rootView.findViewById(R.id.select_group_ll);
      if (selectGroupLayout == null) {
        break missingId;
      }

      missingName = "selectGroupMemberLl";
      LinearLayout selectGroupMemberLayout = rootView.findViewById(R.id.select_group_member_ll);
      if (selectGroupMemberLayout == null) {
        break missingId;
      }

      missingName = "stepNameEt";
      EditText stepNameInput = rootView.findViewById(R.id.stepName_et);
      if (stepNameInput == null) {
        break missingId;
      }

      missingName = "toolAddLl";
      LinearLayout toolAddLayout = rootView.findViewById(R.id.tool_add_ll);
      if (toolAddLayout == null) {
        break missingId;
      }

      missingName = "toolEditIv";
      ImageView toolEditImage = rootView.findViewById(R.id.tool_edit_iv);
      if (toolEditImage == null) {
        break missingId;
      }

      missingName = "toolEditLl";
      LinearLayout toolEditLayout = rootView.findViewById(R.id.tool_edit_ll);
      if (toolEditLayout == null) {
        break missingId;
      }

      missingName = "toolEditTv";
      TextView toolEditText = rootView.findViewById(R.id.tool_edit_tv);
      if (toolEditText == null) {
        break missingId;
      }

      missingName = "toolRv";
      RecyclerView toolRv = rootView.findViewById(R.id.tool_rv);
      if (toolRv == null) {
        break missingId;
      }

      missingName = "toolV";
      ImageView toolDivider = rootView.findViewById(R.id.tool_v);
      if (toolDivider == null) {
        break missingId;
      }

      missingName = "toolbar";
      // Looked up last and as a plain View, because it is exposed through ToolbarBinding rather
      // than as a widget.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind never receives null. An exception
      // it throws propagates before any instance is built.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all thirty-five lookups succeed. The root cast throws ClassCastException
      // if bind was given a view that is not a CustomLinearLayout.
      return new StepPublishBinding((CustomLinearLayout) rootView, attentionInput, attentionLayout,
          attentionTitleText, attentionDivider, childBillText, commitText, contentInput,
          contentPointText, contentText, contentDivider, groupMemberNameText, groupNameText,
          lineThreeLayout, lineTwoImage, lineTwoLayout, materialAddLayout, materialEditImage,
          materialEditLayout, materialEditText, materialRv, materialDivider, nameTitleText,
          nameText, projectNameImage, projectNameText, selectGroupLayout, selectGroupMemberLayout,
          stepNameInput, toolAddLayout, toolEditImage, toolEditLayout, toolEditText, toolRv,
          toolDivider, binding_toolbar);
    }
    // Reached only through a break. For example, if commit_tv is missing, the message is "Missing
    // required view with ID: commitTv", and no view after it in the sequence is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
