/*
 * Binds the activity_personsetting layout: a root LinearLayout holding a commit TextView, head,
 * nickname and phone LinearLayouts, an icon ImageView, a name EditText, a phone TextView, a
 * toolbar include and a GeneralRoundFrameLayout. inflate builds the tree and hands it to bind,
 * which checks each child in a fixed order and throws for the first one absent. An instance from
 * bind has every field set; getRoot returns the root field.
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
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.minminaya.widget.GeneralRoundFrameLayout;

public final class ActivityPersonSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final LinearLayout headLl;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final LinearLayout nicknameLl;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Rounded frame container found by vip_icon_gf; bind treats it as required like every other
   * child.
   */
  @NonNull
  public final GeneralRoundFrameLayout vipIconGf;

  public ActivityPersonSettingBinding(@NonNull LinearLayout root, @NonNull TextView commitTv,
      @NonNull LinearLayout headLl, @NonNull ImageView iconIv, @NonNull EditText nameEt,
      @NonNull LinearLayout nicknameLl, @NonNull LinearLayout phoneLl, @NonNull TextView phoneTv,
      @NonNull ToolbarBinding toolbar, @NonNull GeneralRoundFrameLayout vipIconGf) {
    this.root = root;
    this.commitTv = commitTv;
    this.headLl = headLl;
    this.iconIv = iconIv;
    this.nameEt = nameEt;
    this.nicknameLl = nicknameLl;
    this.phoneLl = phoneLl;
    this.phoneTv = phoneTv;
    this.toolbar = toolbar;
    this.vipIconGf = vipIconGf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-generated layout
    // params without attaching it.
    View root = inflater.inflate(R.layout.activity_personsetting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // Each missingId value is the field name, not the resource id, so a missing commit_tv is
      // reported as "commitTv".
      missingId = "commitTv";
      TextView commitTv = rootView.findViewById(R.id.commit_tv);
      if (commitTv == null) {
        break missingId;
      }

      missingId = "headLl";
      LinearLayout headLl = rootView.findViewById(R.id.head_ll);
      if (headLl == null) {
        break missingId;
      }

      missingId = "iconIv";
      ImageView iconIv = rootView.findViewById(R.id.icon_iv);
      if (iconIv == null) {
        break missingId;
      }

      missingId = "nameEt";
      EditText nameEt = rootView.findViewById(R.id.name_et);
      if (nameEt == null) {
        break missingId;
      }

      missingId = "nicknameLl";
      LinearLayout nicknameLl = rootView.findViewById(R.id.nickname_ll);
      if (nicknameLl == null) {
        break missingId;
      }

      missingId = "phoneLl";
      LinearLayout phoneLl = rootView.findViewById(R.id.phone_ll);
      if (phoneLl == null) {
        break missingId;
      }

      missingId = "phoneTv";
      TextView phoneTv = rootView.findViewById(R.id.phone_tv);
      if (phoneTv == null) {
        break missingId;
      }

      missingId = "toolbar";
      // The include is looked up as a plain View and wrapped by ToolbarBinding.bind on the next
      // line.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      missingId = "vipIconGf";
      // Checked after the toolbar, so a missing vip_icon_gf is reported only when every earlier
      // view, toolbar included, was found.
      GeneralRoundFrameLayout vipIconGf = rootView.findViewById(R.id.vip_icon_gf);
      if (vipIconGf == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; another root type raises
      // ClassCastException.
      return new ActivityPersonSettingBinding((LinearLayout) rootView, commitTv, headLl, iconIv,
          nameEt, nicknameLl, phoneLl, phoneTv, binding_toolbar, vipIconGf);
    }
    // Reached only via a break; the success path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
