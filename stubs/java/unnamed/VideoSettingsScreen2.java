// Stand-in for a settings screen of the graphics add-on (add-on class not in this program): opened from the video settings screen, its done button (200) goes back.
package unnamed;

public class VideoSettingsScreen2 extends ChatOverlayScreen {
    private final ChatOverlayScreen parentScreen;
    private final GameSettings2 settings;

    public VideoSettingsScreen2(ChatOverlayScreen parentScreen, GameSettings2 settings) {
        this.parentScreen = parentScreen;
        this.settings = settings;
    }

    @Override
    public void initGui() {
        this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168 + 11, ""));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 200) {
            this.settings.saveOptions();
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }
}
