/*
 * Turns a millisecond time into text by a SimpleDateFormat pattern, with a new formatter built on
 * each call in the device's default locale.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting of times given in milliseconds.
 */
public class DateUtils {

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
