/*
 * Binds the layout activity_get_and_return_material, whose LinearLayout root holds a
 * SlidingTabLayout, an included toolbar and a ViewPager. inflate builds the layout and calls bind.
 * bind finds the three children in order, wraps the toolbar view in a ToolbarBinding, and throws a
 * NullPointerException naming the first missing child. The tab layout and the pager are exposed
 * side by side so that callers can connect them.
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

public final class GetAndReturnMaterialBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * A binding rather than a view: it is built by ToolbarBinding.bind from the view found under the
   * toolbar ID.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager pager;

  public GetAndReturnMaterialBinding2(@NonNull LinearLayout root,
      @NonNull SlidingTabLayout tabLayout, @NonNull ToolbarBinding toolbar,
      @NonNull ViewPager pager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @NonNull
  public static GetAndReturnMaterialBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetAndReturnMaterialBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Attaching is done by addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_get_and_return_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GetAndReturnMaterialBinding2 bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view breaks out with that name.
    String missingName;
    missingId: {
      missingName = "tl7";
      SlidingTabLayout tabLayout = rootView.findViewById(R.id.tl_7);
      if (tabLayout == null) {
        break missingId;
      }

      missingName = "toolbar";
      // Looked up as a plain View because the toolbar is exposed through its own binding, not as a
      // widget.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind never receives null. An exception
      // it throws leaves this method before the pager lookup runs.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      missingName = "vp";
      ViewPager pager = rootView.findViewById(R.id.vp);
      if (pager == null) {
        break missingId;
      }

      // The root cast requires activity_get_and_return_material's top element to be a
      // LinearLayout; any other type throws ClassCastException.
      return new GetAndReturnMaterialBinding2((LinearLayout) rootView, tabLayout, binding_toolbar,
          pager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
