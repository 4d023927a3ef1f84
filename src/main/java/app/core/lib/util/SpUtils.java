package app.core.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in SharedPreferences files ("user", "system").
 */
public class SpUtils {

    /**
     * Returns the value of key in the preferences file, or null when it was never written.
     */
    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String file, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
