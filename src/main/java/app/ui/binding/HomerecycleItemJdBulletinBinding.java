/*
 * Binds the views of the homerecycle_item_jd_bulletin layout: a RelativeLayout root holding an
 * UpDownViewSwitcher, a nested LinearLayout and RelativeLayout, a TextView and an ImageView.
 * inflate builds the tree and passes its root to bind. bind looks the five children up in order
 * and returns the holder, or throws a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;
import com.obmetia.baseliabrary.ui.UpDownViewSwitcher;

public final class HomerecycleItemJdBulletinBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Typed as UpDownViewSwitcher, so the view under R.id.home_view_switcher must be that class or
     * a subclass. Otherwise the lookup fails with ClassCastException instead of the missing-view
     * message.
     */
    @NonNull

    public final UpDownViewSwitcher homeViewSwitcher;

    @NonNull

    public final LinearLayout moreLl;

    @NonNull

    public final RelativeLayout msgRl;

    @NonNull

    public final TextView timeTv;

    @NonNull

    public final ImageView titleImg;

    public HomerecycleItemJdBulletinBinding(@NonNull RelativeLayout root,
            @NonNull UpDownViewSwitcher homeViewSwitcher, @NonNull LinearLayout moreLl,
            @NonNull RelativeLayout msgRl, @NonNull TextView timeTv, @NonNull ImageView titleImg) {
        this.root = root;
        this.homeViewSwitcher = homeViewSwitcher;
        this.moreLl = moreLl;
        this.msgRl = msgRl;
        this.timeTv = timeTv;
        this.titleImg = titleImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomerecycleItemJdBulletinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomerecycleItemJdBulletinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // The parent only supplies layout params. With attachToParent true it must be non-null,
       // because addView is called on it.
       View root = inflater.inflate(R.layout.homerecycle_item_jd_bulletin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomerecycleItemJdBulletinBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // The switcher is checked first, so it is the one named whenever it is missing,
            // whatever else is absent.
            id = R.id.home_view_switcher;
            missingId = "homeViewSwitcher";
            UpDownViewSwitcher homeViewSwitcher = rootView.findViewById(id);
            if (homeViewSwitcher == null) {
                break missingId;
            }

            id = R.id.more_ll;
            missingId = "moreLl";
            LinearLayout moreLl = rootView.findViewById(id);
            if (moreLl == null) {
                break missingId;
            }

            id = R.id.msg_rl;
            missingId = "msgRl";
            RelativeLayout msgRl = rootView.findViewById(id);
            if (msgRl == null) {
                break missingId;
            }

            id = R.id.time_tv;
            missingId = "timeTv";
            TextView timeTv = rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_img;
            missingId = "titleImg";
            ImageView titleImg = rootView.findViewById(id);
            if (titleImg == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type throws ClassCastException
            // after all five children were found.
            return new HomerecycleItemJdBulletinBinding((RelativeLayout) rootView, homeViewSwitcher,
                    moreLl, msgRl, timeTv, titleImg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
