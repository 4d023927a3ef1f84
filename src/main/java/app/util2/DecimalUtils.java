package app.util2;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Arithmetic on amounts and quantities kept as text. Empty text counts as zero.
 */
public class DecimalUtils {

    /**
     * "0" for null or "", otherwise the text itself.
     */
    public static String orZero(String value) {
        return StringUtils.isEmpty(value) ? "0" : value;
    }

    private static BigDecimal toDecimal(String value) {
        return new BigDecimal(orZero(value).trim());
    }

    public static boolean isGreaterThan(String a, String b) {
        return toDecimal(a).compareTo(toDecimal(b)) > 0;
    }

    public static boolean isGreaterOrEqual(String a, String b) {
        return toDecimal(a).compareTo(toDecimal(b)) >= 0;
    }

    /**
     * a - b, written without exponent.
     */
    public static String subtractPlain(String a, String b) {
        return toDecimal(a).subtract(toDecimal(b)).toPlainString();
    }

    public static String add(String a, String b) {
        return toDecimal(a).add(toDecimal(b)).toPlainString();
    }

    /**
     * Money with two decimals, e.g. "12.50".
     */
    public static String formatAmount(String value) {
        return toDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The number without trailing zeros, e.g. "12.50" becomes "12.5" and "3.00" becomes "3".
     */
    public static String parseAmount(String value) {
        BigDecimal decimal = toDecimal(value);
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.stripTrailingZeros().toPlainString();
    }
}
