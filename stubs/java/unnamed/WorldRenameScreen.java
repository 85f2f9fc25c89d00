// Stand-in for the game's world rename screen (engine class not in this program): a name field and rename/cancel buttons, renaming through the save format.
package unnamed;

/**
 * Renames one saved world from a focused name field and returns to the parent screen; the button
 * labels are fixed English text, where the game's screen looks them up through translation.
 */
public class WorldRenameScreen extends ChatOverlayScreen {
    private final ChatOverlayScreen parentScreen;
    private final String folderName;
    private GuiTextField nameField;

    public WorldRenameScreen(ChatOverlayScreen parentScreen, String folderName) {
        this.parentScreen = parentScreen;
        this.folderName = folderName;
    }

    @Override
    public void initGui() {
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height / 4 + 96 + 12, "Rename"));
        this.buttonList.add(new GuiButton(1, this.width / 2 - 100, this.height / 4 + 120 + 12, "Cancel"));
        WorldData worldData = this.mc.getResourceManager().getWorldInfo(this.folderName);
        this.nameField = new GuiTextField(2, this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
        this.nameField.setFocused(true);
        this.nameField.setText(worldData == null ? this.folderName : worldData.getLevelName());
    }

    @Override
    public void updateScreen() {
        this.nameField.updateCursorCounter();
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.enabled) {
            if (button.id == 0) {
                this.mc.getResourceManager().renameWorld(this.folderName, this.nameField.getText().trim());
            }
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        this.nameField.textboxKeyTyped(typedChar, keyCode);
        this.buttonList.get(0).enabled = !this.nameField.getText().trim().isEmpty();
        if (keyCode == 28 || keyCode == 156) {
            this.actionPerformed(this.buttonList.get(0));
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws java.io.IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.nameField.mouseClicked(mouseX, mouseY, mouseButton);
    }
}
