// Stand-in for the game's text field widget (engine class not in this program): text, length limit, focus; draws nothing.
package unnamed;

public class GuiTextField {
    private final int id;
    private final int xPosition;
    private final int yPosition;
    private final int width;
    private final int height;
    private String text = "";
    private int maxStringLength = 32;
    /**
     * The field starts focused, unlike the game's field, which starts without focus.
     */
    private boolean focused = true;
    private boolean enabled = true;

    public GuiTextField(int id, FontRenderer fontRenderer, int x, int y, int width, int height) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
    }

    public void setMaxStringLength(int length) {
        this.maxStringLength = length;
        if (this.text.length() > length) {
            this.text = this.text.substring(0, length);
        }
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text.length() > this.maxStringLength ? text.substring(0, this.maxStringLength) : text;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return this.focused;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void updateCursorCounter() {
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        this.focused = mouseX >= this.xPosition && mouseX < this.xPosition + this.width
                && mouseY >= this.yPosition && mouseY < this.yPosition + this.height;
    }

    /**
     * Only the end of the text is edited; the game's field edits at a cursor and also refuses the
     * section sign, which passes here.
     */
    public boolean textboxKeyTyped(char typedChar, int keyCode) {
        if (!this.focused || !this.enabled) {
            return false;
        }
        if (keyCode == 14) {
            if (!this.text.isEmpty()) {
                this.text = this.text.substring(0, this.text.length() - 1);
            }
            return true;
        }
        if (typedChar >= ' ' && typedChar != 127 && this.text.length() < this.maxStringLength) {
            this.text += typedChar;
            return true;
        }
        return false;
    }

    public void drawTextBox() {
    }
}
