/*
 * Gives typed, final references to the views of the activity_checkphone layout, including a nested
 * ToolbarBinding for the included toolbar. Both inflate overloads end in bind, which looks up each
 * view by id in a fixed order and hands them to the constructor; the one-argument overload just
 * supplies no parent and no attaching. Any missing view stops binding at that point with a
 * NullPointerException naming it, so a binding returned by bind has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.architect.R;

import core.binding.BaseBinding;

public final class ActivityCheckphoneBinding implements BaseBinding {
    /**
     * Top view of the layout, returned by getRoot; bind obtains it by casting the view it is
     * given.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView agree1Tv;

    @NonNull
    public final ImageView agreeImg;

    @NonNull
    public final LinearLayout agreeLl;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final Button nextBtn;

    @NonNull
    public final EditText passwordEt;

    @NonNull
    public final RelativeLayout passwordLl;

    @NonNull
    public final TextView sendCodeTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Holds a binding for the included toolbar rather than a bare view, so the toolbar's child
     * views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final View view1;

    /**
     * Stores the references exactly as passed and checks none of them; bind is the path that
     * ensures each one was found.
     */
    public ActivityCheckphoneBinding(@NonNull RelativeLayout root, @NonNull TextView agree1Tv,
            @NonNull ImageView agreeImg, @NonNull LinearLayout agreeLl, @NonNull EditText nameEt,
            @NonNull Button nextBtn, @NonNull EditText passwordEt,
            @NonNull RelativeLayout passwordLl, @NonNull TextView sendCodeTv,
            @NonNull TextView titleTv, @NonNull ToolbarBinding toolbar, @NonNull View view1) {
        this.root = root;
        this.agree1Tv = agree1Tv;
        this.agreeImg = agreeImg;
        this.agreeLl = agreeLl;
        this.nameEt = nameEt;
        this.nextBtn = nextBtn;
        this.passwordEt = passwordEt;
        this.passwordLl = passwordLl;
        this.sendCodeTv = sendCodeTv;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCheckphoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckphoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching, so the view is added only once, by the addView
        // below; a non-null parent still lets the inflater build layout params from it.
        View root = inflater.inflate(R.layout.activity_checkphone, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckphoneBinding bind(@NonNull View rootView) {
        // Each lookup records its view name first, so a failed lookup reports which view is missing.
        String missingId;
        // Every break leaves this block for the throw below; only when all lookups succeed does
        // the return inside it run.
        missingId: {
            missingId = "agree1Tv";
            TextView agree1Tv = rootView.findViewById(R.id.agree1_tv);
            if (agree1Tv == null) {
                break missingId;
            }

            missingId = "agreeImg";
            ImageView agreeImg = rootView.findViewById(R.id.agree_img);
            if (agreeImg == null) {
                break missingId;
            }

            missingId = "agreeLl";
            LinearLayout agreeLl = rootView.findViewById(R.id.agree_ll);
            if (agreeLl == null) {
                break missingId;
            }

            missingId = "nameEt";
            EditText nameEt = rootView.findViewById(R.id.name_et);
            if (nameEt == null) {
                break missingId;
            }

            missingId = "nextBtn";
            Button nextBtn = rootView.findViewById(R.id.next_btn);
            if (nextBtn == null) {
                break missingId;
            }

            missingId = "passwordEt";
            EditText passwordEt = rootView.findViewById(R.id.password_et);
            if (passwordEt == null) {
                break missingId;
            }

            missingId = "passwordLl";
            RelativeLayout passwordLl = rootView.findViewById(R.id.password_ll);
            if (passwordLl == null) {
                break missingId;
            }

            missingId = "sendCodeTv";
            TextView sendCodeTv = rootView.findViewById(R.id.sendCode_tv);
            if (sendCodeTv == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            missingId = "toolbar";
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is wrapped before view1 is checked, so this nested bind runs even if
            // view1 later proves missing.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            missingId = "view1";
            View view1 = rootView.findViewById(R.id.view1);
            if (view1 == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, otherwise this cast throws
            // ClassCastException after all lookups have passed.
            return new ActivityCheckphoneBinding((RelativeLayout) rootView, agree1Tv, agreeImg,
                    agreeLl, nameEt, nextBtn, passwordEt, passwordLl, sendCodeTv, titleTv,
                    binding_toolbar, view1);
        }
        // For example, if name_et is absent, the first three lookups succeed, missingId is nameEt,
        // and the message reads Missing required view with ID: nameEt.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
