/*
 * Binds the activity_project_manage layout: a LinearLayout root with a SlidingTabLayout, an
 * included toolbar and a ViewPager. bind resolves tl_7, toolbar and vp in that order. It wraps the
 * toolbar view with ToolbarBinding.bind as soon as that view is found, and throws naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obmetia.architect.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ProjectManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found under id tl_7; when that view is absent it is reported as tl7, not tabLayout.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Found under id vp and reported as vp when absent.
   */
  @NonNull
  public final ViewPager pager;

  public ProjectManageBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ToolbarBinding toolbar,
      @NonNull ViewPager pager) {
    this.root = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProjectManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back instead of parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_project_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.tl_7;
      missingId = "tl7";
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before vp is checked, so when vp is absent the toolbar has already been wrapped and
      // that result is dropped along with the exception.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.vp;
      missingId = "vp";
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new ProjectManageBinding((LinearLayout) rootView, tabLayout, binding_toolbar, pager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
