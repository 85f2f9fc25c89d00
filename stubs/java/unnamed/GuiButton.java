// Stand-in for the game's button widget (engine class not in this program): id, place, size, label; draws nothing.
package unnamed;

public class GuiButton extends GlShapeDrawer {
    public int id;
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public String buttonText;
    public boolean enabled = true;
    public boolean visible = true;
    protected boolean hovered;

    public GuiButton(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.buttonText = text;
    }

    public boolean mousePressed(GameClient mc, int mouseX, int mouseY) {
        return this.enabled && this.visible && mouseX >= this.xPosition && mouseY >= this.yPosition
                && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
    }

    public void drawButton(GameClient mc, int mouseX, int mouseY) {
    }

    /** Whether the mouse was over the button when it was last drawn. */
    public boolean isMouseOver() {
        // drawButton is empty here, so hovered stays false; the game's button sets it while
        // drawing.
        return this.hovered;
    }

    /** Draws the button's tooltip at the mouse (the plain button has none). */
    public void drawTooltip(int mouseX, int mouseY) {
    }

    public int getButtonWidth() {
        return this.width;
    }

    /** 0 disabled, 1 plain, 2 under the mouse. */
    protected int getHoverState(boolean mouseOver) {
        return !this.enabled ? 0 : (mouseOver ? 2 : 1);
    }

    /** Called while the mouse is dragged over the pressed button. */
    protected void mouseDragged(GameClient mc, int mouseX, int mouseY) {
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    /** Plays the press sound (the screen calls it when the button is pressed). */
    public void playPressSound(SoundHandler soundHandler) {
        soundHandler.playClickSound();
    }
}
