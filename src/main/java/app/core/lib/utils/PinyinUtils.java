package app.core.lib.utils;

/**
 * Index letters for names. Chinese is first spelled in pinyin by the system's ICU (Android 10 and
 * later); then Latin letters stand for themselves (upper case) and any other character becomes '#'.
 */
public class PinyinUtils {

    public static String toPinyin(String text) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            text = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                builder.append(Character.toUpperCase(c));
            } else {
                builder.append('#');
            }
        }
        return builder.toString();
    }
}
