/*
 * Binds the search_top_groupmember layout to a delete icon, an input EditText, a cancel TextView
 * and a search icon. inflate creates the tree and hands it to bind. bind checks these four views
 * in order and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class SearchTopGroupMemberBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final TextView searchCancelTv;

    @NonNull
    public final ImageView searchIv;

    public SearchTopGroupMemberBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView deleteIv, @NonNull EditText inputEt,
            @NonNull TextView searchCancelTv, @NonNull ImageView searchIv) {
        this.rootView = rootView;
        this.deleteIv = deleteIv;
        this.inputEt = inputEt;
        this.searchCancelTv = searchCancelTv;
        this.searchIv = searchIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTopGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTopGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still applies the parent's layout params to
        // the root.
        View root = inflater.inflate(R.layout.search_top_groupmember, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTopGroupMemberBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String missingId;
        missing: {
            // missingId is assigned before each lookup, so the name that leaves the block always
            // matches the view just searched. For example, a missing input_et reports inputEt.
            missingId = "deleteIv";
            ImageView deleteIv = rootView.findViewById(R.id.delete_iv);
            if (deleteIv == null) {
                break missing;
            }

            missingId = "inputEt";
            EditText inputEt = rootView.findViewById(R.id.input_et);
            if (inputEt == null) {
                break missing;
            }

            missingId = "searchCancelTv";
            TextView searchCancelTv = rootView.findViewById(R.id.search_cancel_tv);
            if (searchCancelTv == null) {
                break missing;
            }

            missingId = "searchIv";
            ImageView searchIv = rootView.findViewById(R.id.search_iv);
            if (searchIv == null) {
                break missing;
            }

            // The cast requires the layout root to be a RelativeLayout; a different root type
            // throws ClassCastException.
            return new SearchTopGroupMemberBinding((RelativeLayout) rootView, deleteIv, inputEt,
                    searchCancelTv, searchIv);
        }
        // Only a break reaches here. Views after the first missing one are never looked up, so
        // only one name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
