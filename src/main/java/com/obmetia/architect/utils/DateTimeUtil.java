package com.obmetia.architect.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting and parsing of dates.
 */
public class DateTimeUtil {

    public static final class DatePattern {
        /**
         * Day only, e.g. 2024-03-01.
         */
        public static final String DATE_FORMAT = "yyyy-MM-dd";
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The date written in text, or null when text does not match the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
