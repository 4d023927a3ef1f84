package app.core.lib.utils;

/**
 * Index letters for names. Latin letters stand for themselves (upper case); any other character,
 * Chinese included, becomes '#'.
 */
public class PinyinUtils {

    public static String toPinyin(String text) {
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
