/*
 * Binds the activity_payorder layout to 21 typed fields: CheckBoxes and their LinearLayouts,
 * status and price TextViews, an icon, and a nested toolbar held as a ToolbarBinding. inflate
 * creates the tree and passes it to bind. bind looks up every view in a fixed order, calls
 * ToolbarBinding.bind on title_ll partway through, and throws with the first missing field's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class PayOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * aliPayCb, balanceCb and wechatPayCb are separate CheckBoxes; nothing in this class links
     * their checked states.
     */
    @NonNull
    public final CheckBox aliPayCb;

    @NonNull
    public final LinearLayout aliPayLl;

    @NonNull
    public final ImageView applyStatusIv;

    @NonNull
    public final TextView applyStatusTv;

    @NonNull
    public final CheckBox balanceCb;

    @NonNull
    public final LinearLayout balanceLl;

    @NonNull
    public final TextView balanceNotEnoughTv;

    @NonNull
    public final TextView balanceTv;

    @NonNull
    public final LinearLayout commitSuccessLl;

    @NonNull
    public final TextView commitTv;

    @NonNull
    public final TextView describeTv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final LinearLayout inputLl;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final TextView orderTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView rechargeTv;

    /**
     * Despite its name, this field holds a ToolbarBinding for the view with id title_ll, not a
     * LinearLayout.
     */
    @NonNull
    public final ToolbarBinding titleLl;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final CheckBox wechatPayCb;

    @NonNull
    public final LinearLayout wechatPayLl;

    /**
     * Arguments must follow the same order as the fields; several neighbouring parameters share a
     * type, so swapping two TextViews would still compile.
     */
    public PayOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox aliPayCb,
            @NonNull LinearLayout aliPayLl, @NonNull ImageView applyStatusIv,
            @NonNull TextView applyStatusTv, @NonNull CheckBox balanceCb,
            @NonNull LinearLayout balanceLl, @NonNull TextView balanceNotEnoughTv,
            @NonNull TextView balanceTv, @NonNull LinearLayout commitSuccessLl,
            @NonNull TextView commitTv, @NonNull TextView describeTv, @NonNull ImageView iconIv,
            @NonNull LinearLayout inputLl, @NonNull TextView moneyTv, @NonNull TextView orderTv,
            @NonNull TextView priceTv, @NonNull TextView rechargeTv,
            @NonNull ToolbarBinding titleLl, @NonNull TextView titleTv, @NonNull CheckBox wechatPayCb,
            @NonNull LinearLayout wechatPayLl) {
        this.rootView = rootView;
        this.aliPayCb = aliPayCb;
        this.aliPayLl = aliPayLl;
        this.applyStatusIv = applyStatusIv;
        this.applyStatusTv = applyStatusTv;
        this.balanceCb = balanceCb;
        this.balanceLl = balanceLl;
        this.balanceNotEnoughTv = balanceNotEnoughTv;
        this.balanceTv = balanceTv;
        this.commitSuccessLl = commitSuccessLl;
        this.commitTv = commitTv;
        this.describeTv = describeTv;
        this.iconIv = iconIv;
        this.inputLl = inputLl;
        this.moneyTv = moneyTv;
        this.orderTv = orderTv;
        this.priceTv = priceTv;
        this.rechargeTv = rechargeTv;
        this.titleLl = titleLl;
        this.titleTv = titleTv;
        this.wechatPayCb = wechatPayCb;
        this.wechatPayLl = wechatPayLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is left to the next step.
        View root = inflater.inflate(R.layout.activity_payorder, parent, false);
        if (attachToParent) {
            // A null parent here with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayOrderBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String missingId;
        missing: {
            // Lookups run in field order, and missingId is updated before each one. If balance_cb
            // is absent, the break leaves with missingId set to balanceCb, the exception reads
            // Missing required view with ID: balanceCb, and no later view is looked up.
            missingId = "aliPayCb";
            CheckBox aliPayCb = rootView.findViewById(R.id.aliPay_cb);
            if (aliPayCb == null) {
                break missing;
            }

            missingId = "aliPayLl";
            LinearLayout aliPayLl = rootView.findViewById(R.id.aliPay_ll);
            if (aliPayLl == null) {
                break missing;
            }

            missingId = "applyStatusIv";
            ImageView applyStatusIv = rootView.findViewById(R.id.applyStatus_iv);
            if (applyStatusIv == null) {
                break missing;
            }

            missingId = "applyStatusTv";
            TextView applyStatusTv = rootView.findViewById(R.id.applyStatus_tv);
            if (applyStatusTv == null) {
                break missing;
            }

            missingId = "balanceCb";
            CheckBox balanceCb = rootView.findViewById(R.id.balance_cb);
            if (balanceCb == null) {
                break missing;
            }

            missingId = "balanceLl";
            LinearLayout balanceLl = rootView.findViewById(R.id.balance_ll);
            if (balanceLl == null) {
                break missing;
            }

            missingId = "balanceNotEnoughTv";
            TextView balanceNotEnoughTv = rootView.findViewById(R.id.balanceNotEnough_tv);
            if (balanceNotEnoughTv == null) {
                break missing;
            }

            missingId = "balanceTv";
            TextView balanceTv = rootView.findViewById(R.id.balance_tv);
            if (balanceTv == null) {
                break missing;
            }

            missingId = "commitSuccessLl";
            LinearLayout commitSuccessLl = rootView.findViewById(R.id.commitSuccess_ll);
            if (commitSuccessLl == null) {
                break missing;
            }

            missingId = "commitTv";
            // commit_tv is searched from rootView like every other id here, so the first view in
            // the tree with that id is the one bound.
            TextView commitTv = rootView.findViewById(R.id.commit_tv);
            if (commitTv == null) {
                break missing;
            }

            missingId = "describeTv";
            TextView describeTv = rootView.findViewById(R.id.describe_tv);
            if (describeTv == null) {
                break missing;
            }

            missingId = "iconIv";
            ImageView iconIv = rootView.findViewById(R.id.icon_iv);
            if (iconIv == null) {
                break missing;
            }

            missingId = "inputLl";
            LinearLayout inputLl = rootView.findViewById(R.id.input_ll);
            if (inputLl == null) {
                break missing;
            }

            missingId = "moneyTv";
            TextView moneyTv = rootView.findViewById(R.id.money_tv);
            if (moneyTv == null) {
                break missing;
            }

            missingId = "orderTv";
            TextView orderTv = rootView.findViewById(R.id.order_tv);
            if (orderTv == null) {
                break missing;
            }

            missingId = "priceTv";
            TextView priceTv = rootView.findViewById(R.id.price_tv);
            if (priceTv == null) {
                break missing;
            }

            missingId = "rechargeTv";
            TextView rechargeTv = rootView.findViewById(R.id.recharge_tv);
            if (rechargeTv == null) {
                break missing;
            }

            missingId = "titleLl";
            // Fetched as a plain View because only ToolbarBinding knows the types of its children.
            View titleLl = rootView.findViewById(R.id.title_ll);
            if (titleLl == null) {
                break missing;
            }
            // ToolbarBinding.bind runs before titleTv, wechatPayCb and wechatPayLl are checked, so
            // an exception it throws surfaces ahead of any missing-view report for those three.
            ToolbarBinding binding_titleLl = ToolbarBinding.bind(titleLl);

            missingId = "titleTv";
            // title_tv is a separate view from the toolbar and is kept as its own TextView field.
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missing;
            }

            missingId = "wechatPayCb";
            CheckBox wechatPayCb = rootView.findViewById(R.id.wechatPay_cb);
            if (wechatPayCb == null) {
                break missing;
            }

            missingId = "wechatPayLl";
            LinearLayout wechatPayLl = rootView.findViewById(R.id.wechatPay_ll);
            if (wechatPayLl == null) {
                break missing;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new PayOrderBinding((LinearLayout) rootView, aliPayCb, aliPayLl, applyStatusIv,
                    applyStatusTv, balanceCb, balanceLl, balanceNotEnoughTv, balanceTv,
                    commitSuccessLl, commitTv, describeTv, iconIv, inputLl, moneyTv, orderTv, priceTv,
                    rechargeTv, binding_titleLl, titleTv, wechatPayCb, wechatPayLl);
        }
        // Reached only by a break; missingId always names the Java field, not the XML id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
