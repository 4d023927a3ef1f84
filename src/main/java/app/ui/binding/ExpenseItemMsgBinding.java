/*
 * Holds typed references to the views of the expense_item_msg layout: a RelativeLayout root with
 * nine required children, eight text views and one RecyclerView. inflate builds the tree and
 * passes its root to bind. bind searches the nine ids in order and stops at the first missing one
 * with a NullPointerException naming it. ExpenseListItemBinding also calls bind on a nested view
 * of its own layout, so a missing view here makes that outer bind fail too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class ExpenseItemMsgBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Found under R.id.dateDetail_tv. The camel-case field name is what a failed lookup reports.
     */
    @NonNull

    public final TextView dateDetailTv;

    @NonNull

    public final TextView dateTv;

    @NonNull

    public final TextView expenseNameDetailTv;

    @NonNull

    public final TextView expenseNameTv;

    @NonNull

    public final TextView moneyDetailTv;

    @NonNull

    public final TextView moneyTv;

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    public final TextView remarkDetailTv;

    @NonNull

    public final TextView remarkTv;

    /**
     * Takes the views in the same order bind finds them. Arguments are stored without checks, so
     * direct callers must supply non-null views themselves.
     */
    public ExpenseItemMsgBinding(@NonNull RelativeLayout root,
           @NonNull  TextView dateDetailTv,
           @NonNull TextView dateTv,
           @NonNull TextView expenseNameDetailTv,
          @NonNull  TextView expenseNameTv,
          @NonNull  TextView moneyDetailTv,
           @NonNull TextView moneyTv,
          @NonNull  RecyclerView recyclerView,
          @NonNull  TextView remarkDetailTv,
           @NonNull TextView remarkTv) {
        this.root = root;
        this.dateDetailTv = dateDetailTv;
        this.dateTv = dateTv;
        this.expenseNameDetailTv = expenseNameDetailTv;
        this.expenseNameTv = expenseNameTv;
        this.moneyDetailTv = moneyDetailTv;
        this.moneyTv = moneyTv;
        this.recyclerView = recyclerView;
        this.remarkDetailTv = remarkDetailTv;
        this.remarkTv = remarkTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExpenseItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // attachToParent true requires a non-null parent, because the root is added to it directly
       // after inflation.
       View root = inflater.inflate(R.layout.expense_item_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpenseItemMsgBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // The order of these checks decides which name is reported when several views are
            // absent. With both date_tv and money_tv missing, the break happens at dateTv, because
            // dateDetailTv is found first and dateTv is checked next.
            id = R.id.dateDetail_tv;
            missingId = "dateDetailTv";
            TextView dateDetailTv = rootView.findViewById(id);
            if (dateDetailTv == null) {
                break missingId;
            }

            id = R.id.date_tv;
            missingId = "dateTv";
            TextView dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.expense_nameDetail_tv;
            missingId = "expenseNameDetailTv";
            TextView expenseNameDetailTv = rootView.findViewById(id);
            if (expenseNameDetailTv == null) {
                break missingId;
            }

            id = R.id.expense_name_tv;
            missingId = "expenseNameTv";
            TextView expenseNameTv = rootView.findViewById(id);
            if (expenseNameTv == null) {
                break missingId;
            }

            id = R.id.moneyDetail_tv;
            missingId = "moneyDetailTv";
            TextView moneyDetailTv = rootView.findViewById(id);
            if (moneyDetailTv == null) {
                break missingId;
            }

            id = R.id.money_tv;
            missingId = "moneyTv";
            TextView moneyTv = rootView.findViewById(id);
            if (moneyTv == null) {
                break missingId;
            }

            // Found by R.id.recyclerView, the same id name ActivityWorkComfirmBinding uses. The
            // search is confined to rootView's subtree, so each layout resolves its own view.
            id = R.id.recyclerView;
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.remarkDetail_tv;
            missingId = "remarkDetailTv";
            TextView remarkDetailTv = rootView.findViewById(id);
            if (remarkDetailTv == null) {
                break missingId;
            }

            id = R.id.remark_tv;
            missingId = "remarkTv";
            TextView remarkTv = rootView.findViewById(id);
            if (remarkTv == null) {
                break missingId;
            }

            // Casting to RelativeLayout ties this class to the layout's root type. A different
            // root passes all nine lookups and then throws ClassCastException.
            return new ExpenseItemMsgBinding((RelativeLayout) rootView, dateDetailTv, dateTv,
                    expenseNameDetailTv, expenseNameTv, moneyDetailTv, moneyTv, recyclerView,
                    remarkDetailTv, remarkTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
