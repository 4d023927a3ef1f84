/*
 * Binds the fragment_mine layout: a LinearLayout root holding frame and linear containers, an
 * image, text views, a RecyclerView and an included toolbar. inflate builds the tree and hands it
 * to bind. bind checks eight ids in declaration order and creates the holder only after all of
 * them are found, so a caller never gets a partly filled binding. The toolbar id resolves to a raw
 * view that ToolbarBinding.bind wraps. The first absent id ends the lookups with a
 * NullPointerException naming that field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmetia.architect.R;

public final class MineFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout headFl;

    @NonNull
    public final ImageView headIv;

    @NonNull
    public final LinearLayout headerLl;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final RecyclerView mineItemAboutLiveRv;

    @NonNull
    public final TextView nicknameTv;

    @NonNull
    public final LinearLayout tagLl;

    /**
     * A nested binding created from the view found under id toolbar, not the view itself.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Takes views already resolved by bind; calling it directly skips the existence checks.
     */
    public MineFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout headFl,
        @NonNull ImageView headIv, @NonNull LinearLayout headerLl, @NonNull TextView hintTv,
        @NonNull RecyclerView mineItemAboutLiveRv, @NonNull TextView nicknameTv,
        @NonNull LinearLayout tagLl, @NonNull ToolbarBinding toolbar) {
        this.root = rootView;
        this.headFl = headFl;
        this.headIv = headIv;
        this.headerLl = headerLl;
        this.hintTv = hintTv;
        this.mineItemAboutLiveRv = mineItemAboutLiveRv;
        this.nicknameTv = nicknameTv;
        this.tagLl = tagLl;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the fragment layout's own root rather than
        // parent; parent only supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        int id;
        String missingId;
        missingId: {
            // Example: if head_iv and nickname_tv are both absent, the lookups stop at head_iv and
            // the message ends in headIv.
            id = R.id.head_fl;
            missingId = "headFl";
            FrameLayout headFl = rootView.findViewById(id);
            if (headFl == null) {
                break missingId;
            }

            id = R.id.head_iv;
            missingId = "headIv";
            ImageView headIv = rootView.findViewById(id);
            if (headIv == null) {
                break missingId;
            }

            id = R.id.header_ll;
            missingId = "headerLl";
            LinearLayout headerLl = rootView.findViewById(id);
            if (headerLl == null) {
                break missingId;
            }

            id = R.id.hint_tv;
            missingId = "hintTv";
            TextView hintTv = rootView.findViewById(id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.mine_item_aboutLive_rv;
            missingId = "mineItemAboutLiveRv";
            RecyclerView mineItemAboutLiveRv = rootView.findViewById(id);
            if (mineItemAboutLiveRv == null) {
                break missingId;
            }

            id = R.id.nickname_tv;
            missingId = "nicknameTv";
            TextView nicknameTv = rootView.findViewById(id);
            if (nicknameTv == null) {
                break missingId;
            }

            id = R.id.tag_ll;
            missingId = "tagLl";
            LinearLayout tagLl = rootView.findViewById(id);
            if (tagLl == null) {
                break missingId;
            }

            id = R.id.toolbar;
            missingId = "toolbar";
            // Kept as a plain View until this null check passes; only then is it wrapped, so a
            // missing toolbar is reported as toolbar.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new MineFragmentBinding((LinearLayout) rootView, headFl, headIv, headerLl,
                hintTv, mineItemAboutLiveRv, nicknameTv, tagLl, binding_toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
