/*
 * Holds typed references to the views of the expense_list_item layout, whose RelativeLayout root
 * contains a nested block bound through ExpenseItemMsgBinding. inflate builds the tree and passes
 * the root to bind, which searches nine ids in order. For detail_msg, bind hands the found view to
 * ExpenseItemMsgBinding.bind, so that block's nine children are checked before refuse_tv and the
 * rest. The first absent view, at either level, ends binding with a NullPointerException naming
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class ExpenseListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull

    public final TextView agreeTv;

    @NonNull

    public final LinearLayout buttonLl;

    @NonNull

    public final TextView describeTv;

    /**
     * A nested holder rather than a view. Its getRoot is the view found under R.id.detail_msg.
     */
    @NonNull

    public final ExpenseItemMsgBinding detailMsg;

    @NonNull

    public final TextView refuseTv;

    @NonNull

    public final TextView statusTv;

    @NonNull

    public final TextView titleTv;

    @NonNull

    public final RelativeLayout totalRl;

    /**
     * Found under R.id.view and kept as a plain View, so any view class satisfies the lookup.
     */
    @NonNull

    public final View view;

    public ExpenseListItemBinding(@NonNull RelativeLayout root, @NonNull TextView agreeTv,
            @NonNull LinearLayout buttonLl, @NonNull TextView describeTv,
            @NonNull ExpenseItemMsgBinding detailMsg, @NonNull TextView refuseTv,
            @NonNull TextView statusTv, @NonNull TextView titleTv, @NonNull RelativeLayout totalRl,
            @NonNull View view) {
        this.root = root;
        this.agreeTv = agreeTv;
        this.buttonLl = buttonLl;
        this.describeTv = describeTv;
        this.detailMsg = detailMsg;
        this.refuseTv = refuseTv;
        this.statusTv = statusTv;
        this.titleTv = titleTv;
        this.totalRl = totalRl;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExpenseListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // The parent only supplies layout params here. When attachToParent is true, parent must be
       // non-null because addView is called on it.
       View root = inflater.inflate(R.layout.expense_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpenseListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.agree_tv;
            missingId = "agreeTv";
            TextView agreeTv = rootView.findViewById(id);
            if (agreeTv == null) {
                break missingId;
            }

            id = R.id.button_ll;
            missingId = "buttonLl";
            LinearLayout buttonLl = rootView.findViewById(id);
            if (buttonLl == null) {
                break missingId;
            }

            id = R.id.describe_tv;
            missingId = "describeTv";
            TextView describeTv = rootView.findViewById(id);
            if (describeTv == null) {
                break missingId;
            }

            id = R.id.detail_msg;
            missingId = "detailMsg";
            // Looked up as a plain View, so any class passes here. The RelativeLayout requirement
            // is enforced by the cast inside ExpenseItemMsgBinding.bind.
            View detailMsg = rootView.findViewById(id);
            if (detailMsg == null) {
                break missingId;
            }
            // Throws from inside the nested bind when a child is missing. For example, a
            // detail_msg block lacking remark_tv fails with a message ending "remarkTv", even
            // though missingId here still holds "detailMsg".
            ExpenseItemMsgBinding binding_detailMsg = ExpenseItemMsgBinding.bind(detailMsg);

            id = R.id.refuse_tv;
            missingId = "refuseTv";
            TextView refuseTv = rootView.findViewById(id);
            if (refuseTv == null) {
                break missingId;
            }

            id = R.id.status_tv;
            missingId = "statusTv";
            TextView statusTv = rootView.findViewById(id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.total_rl;
            missingId = "totalRl";
            RelativeLayout totalRl = rootView.findViewById(id);
            if (totalRl == null) {
                break missingId;
            }

            id = R.id.view;
            missingId = "view";
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all nine outer lookups and the nested bind succeeded.
            return new ExpenseListItemBinding((RelativeLayout) rootView, agreeTv, buttonLl,
                    describeTv, binding_detailMsg, refuseTv, statusTv, titleTv, totalRl, view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
