/*
 * Binds the activity_work_list layout: a LinearLayout root with a SlidingTabLayout, a ViewPager
 * and an included toolbar wrapped in a nested ToolbarBinding. inflate creates the tree and
 * delegates to bind, which resolves the three children in order and throws on the first absent
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.R;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;

public final class WorkListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root2;

  @NonNull
  public final SlidingTabLayout tl7;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager vp;

  public WorkListBinding(@NonNull LinearLayout root2, @NonNull SlidingTabLayout tl7,
      @NonNull ToolbarBinding toolbar, @NonNull ViewPager vp) {
    this.root2 = root2;
    this.tl7 = tl7;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root2;
  }

  @NonNull
  public static WorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkListBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    String missingId;
    missingId: {
      missingId = "tl7";
      SlidingTabLayout tl7 = (SlidingTabLayout) rootView.findViewById(R.id.tl_7);
      if (tl7 == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // This is a nested bind on the included toolbar. A missing inner view throws from
      // ToolbarBinding.bind with that inner name before vp is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      missingId = "vp";
      ViewPager vp = (ViewPager) rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws ClassCastException.
      return new WorkListBinding((LinearLayout) rootView, tl7, binding_toolbar, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
