package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A GUI class responsible for display language settings in Minecraft and selecting language.
 */
public class LanguageScreen extends ChatOverlayScreen {

    /** The previous screen that appears in the Minecraft GUI before this one. */
    protected ChatOverlayScreen parentScreen;

    /** The language list in the screen. */
    private LanguageList languageList;

    /** The settings of the game. */
    private final GameSettings2 gameSettings;

    /** The manager for managing language resources in the game. */
    private final LanguageManager languageManager;

    /** The option button with id 100. */
    private OptionButton doneButton;

    /** The button with id 6 that returns to the parent screen. */
    private OptionButton forceUnicodeButton;

    /**
     * Create a {@link LanguageScreen} object with specified parent {@link ChatOverlayScreen},
     * {@link GameSettings2} object and {@link LanguageManager} object.
     *
     * @param screen The parent screen of the Minecraft GUI system.
     * @param gameSettingsObj The settings in the Minecraft game.
     * @param manager The manager responsible for language stuff.
     */
    public LanguageScreen(ChatOverlayScreen screen, GameSettings2 gameSettingsObj, LanguageManager manager) {
        parentScreen = screen;
        gameSettings = gameSettingsObj;
        languageManager = manager;
    }

    /**
     * Initialize GUI elements in the {@link LanguageScreen}.
     */
    @Override
    public void initGui() {

        // Initialize the option button
        buttonList.add(doneButton = new OptionButton(100, width / 2 - 155, height - 38, GameSettings2.Option.LANGUAGE, gameSettings.getOptionDisplayString(GameSettings2.Option.LANGUAGE)));

        // Initialize the button that returns to the parent screen
        buttonList.add(forceUnicodeButton = new OptionButton(6, width / 2 - 155 + 160, height - 38, I18n.format(decodeString(new char[] { },
                "", 234))));

        // Initialize language list in the screen
        languageList = new LanguageList(mc);
        languageList.registerScrollButtons(7, 8);
    }

    /**
     * Handle mouse input in {@link LanguageScreen}.
     *
     * @throws IOException Throws when any input/output error occurs.
     */
    @Override
    public void handleMouseInput()
            throws IOException {

        super.handleMouseInput();
        languageList.handleMouseInput();
    }

    /**
     * Analyse {@link GuiButton} component clicks in {@link LanguageScreen}.
     *
     * @param button The 'Button' component of {@link GuiButton} class.
     * @throws IOException Throws when any input/output error occurs.
     */
    @Override
    protected void actionPerformed(GuiButton button)
            throws IOException {

        if (button.enabled) {
            switch (button.id) {
                case 5:{
                    break;
                }
                case 6:{
                    mc.displayGuiScreen(parentScreen);
                    break;
                }
                case 100:{
                    if (button instanceof OptionButton){
                        gameSettings.setOptionValue(((OptionButton) button).getOption(), 1);
                        button.buttonText = gameSettings.getOptionDisplayString(GameSettings2.Option.LANGUAGE);
                        ScaledResolution scaledResolution = new ScaledResolution(mc);
                        int scaledWidth = scaledResolution.getScaledWidth();
                        int scaledHeight = scaledResolution.getScaledHeight();
                        setWorldAndResolution(mc, scaledWidth, scaledHeight);
                    }
                    break;
                }
                default:{
                    languageList.actionPerformed(button);
                }
            }
        }
    }

    /**
     * Draw every GUI things in the {@link LanguageScreen}.
     *
     * @param mouseX The x coordinate of the mouse pointer.
     * @param mouseY The y coordinate of the mouse pointer.
     * @param partialTicks The partial ticks of Minecraft.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        languageList.drawScreen(mouseX, mouseY, partialTicks);
        drawCenteredString(fontRenderer, I18n.format(decodeString(new char[] { }, "", 190)), width / 2, 16, 16777215);
        drawCenteredString(fontRenderer, new StringBuilder(decodeString(new char[] { }, "",
                222)).append(I18n.format(decodeString(new char[] { }, "", 215))).append(decodeString(
                new char[] { }, "", 218)).toString(), width / 2, height - 56, 8421504);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * This method decodes the encoded string.
     *
     * @param chars The encoded string.
     * @param key The key subtracted from each character.
     * @param shift The amount added to each character.
     * @return The decoded string.
     */
    private static String decodeString(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int charIndex = 0; charIndex < chars.length; charIndex++){
            chars[charIndex] = (char)(chars[charIndex] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }

    /**
     * A class responsible for listing available languages in the {@link LanguageScreen}.
     */
    class LanguageList
            extends GuiSlot {

        /** The list of all available Minecraft language codes. */
        private final List<String> languageCodes = Lists.newArrayList();

        /** Map between all available Minecraft language codes and their corresponding {@link Language} objects. */
        private final Map<String, Language> languageMap = Maps.newHashMap();

        /**
         * Create a {@link LanguageList} object with specified {@link GameClient} object.
         *
         * @param mcIn The main client of the Minecraft game.
         */
        public LanguageList(GameClient mcIn) {
            super(mcIn, LanguageScreen.this.width, LanguageScreen.this.height, 32, LanguageScreen.this.height - 65 + 4, 18);

            // Listing available languages into language list
            for (Language language : LanguageScreen.this.languageManager.getAllLanguages()){
                languageMap.put(language.getLanguageCode(), language);
                languageCodes.add(language.getLanguageCode());
            }
        }

        /**
         * Get count of available languages in this Minecraft instance.
         *
         * @return Total language count.
         */
        @Override
        protected int getSize(){
            return languageCodes.size();
        }

        /**
         * Method for clicking on any slots of the language list.
         *
         * @param slotIndex The index of the slot.
         * @param isDoubleClick Whether the click is a double click.
         * @param mouseX The x coordinate of the mouse pointer.
         * @param mouseY The y coordinate of the mouse pointer.
         */
        @Override
        protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY){
            Language language = languageMap.get(languageCodes.get(slotIndex));
            LanguageScreen.this.languageManager.setCurrentLanguage(language);
            LanguageScreen.this.gameSettings.language = language.getLanguageCode();
            mc.refreshResources();
            LanguageScreen.this.fontRenderer.setUnicodeFlag(LanguageScreen.this.languageManager.isUnicode() || LanguageScreen.this.gameSettings.forceUnicodeFont);
            LanguageScreen.this.fontRenderer.setBidiFlag(LanguageScreen.this.languageManager.isCurrentLanguageBidi());
            LanguageScreen.this.forceUnicodeButton.buttonText = I18n.format(decodeString(new char[] { }, "", 146));
            LanguageScreen.this.doneButton.buttonText = LanguageScreen.this.gameSettings.getOptionDisplayString(GameSettings2.Option.LANGUAGE);
            LanguageScreen.this.gameSettings.saveOptions();
        }

        /**
         * Method for checking whether the slot is selected or not.
         *
         * @param slotIndex The index of the slot that needs to be checking.
         * @return Whether the slot's language is the current language.
         */
        @Override
        protected boolean isSelected(int slotIndex){
            return languageCodes.get(slotIndex).equals(LanguageScreen.this.languageManager.getCurrentLanguage().getLanguageCode());
        }

        /**
         * Get heights of content that return 18 times of number of languages in the language list.
         *
         * @return Multiplication of count of languages in the list with 18.
         */
        @Override
        protected int getContentHeight(){
            return getSize() * 18;
        }

        /**
         * Draw the default background on the language list.
         */
        @Override
        protected void drawBackground(){
            LanguageScreen.this.drawDefaultBackground();
        }

        /**
         * Draw a slot of the language list.
         *
         * @param entryID Index of the language entry.
         * @param insideLeft The x position of the slot in the language list.
         * @param yPos The y position of the slot in the language list.
         * @param insideSlotHeight The height of the slot in the language list.
         * @param mouseXIn The x coordinate of the mouse pointer.
         * @param mouseYIn The y coordinate of the mouse pointer.
         */
        @Override
        protected void drawSlot(int entryID, int insideLeft, int yPos, int insideSlotHeight, int mouseXIn, int mouseYIn){
            LanguageScreen.this.fontRenderer.setBidiFlag(true);
            LanguageScreen.this.drawCenteredString(LanguageScreen.this.fontRenderer, languageMap.get(languageCodes.get(entryID)).toString(),
                    width / 2, yPos + 1, 16777215);
            LanguageScreen.this.fontRenderer.setBidiFlag(LanguageScreen.this.languageManager.getCurrentLanguage().isBidirectional());
        }

        /**
         * This method decodes the encoded string.
         *
         * @param chars The encoded string.
         * @param key The key subtracted from each character.
         * @param shift The amount added to each character.
         * @return The decoded string.
         */
        private String decodeString(char[] chars, String key, int shift){
            int keyIndex = 0;
            for (int charIndex = 0; charIndex < chars.length; charIndex++){
                chars[charIndex] = (char)(chars[charIndex] + shift - key.charAt(keyIndex % key.length()));
                keyIndex++;
            }
            return new String(chars);
        }
    }
}
