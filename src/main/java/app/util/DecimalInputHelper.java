/*
 * Trims an EditText's text in place to at most integerDigits digits before the dot and two after
 * it, then puts the cursor back, capped to the new length. lastText and lastSelection are static,
 * so every field filtered through this class shares them.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

public class DecimalInputHelper {

    public static final int DECIMAL_DIGITS = 2; // 小数位数
    public static String lastText;
    public static int lastSelection;
    public static final String DOT = ".";
    public static final String ZERO = "0";

    @SuppressLint("SetTextI18n")
    public static void filterDecimal(EditText editText, int integerDigits) {
        lastText = editText.getText().toString();
        // A lone "." is cleared.
        if (lastText.length() == 1 && TextUtils.equals(lastText.substring(0, 1), DOT)) {
            editText.setText("");
            return;
        }
        // A leading zero not followed by a dot collapses to "0"; for example, "05" becomes "0".
        if (lastText.length() > 1 && TextUtils.equals(lastText.substring(0, 1), ZERO)
                && !TextUtils.equals(lastText.substring(1, 2), DOT)) {
            editText.setText(lastText.substring(0, 1));
            editText.setSelection(editText.length());
            return;
        }

        // Java drops trailing empty strings, so "12." splits into one part and takes the else
        // branch.
        String[] split = lastText.split("\\.");
        if (split.length == 2) {
            if (split[1].length() > DECIMAL_DIGITS) {
                lastSelection = editText.getSelectionEnd();
                // Keeps the integer part, the dot and two decimals; for example, "1.234" keeps
                // 1+1+2=4 characters, giving "1.23".
                editText.setText(lastText.substring(0, split[0].length() + DOT.length() + DECIMAL_DIGITS));
                editText.setSelection(lastSelection > editText.length() ? editText.length() : lastSelection);
            }
            String current = editText.getText().toString();
            // Removes the character just past the limit; for example, with integerDigits 3,
            // "1234.5" has its dot at index 4, so index 3 goes and the text becomes "123.5".
            if (split[0].length() > integerDigits && current.indexOf(DOT) > integerDigits) {
                lastSelection = editText.getSelectionEnd();
                editText.setText(current.substring(0, integerDigits) + current.substring(integerDigits+1));
                editText.setSelection(lastSelection > integerDigits ? integerDigits : lastSelection);
            }
        } else {
            // Text without a decimal part is cut to integerDigits, so "12345" with 3 becomes
            // "123". Text ending in a dot is left as it is.
            if (editText.length() > integerDigits) {
                if (lastText.contains(DOT)){
                    return;
                }
                lastSelection = editText.getSelectionEnd();
                editText.setText(lastText.substring(0, integerDigits));
                editText.setSelection(lastSelection > integerDigits ? integerDigits : lastSelection);
            }
        }
    }
}
