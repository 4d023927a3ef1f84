package app.module.architect.utils.string;

/**
 * Null-safe text for views.
 */
public class StringHelper {

    /**
     * "" for null, otherwise the string itself.
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
