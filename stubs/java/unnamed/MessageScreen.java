// Stand-in for the game's message screen (engine class not in this program): a title and a message, a button back to the main menu.
package unnamed;

public class MessageScreen extends ChatOverlayScreen {
    private final String title;
    private final String message;

    public MessageScreen(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void initGui() {
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, 140, "Back"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            this.mc.displayGuiScreen(new MainMenu());
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 90, 16777215);
        this.drawCenteredString(this.fontRenderer, this.message, this.width / 2, 110, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
