package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {
    private static final int DECIMAL_DIGITS = 2;
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * "" for null, otherwise the string itself.
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * The local file of a picked item: the compressed copy, else the cropped one, else the copy
     * made for Android Q, else the original path.
     */
    public static String getRealPath(LocalMedia media) {
        if (media.isCompressed() && StringUtils.isNotEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && StringUtils.isNotEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (StringUtils.isNotEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }

    /**
     * Cuts input with more than two decimals down to two, puts the cut text back into the field
     * with the cursor at its end, and returns it. Other input is returned unchanged.
     */
    public static String limitDecimalPlaces(String str, EditText editText) {
        int dot = str.indexOf('.');
        if (dot >= 0 && str.length() - dot - 1 > DECIMAL_DIGITS) {
            str = str.substring(0, dot + DECIMAL_DIGITS + 1);
            editText.setText(str);
            editText.setSelection(str.length());
        }
        return str;
    }

    /**
     * Shows an HTML fragment in the WebView, with images and tables no wider than the screen.
     */
    public static void loadHtmlContent(WebView webView, String html) {
        String page = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} table{max-width:100%;} body{word-wrap:break-word;}</style>"
                + "</head><body>" + nullToEmpty(html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * The strings joined with "," ("" for an empty list).
     */
    public static String joinWithComma(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) builder.append(',');
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * True for an 11-digit mainland mobile number (1, then 3-9, then nine digits).
     */
    public static boolean isMobilePhone(String phone) {
        return phone != null && MOBILE_PHONE.matcher(phone).matches();
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Sizes the player to the screen width less widthSpace, with a 16:9 height taken from the
     * screen width less heightSpace.
     */
    public static void setVideoSize(int widthSpace, int heightSpace, Context context, View player) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = player.getLayoutParams();
        params.width = metrics.widthPixels - widthSpace;
        params.height = (metrics.widthPixels - heightSpace) * 9 / 16;
        player.setLayoutParams(params);
    }
}
