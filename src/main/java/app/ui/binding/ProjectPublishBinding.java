/*
 * Binds the project publish screen. Its CustomLinearLayout root holds two EditText inputs, seven
 * text views, two image views, three LinearLayouts, a plain View, a RecyclerView and the included
 * toolbar wrapped as a nested ToolbarBinding. Both inflate overloads create the tree from the
 * activity layout and pass the root to bind, which checks seventeen IDs in a fixed order. The
 * binding is built only after every lookup succeeds and ToolbarBinding.bind returns. The first
 * missing ID instead ends bind with a NullPointerException naming it.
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
import com.obmetia.architect.common.CustomLinearLayout;

public final class ProjectPublishBinding implements ViewBinding {
  @NonNull
  public final CustomLinearLayout rootView;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final TextView agree1Tv;

  @NonNull
  public final ImageView agreeImg;

  @NonNull
  public final LinearLayout agreeLl;

  @NonNull
  public final LinearLayout bindNameLl;

  @NonNull
  public final TextView bindNameTv;

  @NonNull
  public final TextView childBillTv;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView contentPointTv;

  @NonNull
  public final TextView contentTv;

  /**
   * Declared as a plain View, so the lookup of content_v accepts any view class.
   */
  @NonNull
  public final View contentV;

  @NonNull
  public final ImageView lineTwoIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding rather than a View. ToolbarBinding.bind creates it from the view with
   * ID toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ProjectPublishBinding(@NonNull CustomLinearLayout rootView, @NonNull LinearLayout addLl,
      @NonNull TextView agree1Tv, @NonNull ImageView agreeImg, @NonNull LinearLayout agreeLl,
      @NonNull LinearLayout bindNameLl, @NonNull TextView bindNameTv,
      @NonNull TextView childBillTv, @NonNull TextView commitTv, @NonNull EditText contentEt,
      @NonNull TextView contentPointTv, @NonNull TextView contentTv, @NonNull View contentV,
      @NonNull ImageView lineTwoIv, @NonNull EditText nameEt, @NonNull TextView nameTv,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addLl = addLl;
    this.agree1Tv = agree1Tv;
    this.agreeImg = agreeImg;
    this.agreeLl = agreeLl;
    this.bindNameLl = bindNameLl;
    this.bindNameTv = bindNameTv;
    this.childBillTv = childBillTv;
    this.commitTv = commitTv;
    this.contentEt = contentEt;
    this.contentPointTv = contentPointTv;
    this.contentTv = contentTv;
    this.contentV = contentV;
    this.lineTwoIv = lineTwoIv;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attachment. The root therefore gets no
    // layout params from a container, and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation. Attaching happens solely through
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_project_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectPublishBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its name for the error message.
    int id;
    String missingId;
    missingId: {
      // The order of lookups decides which name is reported. If add_ll and agree1_tv exist but
      // agree_img does not, the message names agreeImg and the remaining fourteen IDs are not
      // searched.
      id = R.id.add_ll;
      LinearLayout addLl = rootView.findViewById(id);
      if (addLl == null) {
        missingId = "addLl";
        break missingId;
      }

      id = R.id.agree1_tv;
      TextView agree1Tv = rootView.findViewById(id);
      if (agree1Tv == null) {
        missingId = "agree1Tv";
        break missingId;
      }

      id = R.id.agree_img;
      ImageView agreeImg = rootView.findViewById(id);
      if (agreeImg == null) {
        missingId = "agreeImg";
        break missingId;
      }

      id = R.id.agree_ll;
      LinearLayout agreeLl = rootView.findViewById(id);
      if (agreeLl == null) {
        missingId = "agreeLl";
        break missingId;
      }

      id = R.id.bindName_ll;
      LinearLayout bindNameLl = rootView.findViewById(id);
      if (bindNameLl == null) {
        missingId = "bindNameLl";
        break missingId;
      }

      id = R.id.bindName_tv;
      TextView bindNameTv = rootView.findViewById(id);
      if (bindNameTv == null) {
        missingId = "bindNameTv";
        break missingId;
      }

      id = R.id.childBill_tv;
      TextView childBillTv = rootView.findViewById(id);
      if (childBillTv == null) {
        missingId = "childBillTv";
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = rootView.findViewById(id);
      if (commitTv == null) {
        missingId = "commitTv";
        break missingId;
      }

      id = R.id.content_et;
      // An ID that exists but belongs to a non-EditText view fails here with a ClassCastException
      // from the implicit cast, not with the missing-view message.
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        missingId = "contentEt";
        break missingId;
      }

      id = R.id.content_point_tv;
      TextView contentPointTv = rootView.findViewById(id);
      if (contentPointTv == null) {
        missingId = "contentPointTv";
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        missingId = "contentTv";
        break missingId;
      }

      id = R.id.content_v;
      View contentV = rootView.findViewById(id);
      if (contentV == null) {
        missingId = "contentV";
        break missingId;
      }

      id = R.id.lineTwo_iv;
      ImageView lineTwoIv = rootView.findViewById(id);
      if (lineTwoIv == null) {
        missingId = "lineTwoIv";
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        missingId = "nameEt";
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        missingId = "nameTv";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is the last lookup, so ToolbarBinding.bind runs only after all sixteen views
      // above are found. Any failure inside it comes from that class rather than from this
      // method's message.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting the root to CustomLinearLayout ties this class to that root type. Another root
      // class throws a ClassCastException.
      return new ProjectPublishBinding((CustomLinearLayout) rootView, addLl, agree1Tv, agreeImg,
          agreeLl, bindNameLl, bindNameTv, childBillTv, commitTv, contentEt, contentPointTv,
          contentTv, contentV, lineTwoIv, nameEt, nameTv, recyclerView, binding_toolbar);
    }
    // Only a break reaches here, so missingId always holds the field-style name, for example
    // lineTwoIv for the ID lineTwo_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
