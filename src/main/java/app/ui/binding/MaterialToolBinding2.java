/*
 * Binds the activity_material_tool layout: a LinearLayout root holding a SlidingTabLayout, a
 * ViewPager and an included toolbar whose views are wrapped in a nested ToolbarBinding. inflate
 * creates the tree and delegates to bind, which resolves the children in order and throws on the
 * first that is absent.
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

public final class MaterialToolBinding2 implements ViewBinding {

  @NonNull
  public final LinearLayout root2;

  @NonNull
  public final SlidingTabLayout tl7;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager vp;

  public MaterialToolBinding2(@NonNull LinearLayout root2, @NonNull SlidingTabLayout tl7,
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
  public static MaterialToolBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialToolBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent is used only for layout params. addView
    // below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialToolBinding2 bind(@NonNull View rootView) {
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
      // The included toolbar is bound as its own binding. If one of its inner views is absent,
      // ToolbarBinding.bind throws its own exception naming that inner view, before vp is checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      missingId = "vp";
      ViewPager vp = (ViewPager) rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new MaterialToolBinding2((LinearLayout) rootView, tl7, binding_toolbar, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
