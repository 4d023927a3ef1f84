// Stand-in for com.printer.command.EscCommand (the printer maker's SDK jar, not served here): builds
// ESC/POS receipt bytes for the commands the app sends. Text is encoded as GBK, as Chinese ESC/POS
// printers expect.
package com.printer.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {
    private static final Charset GBK = Charset.forName("GBK");

    public enum ENABLE {
        OFF(0), ON(1);

        final int value;

        ENABLE(int value) {
            this.value = value;
        }
    }

    public enum FONT {
        FONTA(0);

        final int value;

        FONT(int value) {
            this.value = value;
        }
    }

    public enum JUSTIFICATION {
        LEFT(0);

        final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    private final Vector<Byte> command = new Vector<>();

    private void add(byte... bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add((byte) 0x1b, (byte) 0x40);
    }

    /** ESC d n: prints the buffer and feeds n lines. */
    public void addPrintAndFeedLines(byte n) {
        add((byte) 0x1b, (byte) 0x64, n);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION just) {
        add((byte) 0x1b, (byte) 0x61, (byte) just.value);
    }

    /** ESC ! n: bit 0 font, bit 3 emphasized, bit 4 double height, bit 5 double width, bit 7 underline. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleheight, ENABLE doublewidth, ENABLE underline) {
        int n = font.value | emphasized.value << 3 | doubleheight.value << 4 | doublewidth.value << 5 | underline.value << 7;
        add((byte) 0x1b, (byte) 0x21, (byte) n);
    }

    public void addText(String text) {
        add(text.getBytes(GBK));
    }

    /** LF */
    public void addPrintAndLineFeed() {
        add((byte) 0x0a);
    }

    /** ESC p m t1 t2: a pulse on the cash drawer pin m. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add((byte) 0x1b, (byte) 0x70, (byte) foot.value, t1, t2);
    }

    public void addUserCommand(byte[] command) {
        add(command);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
