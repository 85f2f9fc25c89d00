// Stand-in for the game's text renderer (engine class not in this program): measures text by a fixed advance; draws nothing.
package unnamed;

import java.awt.Font;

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

    public int getStringWidth(String text) {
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
}
