/*
 * Measures, formats and deletes the app's cache directories, and wipes its SharedPreferences.
 * getFolderSize sums sizes recursively and formatSize turns the total into a unit string. Clearing
 * walks the same directories with deleteContents, which empties a directory but keeps the
 * directory itself. clear first runs clearCache, then empties each preferences file through the
 * SharedPreferences API, then empties each directory the caller names.
 */
package app.core.base.cache;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache, and clearing of its stored data.
 */
public class CacheUtils {

    /**
     * Size of the internal and external cache directories, e.g. "0K", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts null as 0, so the total still comes out.
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes the contents of the internal and external cache directories.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Clears the cache and every SharedPreferences file, then deletes the given directories.
     */
    public static void clear(Context context, String... extraDirs) {
        clearCache(context);
        // Preferences files are found by listing dataDir/shared_prefs; cutting ".xml" gives the
        // name getSharedPreferences expects, e.g. "user.xml" becomes "user". commit writes before
        // returning.
        File prefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        File[] prefs = prefsDir.listFiles();
        if (prefs != null) {
            for (File file : prefs) {
                String name = file.getName();
                if (name.endsWith(".xml")) {
                    context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE).edit().clear().commit();
                }
            }
        }
        if (extraDirs != null) {
            for (String dir : extraDirs) {
                deleteContents(new File(dir));
            }
        }
    }

    private static long getFolderSize(File file) {
        // A missing path adds 0 and a plain file adds its length; only directories recurse.
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Children are deleted depth first, so each subdirectory is already empty when delete is
        // called on it, since File.delete fails on a non-empty directory.
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    private static String formatSize(long bytes) {
        // Example: 3355443 bytes is 3276.8 KB, one division gives 3.19999…, rounded half up to
        // "3.20MB". Under 1024 bytes gives "0K", and the loop stops at TB.
        double kiloByte = bytes / 1024d;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
