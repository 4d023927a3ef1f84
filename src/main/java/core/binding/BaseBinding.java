package core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view bindings written for the app's layouts.
 */
public interface BaseBinding extends ViewBinding {
    @NonNull
    @Override
    View getRoot();
}
