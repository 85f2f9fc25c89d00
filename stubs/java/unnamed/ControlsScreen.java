// Stand-in for the game's controls screen (engine class not in this program): shows the key binding list, takes the next key for the binding picked in it with a click; its done button (200) goes back.
package unnamed;

import java.io.IOException;

public class ControlsScreen extends ChatOverlayScreen {
    private final ChatOverlayScreen parentScreen;
    private final GameSettings2 options;
    /** The binding waiting for a key, picked in the list. */
    public KeyBinding pendingBinding;
    private KeyBindingList keyBindingList;

    public ControlsScreen(ChatOverlayScreen parentScreen, GameSettings2 options) {
        this.parentScreen = parentScreen;
        this.options = options;
    }

    @Override
    public void initGui() {
        this.keyBindingList = new KeyBindingList(this, this.mc);
        // the list places its key buttons as it draws; no frames are drawn here, so it is drawn once as the screen opens
        this.keyBindingList.drawScreen(0, 0, 0.0F);
        this.buttonList.add(new GuiButton(200, this.width / 2 - 155, this.height - 29, 150, 20, ""));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.keyBindingList.drawScreen(mouseX, mouseY, partialTicks);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0 || !this.keyBindingList.mouseClicked(mouseX, mouseY, mouseButton)) {
            super.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 200) {
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (this.pendingBinding != null) {
            this.options.setKeyBinding(this.pendingBinding, keyCode == 1 ? 0 : keyCode);
            this.pendingBinding = null;
            KeyBinding.rebuildKeyMap();
        } else {
            super.keyTyped(typedChar, keyCode);
        }
    }
}
