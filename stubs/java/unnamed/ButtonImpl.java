// Stand-in for the game's button behind a wrapped button (engine class not in this program): a plain button that tells its wrapper's place and state; draws nothing.
package unnamed;

public class ButtonImpl extends GuiButton {
    private final Button owner;
    /** How far the label is moved down from the top. */
    private final int textOffset;

    public ButtonImpl(Button owner, int x, int y, int width, String text) {
        this(owner, x, y, width, text, 20, 0);
    }

    public ButtonImpl(Button owner, int x, int y, int width, String text, int height, int textOffset) {
        super(0, x, y, width, height, text);
        this.owner = owner;
        this.textOffset = textOffset;
    }

    public int getId() {
        return this.id;
    }

    public boolean isActive() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.buttonText = text;
    }

    public int getButtonWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getY() {
        return this.yPosition;
    }

    public void blit(int x, int y, int textureX, int textureY, int width, int height) {
        this.drawTexturedModalRect(x, y, textureX, textureY, width, height);
    }

    public int getYImage(boolean mouseOver) {
        return this.getHoverState(mouseOver);
    }
}
