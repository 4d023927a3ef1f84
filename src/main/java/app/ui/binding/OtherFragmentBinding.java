/*
 * Wraps the fragment_other layout; its binding holds only the root LinearLayout and no child
 * views. inflate and inflateWithParent inflate the layout and pass its root to bind, which does no
 * child lookups and only wraps the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

/**
 * fragment_other布局的绑定类
 */
public final class OtherFragmentBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;


    public OtherFragmentBinding(
            @NonNull final LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * 载入layout资源创建OtherFragmentBinding
     */
    @NonNull
    public static OtherFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return OtherFragmentBinding.inflateWithParent(inflater, null, false);
    }

    /**
     * 带父类布局载入layout资源创建OtherFragmentBinding
     */
    @NonNull
    public static OtherFragmentBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent supplies layout params only; adding the root to it depends on attachToParent.
        final View root = inflater.inflate(R.layout.fragment_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return OtherFragmentBinding.bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * 利用根布局view对控件进行关联
     */
    @NonNull
    public static OtherFragmentBinding bind(@NonNull final View rootView) {
        // With no child lookups, a null root is the only failure checked here, and it throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast to LinearLayout, so any other root type throws ClassCastException.
        return new OtherFragmentBinding(
                (LinearLayout) rootView);
    }

}
