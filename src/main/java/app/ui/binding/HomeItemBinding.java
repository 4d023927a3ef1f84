/*
 * Binds the views of the home_item layout: a LinearLayout root with a nested LinearLayout, an
 * ImageView and a TextView. inflate builds the tree from the layout and passes its root to bind.
 * bind finds the three children in order and returns the holder, or throws a NullPointerException
 * naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class HomeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * A child found under R.id.home_item_ll, separate from root. If the root itself carried that
     * id, findViewById would return the root, because the search includes the view it starts from.
     */
    @NonNull

    public final LinearLayout homeItemLl;

    @NonNull

    public final ImageView logoIv;

    @NonNull

    public final TextView titleTv;

    public HomeItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout homeItemLl,
            @NonNull ImageView logoIv, @NonNull TextView titleTv) {
        this.root = root;
        this.homeItemLl = homeItemLl;
        this.logoIv = logoIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // attachToParent true needs a non-null parent, because the root is added to it right after
       // inflation.
       View root = inflater.inflate(R.layout.home_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.home_item_ll;
            missingId = "homeItemLl";
            LinearLayout homeItemLl = rootView.findViewById(id);
            if (homeItemLl == null) {
                break missingId;
            }

            id = R.id.logo_iv;
            missingId = "logoIv";
            ImageView logoIv = rootView.findViewById(id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; the three children were already
            // checked.
            return new HomeItemBinding((LinearLayout) rootView, homeItemLl, logoIv, titleTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
