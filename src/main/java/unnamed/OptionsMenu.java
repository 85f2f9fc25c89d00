package unnamed;

/** The options screen that the main menu opens: a button for each options screen, and done back to the main menu. */
public class OptionsMenu extends ChatOverlayScreen {
    private final ChatOverlayScreen parentScreen;
    private final GameSettings2 settings;

    public OptionsMenu(ChatOverlayScreen parentScreen, GameSettings2 settings) {
        this.parentScreen = parentScreen;
        this.settings = settings;
    }

    @Override
    public void initGui() {
        String[] labels = {"Video settings", "Controls", "Language", "Sounds", "Resource packs", "Broadcast settings", "Usage stats"};
        for (int i = 0; i < labels.length; ++i) {
            this.buttonList.add(new GuiButton(i + 1, this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i / 2), 150, 20, labels[i]));
        }
        this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168, "Done"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 1) {
            this.mc.displayGuiScreen(new ButtonList(this, this.settings));
        } else if (button.id == 2) {
            this.mc.displayGuiScreen(new ControlsScreen(this, this.settings));
        } else if (button.id == 3) {
            this.mc.displayGuiScreen(new LanguageScreen(this, this.settings, this.mc.getLanguageManager()));
        } else if (button.id == 4) {
            this.mc.displayGuiScreen(new SoundOptionsScreen(this, this.settings));
        } else if (button.id == 5) {
            this.mc.displayGuiScreen(new ResourcePackScreen(this));
        } else if (button.id == 6) {
            this.mc.displayGuiScreen(new GameOptionsScreen2(this, this.settings));
        } else if (button.id == 7) {
            this.mc.displayGuiScreen(new EntryListScreen(this, this.settings));
        } else if (button.id == 200) {
            this.settings.saveOptions();
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }
}
