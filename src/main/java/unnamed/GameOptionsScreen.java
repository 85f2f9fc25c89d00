/*
 * Builds a settings screen that lays out a fixed list of options as a two-column grid of toggle
 * buttons or sliders, then adds two buttons that set a boolean option and one that saves and
 * returns. Clicks go to actionPerformed, which writes changes into the GameSettings2 given to the
 * constructor, refreshes the clicked button's label and re-applies the scaled screen size. The
 * parent screen is kept so the button with id 200 can hand control back to it.
 */
package unnamed;

public class GameOptionsScreen extends ChatOverlayScreen {

    private ChatOverlayScreen parentScreen;
    protected String title;
    private GameSettings2 gameSettings;

    /**
     * Eighteen entries placed two per row, so they fill nine rows in the order listed.
     */
    private static GameSettings2.Option[] settingOptions = 
        new GameSettings2.Option[]{
            GameSettings2.Option.OPTION_1, GameSettings2.Option.OPTION_2, 
            GameSettings2.Option.OPTION_3, GameSettings2.Option.OPTION_4, 
            GameSettings2.Option.OPTION_5, GameSettings2.Option.OPTION_6, 
            GameSettings2.Option.OPTION_7, GameSettings2.Option.OPTION_8, 
            GameSettings2.Option.OPTION_9, GameSettings2.Option.OPTION_10, 
            GameSettings2.Option.OPTION_11, GameSettings2.Option.OPTION_12, 
            GameSettings2.Option.OPTION_13, GameSettings2.Option.OPTION_14, 
            GameSettings2.Option.OPTION_15, GameSettings2.Option.OPTION_16, 
            GameSettings2.Option.OPTION_17, GameSettings2.Option.OPTION_18
        };

    public GameOptionsScreen(ChatOverlayScreen parentScreen, GameSettings2 gameSettings) {
        this.title = decryptString(
                new char[] {},
                "",
                125);
        this.parentScreen = parentScreen;
        this.gameSettings = gameSettings;
    }

    @Override
    public void initGui() {
        int index = 0;
        GameSettings2.Option[] options;
        int count = (options = settingOptions).length;

        for (int i = 0; i < count; ++i) {
            GameSettings2.Option option = options[i];
            // Even indices go in the left column and odd ones in the right, 160 pixels apart; for
            // example index 3 on a 320 by 240 screen gives x = 160 - 155 + 160 = 165 and y = 40 +
            // 21 - 10 = 51.
            int x = this.width / 2 - 155 + index % 2 * 160;
            int y = this.height / 6 + 21 * (index / 2) - 10;
            // Slider options get an OptionSlider built without label text, others an OptionButton
            // showing the option's current display string.
            if (!option.isSlider()) {
                this.buttonList.add(new OptionButton(
                    option.getId(), x, y, option, this.gameSettings.getOptionDisplayString(option)));
            } else {
                this.buttonList.add(new OptionSlider(option.getId(), x, y, option));
            }

            ++index;
        }

        // The three bottom buttons share y = height / 6 + 179, which is below the ninth grid row
        // at height / 6 + 158.
        this.buttonList.add(new GuiButton(
            210, this.width / 2 - 155, this.height / 6 + 168 + 11, 70, 20, decryptString(
                new char[] {},
                "",
                149)));
        this.buttonList.add(new GuiButton(
            211, this.width / 2 - 155 + 80, this.height / 6 + 168 + 11, 70, 20, decryptString(
                new char[] {},
                "",
                229)));
        this.buttonList.add(new OptionButton(
            200, this.width / 2 + 5, this.height / 6 + 168 + 11, I18n.format(decryptString(
                new char[] {},
                "",
                232))));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.enabled) {
            // Ids below 200 are grid toggles; after the value is set, the label is rebuilt by
            // looking the option up again from the button's id.
            if (button.id < 200 && button instanceof OptionButton) {
                this.gameSettings.setOptionValue(((OptionButton) button).getOption(), 1);
                button.buttonText = this.gameSettings.getOptionDisplayString(
                    GameSettings2.Option.getOptionById(button.id));
            }

            if (button.id == 200) {
                // Saves through mc.gameSettings rather than the gameSettings field, then shows the
                // parent screen.
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.parentScreen);
            }

            if (button.id == 210) {
                this.mc.gameSettings.setBooleanOption(true);
            }

            if (button.id == 211) {
                this.mc.gameSettings.setBooleanOption(false);
            }

            // Any click whose id differs from the OPTION_NONE ordinal re-applies the current
            // scaled width and height to this screen.
            if (button.id != GameSettings2.Option.OPTION_NONE.ordinal()) {
                ScaledResolution resolution = new ScaledResolution(this.mc);
                int scaledWidth = resolution.getScaledWidth();
                int scaledHeight = resolution.getScaledHeight();
                this.setWorldAndResolution(this.mc, scaledWidth, scaledHeight);
            }
        }

    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    
    // Shifts each char by the offset minus the matching (cycled) key char.
    private static String decryptString(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            // Writes back into the passed array, so the caller's array changes as well as
            // producing the returned string.
            chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
