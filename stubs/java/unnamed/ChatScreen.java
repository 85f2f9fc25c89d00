// Stand-in for the game's chat screen (engine class not in this program): a text field whose line goes out as chat on Enter; Esc closes it.
package unnamed;

import java.io.IOException;

public class ChatScreen extends ChatOverlayScreen {
    protected GuiTextField inputField;

    @Override
    public void initGui() {
        this.inputField = new GuiTextField(0, this.fontRenderer, 4, this.height - 12, this.width - 4, 12);
        this.inputField.setMaxStringLength(100);
        this.inputField.setFocused(true);
    }

    @Override
    public void updateScreen() {
        this.inputField.updateCursorCounter();
    }

    /**
     * No sent history or Tab completion, unlike the game's chat.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            this.mc.displayGuiScreen(null);
        } else if (keyCode == 28 || keyCode == 156) {
            String line = this.inputField.getText().trim();
            if (!line.isEmpty()) {
                this.mc.sendChat(line);
            }
            this.mc.displayGuiScreen(null);
        } else {
            this.inputField.textboxKeyTyped(typedChar, keyCode);
        }
    }
}
