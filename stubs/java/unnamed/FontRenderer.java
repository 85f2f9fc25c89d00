// Stand-in for the game's text renderer (engine class not in this program): measures text by a fixed advance; draws nothing.
package unnamed;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public int FONT_HEIGHT = 9;
    private final int advance;

    public FontRenderer() {
        this.advance = 6;
    }

    public FontRenderer(Font font, boolean antiAlias, boolean fractionalMetrics) {
        this.advance = Math.max(1, font.getSize() / 2);
        this.FONT_HEIGHT = font.getSize();
    }

    private boolean unicodeFlag;
    private boolean bidiFlag;

    public void setUnicodeFlag(boolean unicodeFlag) {
        this.unicodeFlag = unicodeFlag;
    }

    public boolean getUnicodeFlag() {
        return this.unicodeFlag;
    }

    /** Whether text is laid out right to left. */
    public void setBidiFlag(boolean bidiFlag) {
        this.bidiFlag = bidiFlag;
    }

    public boolean getBidiFlag() {
        return this.bidiFlag;
    }

    /**
     * The colour (0xRRGGBB) of a formatting code character 0-9, a-f: the sixteen colours of the usual text palette, each
     * channel 170 when its bit is set plus 85 for the bright half (white for any other character).
     */
    public int getColorCode(char code) {
        int i = "0123456789abcdef".indexOf(Character.toLowerCase(code));
        if (i < 0) {
            return 0xFFFFFF;
        }
        int bright = (i >> 3 & 1) * 85;
        int red = (i >> 2 & 1) * 170 + bright;
        int green = (i >> 1 & 1) * 170 + bright;
        int blue = (i & 1) * 170 + bright;
        if (i == 6) {
            green = 85;
        }
        return red << 16 | green << 8 | blue;
    }

    public int getStringWidth(String text) {
        // Each character, formatting codes too, takes the fixed advance, whereas the game measures
        // each glyph and gives codes no width.
        return text == null ? 0 : text.length() * this.advance;
    }

    public int getHeight() {
        return this.FONT_HEIGHT;
    }

    public int drawString(String text, int x, int y, int color) {
        return x + this.getStringWidth(text);
    }

    public int drawString(String text, float x, float y, int color) {
        return (int) x + this.getStringWidth(text);
    }

    /** The longest start of the text (or end, reversed) that fits the width. */
    public String trimStringToWidth(String text, int width, boolean reverse) {
        int count = Math.max(0, Math.min(text.length(), width / this.advance));
        return reverse ? text.substring(text.length() - count) : text.substring(0, count);
    }

    public String trimStringToWidth(String text, int width) {
        return this.trimStringToWidth(text, width, false);
    }

    /** The text broken into lines that fit the width: at new lines, else at the last space that fits, else anywhere. */
    public List<String> listFormattedStringToWidth(String text, int width) {
        List<String> lines = new ArrayList<String>();
        for (String paragraph : text.split("\n", -1)) {
            while (paragraph.length() > 1 && this.getStringWidth(paragraph) > width) {
                int cut = Math.max(1, this.trimStringToWidth(paragraph, width).length());
                int space = paragraph.lastIndexOf(' ', cut);
                if (space > 0) {
                    cut = space;
                }
                lines.add(paragraph.substring(0, cut));
                paragraph = paragraph.substring(cut).trim();
            }
            lines.add(paragraph);
        }
        return lines;
    }

    /** The height of the text wrapped to the width. */
    public int getWordWrappedHeight(String text, int width) {
        return this.FONT_HEIGHT * this.listFormattedStringToWidth(text, width).size();
    }

    public void drawSplitString(String text, int x, int y, int wrapWidth, int color) {
        for (String line : this.listFormattedStringToWidth(text, wrapWidth)) {
            this.drawString(line, x, y, color);
            y += this.FONT_HEIGHT;
        }
    }
}
