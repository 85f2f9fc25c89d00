// Stand-in for the game's disconnected screen (engine class not in this program): tells why a connection ended; its one
// button goes back to the screen before.
package unnamed;

import java.io.IOException;

public class DisconnectedScreen extends ChatOverlayScreen {
    private final ChatOverlayScreen parentScreen;
    private final String reason;
    private final ChatComponent message;

    public DisconnectedScreen(ChatOverlayScreen parentScreen, String reason, ChatComponent message) {
        this.parentScreen = parentScreen;
        this.reason = reason;
        this.message = message;
    }

    @Override
    public void initGui() {
        this.buttonList.clear();
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height / 2 + 20, "back"));
        System.out.println("disconnected: " + this.reason + " " + this.message.getUnformattedText());
    }

    @Override
    protected void actionPerformed(GuiButton button) throws IOException {
        if (button.id == 0) {
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }

    public ChatComponent getMessage() {
        return this.message;
    }
}
