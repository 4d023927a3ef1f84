/*
 * Requests runtime permissions and reports one boolean for the whole set. request stores the
 * names. subscribe checks them against the current grants and, when any is missing, adds a
 * fragment without a view that carries the names and the callback, asks the system, and removes
 * itself once the answer arrives. request must come before subscribe; otherwise the empty array
 * counts as all granted.
 */
package app.ext.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lib.reactive.functions.ResultCallback;

/**
 * Asks for runtime permissions and reports whether all of them were granted:
 * {@code new PermissionRequest(activity).request(perms...).subscribe(granted -> ...)}.
 */
public class PermissionRequest {
    private static final String TAG = "PermissionRequest";
    /**
     * The fragment ignores results whose code differs, so answers to other requests are not taken
     * as this one.
     */
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Calls back at once with true when every permission is already granted; otherwise the system
     * dialog is shown and the callback gets its answer.
     */
    public void subscribe(ResultCallback<Boolean> callback) {
        // One missing permission is enough to show the dialog. An empty array leaves allGranted
        // true, so the callback gets true at once.
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callback.onResult(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // The fields are set before the commit because onCreate reads them. commitNow attaches the
        // fragment before returning.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    }

    /**
     * A fragment without view that receives the permission answer and then removes itself.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        ResultCallback<Boolean> callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment that the system recreates, for example after process death, comes back
            // without these fields. It removes itself, and the old callback is never called.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            // An empty result, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (callback != null) {
                callback.onResult(granted);
            }
        }
    }
}
