// Stand-in for com.printer.command.LabelCommand (the printer maker's SDK jar, not served here):
// builds TSPL label-printer commands, one text line each, for the commands the app sends. Text is
// encoded as GBK, as Chinese TSPL printers expect.
package com.printer.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {
    private static final Charset GBK = Charset.forName("GBK");

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2");

        final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0);

        final int value;

        ROTATION(int value) {
            this.value = value;
        }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2);

        final int value;

        FONTMUL(int value) {
            this.value = value;
        }
    }

    public enum DIRECTION {
        FORWARD(0);

        final int value;

        DIRECTION(int value) {
            this.value = value;
        }
    }

    public enum MIRROR {
        NORMAL(0);

        final int value;

        MIRROR(int value) {
            this.value = value;
        }
    }

    public enum RESPONSE_MODE {
        ON("ON");

        final String value;

        RESPONSE_MODE(String value) {
            this.value = value;
        }
    }

    /** Cash drawer pin: 0 for pin 2, 1 for pin 5. */
    public enum FOOT {
        F5(1);

        final int value;

        FOOT(int value) {
            this.value = value;
        }
    }

    private final Vector<Byte> command = new Vector<>();

    private void add(String text) {
        for (byte b : text.getBytes(GBK)) {
            command.add(b);
        }
    }

    /** ESC ! R */
    public void addResetPrinter() {
        add("\u001b!R\r\n");
    }

    /** Label width and height in millimetres. */
    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm\r\n");
    }

    /** Gap between labels in millimetres. */
    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm\r\n");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.value + "," + mirror.value + "\r\n");
    }

    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        add("SET RESPONSE " + mode.value + "\r\n");
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y + "\r\n");
    }

    public void addTear(EscCommand.ENABLE enable) {
        add("SET TEAR " + (enable == EscCommand.ENABLE.ON ? "ON" : "OFF") + "\r\n");
    }

    /** Clears the image buffer. */
    public void addCls() {
        add("CLS\r\n");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xscal, FONTMUL yscal, String text) {
        add("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xscal.value + ","
                + yscal.value + ",\"" + text + "\"\r\n");
    }

    /** Prints m sets of n copies. */
    public void addPrint(int m, int n) {
        add("PRINT " + m + "," + n + "\r\n");
    }

    /** Opens the cash drawer on pin foot with pulse times t1 and t2. */
    public void addCashdrwer(FOOT foot, int t1, int t2) {
        add("CASHDRAWER " + foot.value + "," + t1 + "," + t2 + "\r\n");
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
