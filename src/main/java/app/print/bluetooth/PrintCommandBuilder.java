/*
 * Turns a print record into printer byte commands in one of two layouts: a label layout that
 * places text at dot coordinates, and an ESC receipt that streams lines of text. Both accept only
 * a WarehouseRecordBean.DataBean payload and return null otherwise, then emit a title, the header
 * fields, and material and tool tables. Text is measured by display width, where characters
 * outside 0x00–0xFF count 2 and all others count 1. wrapText, formatColumns and formatRowLines
 * build fixed-width lines from that measure. Each draw helper adds text and returns the next y, so
 * calls chain by feeding one result into the next.
 */
package app.print.bluetooth;

import com.obmetia.architect.bean.MaterialsBean;
import com.obmetia.architect.bean.PrintRecordBean;
import com.obmetia.architect.bean.WarehouseRecordBean;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import app.util2.CommonUtils;
import app.util2.DecimalUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PrintCommandBuilder {
    /**
     * Despite its name, drawLeftText and drawRightText use this as the left and right x margin,
     * not as a y value.
     */
    public final static int TITLE_Y = 35;
    /**
     * Base vertical step. drawLines adds 8 to it per line, and the single-line helpers add 18.
     */
    public final static int LINE_SPACING = 32;
    /**
     * Dots per display-width unit, used when turning a text width into an x offset.
     */
    public final static int CHAR_WIDTH = 15;


    /**
     * 如果文字过长，自动换行
     */
    public static List<String> wrapText(String text, int lineWidth) {
        // Greedy wrap by display width. When the running total passes lineWidth, the line so far
        // is emitted and the current character starts the next line with its own width. For
        // example, 中中中 at width 4 gives 中中 then 中, because the third character brings the total to
        // 6.
        char[] chars = text.toCharArray();
        StringBuilder line = new StringBuilder();
        List<String> lineList = new ArrayList<>();
        int width = 0;
        for (char c : chars) {
            String s = String.valueOf(c);
            if (s.matches("[^\\x00-\\xff]")) {
                width += 2;
            } else {
                width += 1;
            }

            // 检测行宽度，超过换行
            if (width > lineWidth) {
                // If the first character is already wider than lineWidth, an empty line is emitted
                // before it.
                lineList.add(line.toString());
                line = new StringBuilder();
                width = s.matches("[^\\x00-\\xff]") ? 2 : 1;
            }
            line.append(s);
        }
        // The last line is always added, so empty text yields one empty string and the list is
        // never empty. formatRowLines relies on this when it reads index 0.
        lineList.add(line.toString());

        return lineList;
    }

    /**
     * 格式化显示表格
     */
    public static String formatColumns(String col1, String col2, String col3, int lineWidth) {
        // Pads after col1 so that col2 sits near the middle, then pads after col2 so that col3
        // ends near lineWidth. Each gap is lineWidth/2 − col2Width/2 − the neighbouring column's
        // width, using integer division. For example, at width 30 with "AB", "12" and "kg", each
        // gap is 15−1−2 = 12 spaces, giving a 30-wide line. A negative gap adds no spaces.
        int col1Width = getDisplayWidth(col1);
        int col2Width = getDisplayWidth(col2);
        int col3Width = getDisplayWidth(col3);

        StringBuilder col = new StringBuilder(col1);
        for (int i = 0; i < (lineWidth / 2) - (col2Width / 2) - col1Width; i++) {
            col.append(" ");
        }
        col.append(col2);
        for (int i = 0; i < (lineWidth / 2) - (col2Width / 2) - col3Width; i++) {
            col.append(" ");
        }
        col.append(col3);
        col.append("\n");
        return col.toString();
    }

    /**
     * 格式化成行中间对齐
     */
    public static List<String> formatRowLines(String col1, String col2, String col3, int lineWidth) {
        int col2Width = getDisplayWidth(col2);
        // col1 is wrapped to the space left of the centred col2, minus 4. Only the first line gets
        // col2, col3 and a trailing newline; continuation lines stay bare. For example, at width
        // 44 with col2 "10", name lines hold 22−1−4 = 17 units.
        List<String> lines = wrapText(col1, (lineWidth / 2) - (col2Width / 2) - 4);
        lines.set(0, formatColumns(lines.get(0), col2, col3, lineWidth));
        return lines;
    }

    /**
     * 获取文字的显示长度，汉字占2个字符
     */
    public static int getDisplayWidth(String text) {
        // Uses the same width rule as wrapText, so "ab汉" measures 4.
        int width = 0;
        for (char c : text.toCharArray()) {
            String s = String.valueOf(c);
            if (s.matches("[^\\x00-\\xff]")) {
                width += 2;
            } else {
                width += 1;
            }
        }
        return width;
    }

    /**
     * 绘制多行文字
     */
    public static int drawLines(LabelCommand command, List<String> lines, int startY) {
        // Each line is drawn at x 35 and advances LINE_SPACING+8 = 40, with 10 more after the
        // block. Two lines starting at 100 therefore return 190.
        int y = startY;
        for (String line : lines) {
            command.addText(35, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    line);
            y += LINE_SPACING + 8;
        }
        y += 10;
        return y;
    }

    /**
     * 绘制单行居中文字
     */
    public static int drawCenteredText(LabelCommand command, String text, int startY) {
        int y = startY;
        // Centres on a 570-dot width by subtracting half the display width times CHAR_WIDTH from
        // 285. For example, width 8 gives 285−60 = 225. The width is halved as an integer first,
        // so odd widths round down.
        int x = 570 / 2 - (getDisplayWidth(text) / 2) * CHAR_WIDTH;
        command.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                text);
        // This helper, like the left, right and separator helpers, advances by LINE_SPACING+18 =
        // 50.
        y += LINE_SPACING + 18;
        return y;
    }

    /**
     * 绘制左边文字
     */
    public static int drawLeftText(LabelCommand command, String text, int startY) {
        int y = startY;
        int x = TITLE_Y;
        command.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                text);
        y += LINE_SPACING + 18;
        return y;
    }

    /**
     * 绘制右边文字
     */
    public static int drawRightText(LabelCommand command, String text, int startY) {
        int y = startY;
        // Right-aligns against 570 minus the TITLE_Y margin. For example, text of width 4 starts
        // at 570−60−35 = 475.
        int x = 570 - getDisplayWidth(text) * CHAR_WIDTH - TITLE_Y;
        command.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                text);
        y += LINE_SPACING + 18;
        return y;
    }

    /**
     * 绘制三列内容
     */
    public static int drawThreeColumnRow(LabelCommand command, String leftText, String centerText, String rightText, int startY) {
        // All three columns are drawn at the same startY. Only the right-hand call's result is
        // returned, since each helper advances by the same 50.
        drawLeftText(command, leftText, startY);
        drawCenteredText(command, centerText, startY);
        return drawRightText(command, rightText, startY);
    }

    /**
     * 绘制分隔线
     */
    public static int drawSeparator(LabelCommand command, int startY) {
        int y = startY;
        // A fixed dash string at x 35, the same left edge drawLines uses.
        command.addText(35, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "--------------------------------------------");
        y += LINE_SPACING + 18;
        return y;
    }

    /**
     * 绘制两列内容
     */
    public static int drawTwoColumnRow(LabelCommand command, String leftText, String rightText, int startY) {
        drawLeftText(command, leftText, startY);
        return drawRightText(command, rightText, startY);
    }

    /**
     * 构建标签命令
     */
    public static Vector<Byte> buildLabelCommands(PrintRecordBean printRecord) {
        Object obj = printRecord.getDataBean();
        if (!(obj instanceof WarehouseRecordBean.DataBean)) {
            return null;
        }
        WarehouseRecordBean.DataBean record = (WarehouseRecordBean.DataBean) obj;

        // 标签内容解析
        // 标题
        List<String> labelTitle = wrapText(record.getProject().getName() + "领料清单", 22);
        // A first pass estimates the label height in dots from the same wrapped blocks the drawing
        // pass uses, so the size command can come before any text. Title lines count 60 each, plus
        // 60 above and 30 below, matching the drawing start at 60.
        double currentY = labelTitle.size() * 60 + 60.0 + 30.0;

        // 施工
        List<String> labelConstruction = wrapText("施工名称：" + record.getConstruction().getName(), 44);
        currentY += labelConstruction.size() * (LINE_SPACING + 8) + 10;

        // 任务
        List<String> labelTask = wrapText("任务名称：" + record.getTask().getName(), 44);
        currentY += labelTask.size() * (LINE_SPACING + 8) + 10;

        // 任务编号
        List<String> labelTaskNo = wrapText("任务编号：" + record.getTask().getNo(), 44);
        currentY += labelTaskNo.size() * (LINE_SPACING + 8) + 10;

        // 领料时间
        List<String> labelTime = wrapText("领料时间：" + record.getCreated_at(), 44);
        currentY += labelTime.size() * (LINE_SPACING + 8) + 10;

        // 领料人
        List<String> labelUser = wrapText("领料人：" + record.getUser().getName(), 44);
        currentY += labelUser.size() * (LINE_SPACING + 8) + 10;

        // These two entries reserve room for the material and tool header rows. The two additions
        // of 50 further down cover the separators.
        currentY += wrapText("材料清单", 44).size() * (LINE_SPACING + 8) + 10;
        currentY += wrapText("工具清单", 44).size() * (LINE_SPACING + 8) + 10;

        // 分隔线
        currentY += 50;

        // 材料
        ArrayList<List<String>> labelMaterials = new ArrayList<>();
        List<MaterialsBean> materials = printRecord.getMaterials();
        for (int i = 0; i < materials.size(); i++) {
            MaterialsBean material = materials.get(i);
            // Each item adds three blocks in a fixed order: the name row with quantity and unit,
            // then the category line, then the spec line.
            labelMaterials.add(formatRowLines(material.getName(), material.getReceive_num() + "", material.getUnit(), 44));
            labelMaterials.add(wrapText("类别：" + CommonUtils.nullToEmpty(material.getCategory()), 44));
            labelMaterials.add(wrapText("规格：" + CommonUtils.nullToEmpty(material.getSpec()), 44));
        }
        for (int i = 0; i < labelMaterials.size(); i++) {
            List<String> labelMaterial1 = labelMaterials.get(i);
            currentY += labelMaterial1.size() * (LINE_SPACING + 8) + 10;
        }
        // 分隔线
        currentY += 50;

        // 工具
        ArrayList<List<String>> labelTools = new ArrayList<>();
        List<MaterialsBean> tools = printRecord.getTools();
        for (int i = 0; i < tools.size(); i++) {
            MaterialsBean tool = tools.get(i);
            labelTools.add(formatRowLines(tool.getName(), tool.getReceive_num() + "", tool.getUnit(), 44));
            labelTools.add(wrapText("类别：" + CommonUtils.nullToEmpty(tool.getCategory()), 44));
            labelTools.add(wrapText("规格：" + CommonUtils.nullToEmpty(tool.getSpec()), 44));
        }
        for (int i = 0; i < labelTools.size(); i++) {
            List<String> labelTool1 = labelTools.get(i);
            currentY += labelTool1.size() * (LINE_SPACING + 8) + 10;
        }


        // 标签生成
        LabelCommand command = new LabelCommand();
        command.addResetPrinter();
        // The estimated height plus 50 is divided by 8 and rounded up. For example, 1150 gives
        // ceil(1200/8) = 150. The first argument is fixed at 79.
        command.addSize(79, (int) Math.ceil((currentY + 50.0) / 8D));
        command.addGap(0);
        command.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        command.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        command.addReference(0, 0);
        command.addTear(EscCommand.ENABLE.ON);


        // 开始绘制标签
        command.addCls();
        int drawY = 60;

        for (String s : labelTitle) {
            // Title lines use double-size font multipliers and advance 60 each, the same step
            // counted in the estimate.
            command.addText(35, drawY, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2,
                    s);
            drawY += 30 * 2;
        }
        drawY += 30;
        drawY = drawLines(command, labelConstruction, drawY);
        drawY = drawLines(command, labelTask, drawY);
        drawY = drawLines(command, labelTaskNo, drawY);
        drawY = drawLines(command, labelTime, drawY);
        drawY = drawLines(command, labelUser, drawY);
        drawY += 50;
        // The header row and separator are drawn 10 above the running y, and the separator's
        // result is pulled back 10 more, tightening the space around them.
        drawY = drawLeftText(command, formatColumns("材料名称", "领料数量", "单位", 44), drawY - 10);
        drawY = drawSeparator(command, drawY - 10) - 10;
        for (int i = 0; i < labelMaterials.size(); i++) {
            List<String> labelMaterial1 = labelMaterials.get(i);
            drawY = drawLines(command, labelMaterial1, drawY);
        }
        drawY += 50;
        drawY = drawLeftText(command, formatColumns("工具名称", "领料数量", "单位", 44), drawY - 10);
        drawY = drawSeparator(command, drawY - 10) - 10;

        for (int i = 0; i < labelTools.size(); i++) {
            List<String> labelTool1 = labelTools.get(i);
            drawY = drawLines(command, labelTool1, drawY);
        }

        // 封尾
        command.addPrint(1, 1);
        command.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        return command.getCommand();
    }

    /**
     * 构建 ESC 指令（小票）
     */
    public static Vector<Byte> buildEscReceipt(PrintRecordBean printRecord) {

        // 1. 解析 DataBean，确定真正的类型
        Object obj = printRecord.getDataBean();

        // Same payload check as the label builder: anything other than a DataBean yields null.
        WarehouseRecordBean.DataBean record = null;
        if (obj instanceof WarehouseRecordBean.DataBean) {
            record = (WarehouseRecordBean.DataBean) obj;
        }
        // 2. DataBean 类型不符，直接返回 null
        if (record == null) {
            return null;
        }

        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 0x03);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);

        // The title uses a print mode with two flags on. The next mode call turns every flag off
        // for the body text.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.OFF);
        esc.addText(record.getProject().getName() + "领料清单" + "\n");
        esc.addPrintAndLineFeed();

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText("施工名称：" + record.getConstruction().getName() + "\n");
        esc.addText("任务名称：" + record.getTask().getName() + "\n");
        esc.addText("任务编号：" + record.getTask().getNo() + "\n");
        esc.addText("领料时间：" + record.getCreated_at() + "\n");
        esc.addText("领料人：" + record.getUser().getName() + "\n");
        esc.addPrintAndLineFeed();

        // Receipt tables use a 30-unit column layout, while the spec lines below wrap at 44.
        esc.addText(formatColumns("材料名称", "领料/出库", "单位", 30));
        esc.addText("-------------------------------" + "\n");
        List<MaterialsBean> materials = printRecord.getMaterials();
        ArrayList<List<String>> labelMaterials = new ArrayList<>();
        for (int i = 0; i < materials.size(); i++) {
            MaterialsBean material = materials.get(i);
            // The middle column shows received/output amounts, each passed through
            // DecimalUtils.parseAmount.
            String msg = DecimalUtils.parseAmount(material.getReceive_num()) + "/" + DecimalUtils.parseAmount(material.getOutput_num());
            labelMaterials.add(formatRowLines(material.getName(), msg, material.getUnit(), 30));
            List<String> tmpList = wrapText("规格：" + CommonUtils.nullToEmpty(material.getSpec()), 44);
            // A bare newline entry closes each spec block.
            tmpList.add("\n");
            labelMaterials.add(tmpList);
        }
        // Even indexes hold name blocks, and every line without a newline gets one, because
        // formatRowLines adds one only to the first line. Odd indexes hold spec blocks, which are
        // sent as they are and followed by a line feed.
        for (int i = 0; i < labelMaterials.size(); i++) {
            List<String> labelMaterial = labelMaterials.get(i);
            for (String s : labelMaterial) {
                esc.addText(i % 2 == 0 && !s.endsWith("\n") ? s + "\n" : s);
            }
            if (i % 2 == 1)
                esc.addPrintAndLineFeed();
        }


        esc.addText(formatColumns("工具名称", "领料/出库", "单位", 30));
        esc.addText("-------------------------------" + "\n");
        List<MaterialsBean> tools = printRecord.getTools();
        ArrayList<List<String>> labelTools = new ArrayList<>();
        for (int i = 0; i < tools.size(); i++) {
            MaterialsBean tool = tools.get(i);
            String msg = DecimalUtils.parseAmount(tool.getReceive_num()) + "/" + DecimalUtils.parseAmount(tool.getOutput_num());
            labelTools.add(formatRowLines(tool.getName(), msg, tool.getUnit(), 30));
            List<String> tmpList = wrapText("规格：" + CommonUtils.nullToEmpty(tool.getSpec()), 44);
            tmpList.add("\n");
            labelTools.add(tmpList);
        }

        // Same even/odd handling as the materials loop: name rows get newlines, and spec blocks
        // end with a line feed.
        for (int i = 0; i < labelTools.size(); i++) {
            List<String> labelTool = labelTools.get(i);
            for (String s : labelTool) {
                esc.addText(i % 2 == 0 && !s.endsWith("\n") ? s + "\n" : s);
            }
            if (i % 2 == 1)
                esc.addPrintAndLineFeed();
        }

        // After a two-line feed, addGeneratePlus with F5 and two 0xFF values and a raw three-byte
        // user command are appended before the bytes are returned.
        esc.addPrintAndFeedLines((byte) 0x02);

        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 0xFF, (byte) 0xFF);
        esc.addUserCommand(new byte[]{0x1d, 0x72, 0x01});
        return esc.getCommand();
    }
}
