/*
 * Builds and sends ESC/POS printer output through one static `OutputStream`, which `setOutput`
 * must install before any write. Text is encoded as GBK, and each write is flushed. The layout
 * helpers pad receipt lines by GBK byte count, so a double-byte character takes two columns. The
 * constant byte arrays are command sequences meant for `writeBytes`.
 */
package app.service;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class EscPrinter {

    public static OutputStream output;
    /**
     * The total columns `formatLeftRight` pads each line to.
     */
    public static final int LINE_WIDTH = 32;
    public static final int NAME_COLUMN_WIDTH = 20;
    public static final int PRICE_COLUMN_WIDTH = 12;
    public static final int DEFAULT_COLUMN_WIDTH = 8;
    public static final int NAME_MAX_LENGTH = 8;

    // 初始化指令
    public static final byte[] INIT = {0x1B, 0x40};

    // 左对齐
    public static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0x00};
    // 居中
    public static final byte[] ALIGN_CENTER = {0x1B, 0x61, 0x01};
    // 右对齐
    public static final byte[] ALIGN_RIGHT = {0x1B, 0x61, 0x02};

    // 粗体开
    public static final byte[] BOLD_ON = {0x1B, 0x45, 0x01};
    // 粗体关
    public static final byte[] BOLD_OFF = {0x1B, 0x45, 0x00};

    // 字体大小：双倍高宽
    public static final byte[] DOUBLE_WIDTH_HEIGHT = {0x1D, 0x21, 0x11};
    // 字体大小：双倍宽
    public static final byte[] DOUBLE_WIDTH = {0x1D, 0x21, 0x10};
    // 字体大小：双倍高
    public static final byte[] DOUBLE_HEIGHT = {0x1D, 0x21, 0x01};
    // 字体大小：正常
    public static final byte[] NORMAL_SIZE = {0x1D, 0x21, 0x00};

    // 设置为默认行间距
    public static final byte[] LINE_SPACING_DEFAULT = {0x1B, 0x32};


    public static void setOutput(OutputStream output) {
        EscPrinter.output = output;
    }

    public static OutputStream getOutput() {
        return output;
    }

    /**
     * 打印文本
     */
    public static void printText(String text) {
        try {
            // An `IOException` is caught and only printed, so the caller never learns the text was
            // lost. A null `output` throws a `NullPointerException`, which this catch does not
            // handle.
            byte[] textData = text.getBytes("gbk");
            output.write(textData, 0, textData.length);
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入字节
     */
    public static void writeBytes(byte[] data) {
        try {
            // Flushing after each write pushes the bytes out at once instead of leaving them
            // buffered.
            output.write(data);
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 格式化两列对齐（左侧名称，右侧金额）
     */
    @SuppressLint("NewApi")
    public static String formatLeftRight(String left, String right) {
        StringBuilder sb = new StringBuilder();
        int leftLength = byteLength(left);
        int rightLength = byteLength(right);
        sb.append(left);
        // "合计" (4 bytes) and "12.50" (5 bytes) give 23 spaces, for exactly 32 columns. If the two
        // sides already exceed 32, no spaces are added and the line runs past the width.
        int spaceCount = LINE_WIDTH - leftLength - rightLength;
        for (int i = 0; i < spaceCount; i++) {
            sb.append(" ");
        }
        sb.append(right);
        return sb.toString();
    }

    /**
     * 格式化三列对齐（名称、单价、数量）
     * - 左侧：商品名称（左对齐），最多8个字，超过则省略
     * - 中间：单价（居中）
     * - 右侧：数量（右对齐）
     */
    @SuppressLint("NewApi")
    public static String formatThreeColumns(String name, String price, String quantity) {
        StringBuilder sb = new StringBuilder();

        // 商品名称最多8个字，超过则省略
        String abbreviatedName = name.length() > 8 ? name.substring(0, 8) + ".." : name;

        // 计算每个字段的字节长度（中文算2个字节）
        int nameLength = byteLength(abbreviatedName);
        int priceLength = byteLength(price);
        int quantityLength = byteLength(quantity);

        // 第一列：商品名称（左对齐）
        sb.append(abbreviatedName);

        // 计算第一列的空格数
        int firstColumnSpaces = Math.max(1, NAME_COLUMN_WIDTH - nameLength - (priceLength / 2));
        for (int i = 0; i < firstColumnSpaces; i++) {
            sb.append(" ");
        }

        // 第二列：单价（居中）
        sb.append(price);

        // 计算第二列的空格数
        int secondColumnSpaces = PRICE_COLUMN_WIDTH - (priceLength / 2) - quantityLength;
        for (int i = 0; i < secondColumnSpaces; i++) {
            sb.append(" ");
        }

        // 第三列：数量（右对齐）
        // 去掉最后一个空格，让数字更靠右
        if (secondColumnSpaces > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        // When secondColumnSpaces is 0 or less, nothing is deleted, so the price stays whole.
        sb.append(quantity);

        return sb.toString();
    }

    /**
     * 获取字符串的字节长度（中文算2个字节）
     */
    @SuppressLint("NewApi")
    public static int byteLength(String str) {
        // Width is counted in GBK, the same charset printText sends.
        return str.getBytes(Charset.forName("GBK")).length;
    }

    /**
     * 缩略名称：超过8个字显示前8个字加省略号
     */
    public static String abbreviate(String text) {
        // Null or empty text comes back unchanged. Longer text follows the same 8-character cut
        // plus ".." that `formatThreeColumns` applies on its own.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (text.length() > 8) {
            return text.substring(0, 8) + "..";
        }
        return text;
    }
}
