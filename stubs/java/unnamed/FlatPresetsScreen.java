// Stand-in for the game's flat-world presets screen (engine class not in this program): no presets here; a button back to the flat-world screen.
package unnamed;

public class FlatPresetsScreen extends ChatOverlayScreen {
    private final CreateFlatWorldScreen parentScreen;

    public FlatPresetsScreen(CreateFlatWorldScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui() {
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height - 28, "Back"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }
}
