package app.util2;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Null-safe string checks and file-name checks.
 */
public class StringUtils {
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * True when the file name or URL ends in an image extension (a query string is ignored).
     */
    public static boolean isImage(String url) {
        String extension = getExtension(url);
        for (String imageExtension : IMAGE_EXTENSIONS) {
            if (imageExtension.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0 for an image, 1 for any other file.
     */
    public static int getFileType(String url) {
        return isImage(url) ? 0 : 1;
    }

    /**
     * The MIME type for the file name's extension, or the any-type wildcard when it is unknown.
     */
    public static String getMimeType(String fileName) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(fileName));
        return type == null ? "*/*" : type;
    }

    private static String getExtension(String name) {
        if (isEmpty(name)) return "";
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < name.lastIndexOf('/')) return "";
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
