/*
 * Collects the settings for a new world on a two-page screen and then starts it. initGui builds
 * the buttons and two text fields, setMoreOptionsVisible switches pages by changing which buttons
 * show, and updateButtonLabels rebuilds the label text from the state fields that actionPerformed
 * changes. Each key press recomputes saveDirName through updateFolderName, which cleans the typed
 * name and passes it to findUniqueFolderName. The create button turns the seed text into a long,
 * builds a WorldSettings and hands it to launchIntegratedServer with saveDirName.
 * recreateFromExistingWorld can preload the state fields, which initGui then copies into the text
 * fields.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.input.Keyboard;

public class GuiCreateWorld extends ChatOverlayScreen
{
    /**
     * Screen shown again when the cancel button (id 1) is pressed.
     */
    private ChatOverlayScreen parentScreen;
    private GuiTextField worldNameField;
    private GuiTextField worldSeedField;
    private String saveDirName;
    /**
     * Key fragment appended to translation keys in updateButtonLabels and passed to
     * GameType.getByName on create; button 2 cycles it.
     */
    private String gameMode = decodeString(new char[] {}, "", 0xCF);
    /**
     * Holds the user's gameMode while the DEBUG world type forces its own mode; a non-null value
     * means a restore is pending in setMoreOptionsVisible.
     */
    private String savedGameMode;
    private boolean generateStructures = true;
    private boolean allowCommands;
    /**
     * Set by button 6; after that, cycling the game mode no longer overwrites allowCommands.
     */
    private boolean allowCommandsToggled;
    private boolean bonusChest;
    private boolean hardcoreMode;
    /**
     * Set on the first create so a later create press, such as Enter right after a click, returns
     * without launching a second time.
     */
    private boolean alreadyGenerated;
    /**
     * Selects the page shown; also decides which text field receives keys and clicks.
     */
    private boolean moreOptions;
    private GuiButton gameModeButton;
    private GuiButton moreOptionsButton;
    private GuiButton generateStructuresButton;
    private GuiButton bonusChestButton;
    private GuiButton worldTypeButton;
    private GuiButton allowCommandsButton;
    private GuiButton customizeTypeButton;
    private String gameModeDescriptionLine1;
    private String gameModeDescriptionLine2;
    /**
     * worldSeed and worldName keep the text between initGui calls, because initGui builds new text
     * fields and fills them from these.
     */
    private String worldSeed;
    private String worldName;
    /**
     * Index into Variant.registry; button 5 moves it only onto entries that pass
     * isWorldTypeAvailable.
     */
    private int worldTypeIndex;
    /**
     * Passed to the customise screens and into WorldSettings; cleared whenever the world type
     * changes.
     */
    public String generatorOptions = "";
    /**
     * Folder names that findUniqueFolderName wraps when the name matches one of them, ignoring
     * case.
     */
    private static final String[] reservedNames = {
    	decodeString(new char[] {}, "", 0xA3),
    	decodeString(new char[] {}, "", 0xD3),
    	decodeString(new char[] {}, "", 0xAC),
    	decodeString(new char[] {}, "", 0x82),
    	decodeString(new char[] {}, "", 0x88),
    	decodeString(new char[] {}, "", 0xB8),
    	decodeString(new char[] {}, "", 0xEF),
    	decodeString(new char[] {}, "", 0xB3),
    	decodeString(new char[] {}, "", 0xD7),
    	decodeString(new char[] {}, "", 0xD6),
    	decodeString(new char[] {}, "", 0x83),
    	decodeString(new char[] {}, "", 0x7D),
    	decodeString(new char[] {}, "", 0x9F),
    	decodeString(new char[] {}, "", 0x9D),
    	decodeString(new char[] {}, "", 0xEC),
    	decodeString(new char[] {}, "", 0xAF),
    	decodeString(new char[] {}, "", 0xB2),
    	decodeString(new char[] {}, "", 0xCD),
    	decodeString(new char[] {}, "", 0xC7),
    	decodeString(new char[] {}, "", 0x7F),
    	decodeString(new char[] {}, "", 0x96),
    	decodeString(new char[] {}, "", 0x9A),
    	decodeString(new char[] {}, "", 0xE9),
    	decodeString(new char[] {}, "", 0xE9)
    };

    /**
     * Sets only the state fields; buttons and text fields are null until initGui runs.
     */
    public GuiCreateWorld(ChatOverlayScreen parentScreen)
    {
        this.parentScreen = parentScreen;
        this.worldSeed = "";
        this.worldName = I18n.format(decodeString(new char[] {}, "", 0x99));
    }

    /**
     * Needs initGui to have run first, since both text fields are created there.
     */
    @Override
	public void updateScreen()
    {
        this.worldNameField.updateCursorCounter();
        this.worldSeedField.updateCursorCounter();
    }

    @Override
	public void initGui()
    {
        // Held keys repeat in the text fields while this screen is open; onGuiClosed turns this
        // off again.
        Keyboard.enableRepeatEvents(true);
        this.buttonList.clear();
        // The create button must stay first in buttonList, because keyTyped reaches it through
        // buttonList.get(0).
        this.buttonList.add(new GuiButton(0, this.width / 2 - 155, this.height - 28, 150, 20, I18n.format(decodeString(new char[] {}, "", 0xAB))));
        this.buttonList.add(new GuiButton(1, this.width / 2 + 5, this.height - 28, 150, 20, I18n.format(decodeString(new char[] {}, "", 0x7F))));
        this.buttonList.add(this.gameModeButton = new GuiButton(2, this.width / 2 - 75, 115, 150, 20, I18n.format(decodeString(new char[] {}, "", 0xDA))));
        this.buttonList.add(this.moreOptionsButton = new GuiButton(3, this.width / 2 - 75, 187, 150, 20, I18n.format(decodeString(new char[] {}, "", 0x8A))));
        this.buttonList.add(this.generateStructuresButton = new GuiButton(4, this.width / 2 - 155, 100, 150, 20, I18n.format(decodeString(new char[] {}, "", 0xB8))));
        // The option buttons start hidden; setMoreOptionsVisible below sets their real visibility
        // for the current page.
        this.generateStructuresButton.visible = false;
        this.buttonList.add(this.bonusChestButton = new GuiButton(7, this.width / 2 + 5, 151, 150, 20, I18n.format(decodeString(new char[] {}, "", 0xC5))));
        this.bonusChestButton.visible = false;
        this.buttonList.add(this.worldTypeButton = new GuiButton(5, this.width / 2 + 5, 100, 150, 20, I18n.format(decodeString(new char[] {}, "", 0xD8))));
        this.worldTypeButton.visible = false;
        this.buttonList.add(this.allowCommandsButton = new GuiButton(6, this.width / 2 - 155, 151, 150, 20, I18n.format(decodeString(new char[] {}, "", 0xDF))));
        this.allowCommandsButton.visible = false;
        this.buttonList.add(this.customizeTypeButton = new GuiButton(8, this.width / 2 + 5, 120, 150, 20, I18n.format(decodeString(new char[] {}, "", 0xD5))));
        this.customizeTypeButton.visible = false;
        // Both fields share one position; drawScreen, keyTyped and mouseClicked use only the field
        // that belongs to the current page.
        this.worldNameField = new GuiTextField(9, this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
        this.worldNameField.setFocused(true);
        this.worldNameField.setText(this.worldName);
        this.worldSeedField = new GuiTextField(10, this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
        this.worldSeedField.setText(this.worldSeed);
        // Must run after every button exists, because it writes their visibility and calls
        // updateButtonLabels; updateFolderName then reads the freshly filled name field.
        this.setMoreOptionsVisible(this.moreOptions);
        this.updateFolderName();
        this.updateButtonLabels();
    }

    /**
     * Trims the typed name, replaces each forbidden char with '_', falls back to a default when
     * nothing remains, and then makes the result unique. For example, if ':' is among the
     * forbidden chars, " My:World " becomes "My_World".
     */
    private void updateFolderName()
    {
        this.saveDirName = this.worldNameField.getText().trim();
        char[] forbiddenChars;
		
		int length = (forbiddenChars = SharedConstants.FORBIDDEN_CHARS).length;
		
		for (int i = 0; i < length; i++) {
			char c0 = forbiddenChars[i];
            this.saveDirName = this.saveDirName.replace(c0, '_');
		}

        // A name made only of spaces is empty after the trim and takes the fallback here.
        if (StringUtils.isEmpty(this.saveDirName))
        {
            this.saveDirName = decodeString(new char[] {}, "", 0xBE);
        }

        // The resource manager is the lookup that findUniqueFolderName queries through
        // getWorldInfo.
        this.saveDirName = findUniqueFolderName(this.mc.getResourceManager(), this.saveDirName);
    }

    /**
     * Rebuilds each label as prefix, separator and current state, so it must run after any state
     * change. Bonus chest and commands show the off text in hardcore mode even when their flags
     * are true, matching the checks actionPerformed uses to build WorldSettings.
     */
    private void updateButtonLabels()
    {
    	this.gameModeButton.buttonText = I18n.format(decodeString(new char[] {}, "", 0xDA)) + decodeString(new char[] {}, "", 0xCF) + I18n.format(decodeString(new char[] {}, "", 0xDE) + this.gameMode);
    	this.gameModeDescriptionLine1 = I18n.format(decodeString(new char[] {}, "", 0xDE) + this.gameMode + decodeString(new char[] {}, "", 0xDD));
    	this.gameModeDescriptionLine2 = I18n.format(decodeString(new char[] {}, "", 0xDE) + this.gameMode + decodeString(new char[] {}, "", 0xEE));
        this.generateStructuresButton.buttonText = I18n.format(decodeString(new char[] {}, "", 0xB8)) + decodeString(new char[] {}, "", 0xC7);

        if (this.generateStructures)
        {
        	this.generateStructuresButton.buttonText = this.generateStructuresButton.buttonText + I18n.format(decodeString(new char[] {}, "", 0x98));
        }
        else
        {
        	this.generateStructuresButton.buttonText = this.generateStructuresButton.buttonText + I18n.format(decodeString(new char[] {}, "", 0xBF));
        }

        this.bonusChestButton.buttonText = I18n.format(decodeString(new char[] {}, "", 0xC5)) + decodeString(new char[] {}, "", 0xC7);

        if (this.bonusChest && !this.hardcoreMode)
        {
        	this.bonusChestButton.buttonText = this.bonusChestButton.buttonText + I18n.format(decodeString(new char[] {}, "", 0x98));
        }
        else
        {
        	this.bonusChestButton.buttonText = this.bonusChestButton.buttonText + I18n.format(decodeString(new char[] {}, "", 0xBF));
        }

        // Reads the registry entry directly, so worldTypeIndex must point to a non-null entry
        // whenever this runs.
        this.worldTypeButton.buttonText = I18n.format(decodeString(new char[] {}, "", 0xD8)) + decodeString(new char[] {}, "", 0xC7) + I18n.format(Variant.registry[worldTypeIndex].getDisplayName());
        this.allowCommandsButton.buttonText = I18n.format(decodeString(new char[] {}, "", 0xDF)) + decodeString(new char[] {}, "", 0xC7);

        if (this.allowCommands && !this.hardcoreMode)
        {
        	this.allowCommandsButton.buttonText = this.allowCommandsButton.buttonText + I18n.format(decodeString(new char[] {}, "", 0x98));
        }
        else
        {
        	this.allowCommandsButton.buttonText = this.allowCommandsButton.buttonText + I18n.format(decodeString(new char[] {}, "", 0xBF));
        }
    }

    /**
     * Static, so it can be used without a screen instance. The first argument to replaceAll is a
     * regular expression, not a literal.
     */
    public static String findUniqueFolderName(ResourceManager saveFormat, String folderName)
    {
        folderName = folderName.replaceAll(decodeString(new char[] {}, "", 0xBB), decodeString(new char[] {}, "", 0xDD));
        String[] names;
		
		int length = (names = reservedNames).length;
		
		// The loop keeps going after a match, so the wrapped name is still compared against the
		// remaining entries.
		for (int i = 0; i < length; i++) {
			String s1 = names[i];
			if (folderName.equalsIgnoreCase(s1))
			{
			    folderName = decodeString(new char[] {}, "", 0xDD) + folderName + decodeString(new char[] {}, "", 0xDD);
			}

		}

        // Extend the name until no existing save uses it
        while (saveFormat.getWorldInfo(folderName) != null)
        {
            // Each pass appends the suffix once more. If "World" and "World" plus the suffix both
            // exist, the result carries the suffix twice. The loop ends only once getWorldInfo
            // returns null.
            folderName = folderName + decodeString(new char[] {}, "", 0x8F);
        }

        return folderName;
    }

    @Override
	public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Dispatches on button id. Disabled buttons are ignored, which is how the create button,
     * disabled by keyTyped while the name is empty, blocks creation even when Enter is pressed.
     */
    @Override
	protected void actionPerformed(GuiButton button) throws IOException
    {
        if (button.enabled)
        {
            if (button.id == 1)
            {
                this.mc.displayGuiScreen(parentScreen);
            }
            else if (button.id == 0)
            {
                // The screen is closed before the launch; the alreadyGenerated check after it
                // still stops a second launch.
                this.mc.displayGuiScreen((ChatOverlayScreen)null);

                if (this.alreadyGenerated)
                {
                    return;
                }

                this.alreadyGenerated = true;
                // Seed rules: a random long by default; a parsed non-zero number replaces it; "0"
                // keeps the random one; text that is not a long uses String.hashCode widened to
                // long. For example, "12345" gives 12345, and "abc" gives 97*961+98*31+99 = 96354.
                // Numbers outside the long range also fall through to hashCode.
                long i = (new Random()).nextLong();
                String s = this.worldSeedField.getText();

                if (!StringUtils.isEmpty(s))
                {
                    try
                    {
                        long j = Long.parseLong(s);

                        if (j != 0L)
                        {
                            i = j;
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        i = s.hashCode();
                    }
                }

                WorldSettings.GameType worldsettings$enumgametype = WorldSettings.GameType.getByName(this.gameMode);
                WorldSettings worldsettings = new WorldSettings(i, worldsettings$enumgametype, this.generateStructures, this.hardcoreMode, Variant.registry[worldTypeIndex]);
                worldsettings.setGeneratorOptions(generatorOptions);

                // Hardcore mode suppresses the bonus chest and commands whatever their flags say.
                if (this.bonusChest && !this.hardcoreMode)
                {
                    worldsettings.enableBonusChest();
                }

                if (this.allowCommands && !this.hardcoreMode)
                {
                    worldsettings.enableCommands();
                }

                // Uses the folder name computed on the last key press, and the trimmed field text
                // as the display name.
                this.mc.launchIntegratedServer(this.saveDirName, this.worldNameField.getText().trim(), worldsettings);
            }
            else if (button.id == 3)
            {
                this.toggleMoreOptions();
            }
            else if (button.id == 2)
            {
                // Three-way cycle. The default mode moves to the mode that
                // recreateFromExistingWorld uses for hardcore worlds, turning hardcoreMode on and
                // disabling the commands and bonus buttons. That mode moves to a third mode with
                // commands on and the buttons enabled again. Any other value returns to the
                // default with hardcore off. allowCommands changes only while the user has not
                // pressed button 6.
                if (this.gameMode.equals(decodeString(new char[] {}, "", 0xCF)))
                {
                    if (!this.allowCommandsToggled)
                    {
                        this.allowCommands = false;
                    }

                    this.hardcoreMode = false;
                    this.gameMode = decodeString(new char[] {}, "", 0xB0);
                    this.hardcoreMode = true;
                    this.allowCommandsButton.enabled = false;
                    this.bonusChestButton.enabled = false;
                    this.updateButtonLabels();
                }
                else if (this.gameMode.equals(decodeString(new char[] {}, "", 0xB0)))
                {
                    if (!this.allowCommandsToggled)
                    {
                        this.allowCommands = true;
                    }

                    this.hardcoreMode = false;
                    this.gameMode = decodeString(new char[] {}, "", 0xA3);
                    this.updateButtonLabels();
                    this.hardcoreMode = false;
                    this.allowCommandsButton.enabled = true;
                    this.bonusChestButton.enabled = true;
                } else
                {
                    if (!this.allowCommandsToggled)
                    {
                        this.allowCommands = false;
                    }
                    this.gameMode = decodeString(new char[] {}, "", 0xCF);
                    this.updateButtonLabels();
                    this.allowCommandsButton.enabled = true;
                    this.bonusChestButton.enabled = true;
                    this.hardcoreMode = false;
                }

                // Refreshes the labels once more after whichever branch ran.
                this.updateButtonLabels();
            }
            else if (button.id == 4)
            {
                this.generateStructures = !this.generateStructures;
                this.updateButtonLabels();
            }
            else if (button.id == 7)
            {
                this.bonusChest = !this.bonusChest;
                this.updateButtonLabels();
            }
            else
            {
                if (button.id == 5)
                {
                    // Advances with wraparound, then skips entries that isWorldTypeAvailable
                    // rejects. With a registry of length 4, index 3 becomes 0, and becomes 1 if
                    // entry 0 is unavailable. At least one entry must be available, or this loop
                    // never ends.
                    ++this.worldTypeIndex;

                    if (this.worldTypeIndex >= Variant.registry.length)
                    {
                        this.worldTypeIndex = 0;
                    }

                    while (!this.isWorldTypeAvailable())
                    {
                        ++this.worldTypeIndex;

                        if (this.worldTypeIndex >= Variant.registry.length)
                        {
                            this.worldTypeIndex = 0;
                        }
                    }

                    // Generator options belong to the previous type, so they are dropped.
                    this.generatorOptions = "";
                    this.updateButtonLabels();
                    // Re-applies visibility, because DEBUG, FLAT and CUSTOMIZED each change which
                    // buttons show and DEBUG changes the game mode.
                    this.setMoreOptionsVisible(this.moreOptions);
                    return;
                }

                if (button.id == 6)
                {
                    // Records that the user chose the commands setting, so later game-mode cycling
                    // leaves it alone.
                    this.allowCommandsToggled = true;
                    this.allowCommands = !this.allowCommands;
                    this.updateButtonLabels();
                }
                else if (button.id == 8)
                {
                    // FLAT opens the flat-world editor and any other type opens the general
                    // customiser; both receive this screen and the current generatorOptions.
                    if (Variant.registry[worldTypeIndex] == Variant.FLAT)
                    {
                        this.mc.displayGuiScreen(new CreateFlatWorldScreen(this, this.generatorOptions));
                    }
                    else
                    {
                        this.mc.displayGuiScreen(new CustomizeWorldScreen(this, this.generatorOptions));
                    }
                }
            }
        }
    }

    /**
     * An entry is available if it is non-null and enabled; DEBUG also requires Shift to be held
     * during the click.
     */
    private boolean isWorldTypeAvailable()
    {
        Variant worldtype = Variant.registry[worldTypeIndex];
        return worldtype != null && worldtype.isEnabled() ? (worldtype == Variant.DEBUG ? this.isShiftKeyDown() : true) : false;
    }

    private void toggleMoreOptions()
    {
        this.setMoreOptionsVisible(!this.moreOptions);
    }

    /**
     * For DEBUG, stores the user's game mode once, forces a fixed mode, disables the game mode
     * button and hides every option except the world type button. For other types, restores the
     * stored mode and shows the option buttons on the options page. Structures are hidden for
     * CUSTOMIZED, and the customise button shows only for FLAT or CUSTOMIZED.
     */
    private void setMoreOptionsVisible(boolean visible)
    {
        this.moreOptions = visible;

        if (Variant.registry[worldTypeIndex] == Variant.DEBUG)
        {
            this.gameModeButton.visible = !this.moreOptions;
            this.gameModeButton.enabled = false;

            // The null check keeps the first stored mode when this runs repeatedly, so the forced
            // mode never replaces the user's choice.
            if (this.savedGameMode == null)
            {
                this.savedGameMode = this.gameMode;
            }

            this.gameMode = decodeString(new char[] {}, "", 0xD5);
            this.generateStructuresButton.visible = false;
            this.bonusChestButton.visible = false;
            this.worldTypeButton.visible = this.moreOptions;
            this.allowCommandsButton.visible = false;
            this.customizeTypeButton.visible = false;
        }
        else
        {
            this.gameModeButton.visible = !this.moreOptions;
            this.gameModeButton.enabled = true;

            if (this.savedGameMode != null)
            {
                this.gameMode = this.savedGameMode;
                this.savedGameMode = null;
            }

            this.generateStructuresButton.visible = this.moreOptions && Variant.registry[worldTypeIndex] != Variant.CUSTOMIZED;
            this.bonusChestButton.visible = this.moreOptions;
            this.worldTypeButton.visible = this.moreOptions;
            this.allowCommandsButton.visible = this.moreOptions;
            this.customizeTypeButton.visible = this.moreOptions && (Variant.registry[worldTypeIndex] == Variant.FLAT || Variant.registry[worldTypeIndex] == Variant.CUSTOMIZED);
        }

        // Runs after gameMode may have changed, so the game mode label and descriptions match it.
        this.updateButtonLabels();

        if (this.moreOptions)
        {
        	this.moreOptionsButton.buttonText = I18n.format(decodeString(new char[] {}, "", 0xA6));
        }
        else
        {
        	this.moreOptionsButton.buttonText = I18n.format(decodeString(new char[] {}, "", 0x8A));
        }
    }

    /**
     * Sends the key only to the field of the current page and copies its text into worldName or
     * worldSeed, so the next initGui can restore it.
     */
    @Override
	protected void keyTyped(char typedChar, int keyCode) throws IOException
    {
        if (this.worldNameField.isFocused() && !this.moreOptions)
        {
            this.worldNameField.textboxKeyTyped(typedChar, keyCode);
            this.worldName = this.worldNameField.getText();
        }
        else if (this.worldSeedField.isFocused() && this.moreOptions)
        {
            this.worldSeedField.textboxKeyTyped(typedChar, keyCode);
            this.worldSeed = this.worldSeedField.getText();
        }

        // Enter or numpad enter presses the create button
        if (keyCode == 28 || keyCode == 156)
        {
            this.actionPerformed(this.buttonList.get(0));
        }

        // Checks the untrimmed length, so a name made only of spaces enables create while the
        // folder name falls back to the default. The folder name is recomputed on every key,
        // including keys typed on the seed page.
        this.buttonList.get(0).enabled = this.worldNameField.getText().length() > 0;
        this.updateFolderName();
    }

    /**
     * super handles button clicks; only the current page's field gets the click, so focus can only
     * move within that page.
     */
    @Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);

        if (this.moreOptions)
        {
            this.worldSeedField.mouseClicked(mouseX, mouseY, mouseButton);
        }
        else
        {
            this.worldNameField.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    /**
     * The options page draws the seed field and, for hidden world types, the type's full name
     * wrapped under the world type button. The name page shows saveDirName, so the user sees the
     * folder that will be created. super.drawScreen runs last so the buttons are drawn over the
     * text.
     */
    @Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, I18n.format(decodeString(new char[] {}, "", 0xAB)), this.width / 2, 20, -1);

        if (this.moreOptions)
        {
            this.drawString(this.fontRenderer, I18n.format(decodeString(new char[] {}, "", 0x93)), this.width / 2 - 100, 47, -6250336);
            this.drawString(this.fontRenderer, I18n.format(decodeString(new char[] {}, "", 0x7D)), this.width / 2 - 100, 85, -6250336);

            if (this.generateStructuresButton.visible)
            {
                this.drawString(this.fontRenderer, I18n.format(decodeString(new char[] {}, "", 0xEE)), this.width / 2 - 150, 122, -6250336);
            }

            if (this.allowCommandsButton.visible)
            {
                this.drawString(this.fontRenderer, I18n.format(decodeString(new char[] {}, "", 0x7D)), this.width / 2 - 150, 172, -6250336);
            }

            this.worldSeedField.drawTextBox();

            if (Variant.registry[worldTypeIndex].isHidden())
            {
                this.fontRenderer.drawSplitString(I18n.format(Variant.registry[worldTypeIndex].getFullName()), this.worldTypeButton.xPosition + 2, this.worldTypeButton.yPosition + 22, this.worldTypeButton.getButtonWidth(), 10526880);
            }
        }
        else
        {
        	this.drawString(this.fontRenderer, I18n.format(decodeString(new char[] {}, "", 0x81)), this.width / 2 - 100, 47, -6250336);
        	this.drawString(this.fontRenderer, I18n.format(decodeString(new char[] {}, "", 0xD3)) + decodeString(new char[] {}, "", 0xC7) + this.saveDirName, this.width / 2 - 100, 85, -6250336);
            this.worldNameField.drawTextBox();
            this.drawString(this.fontRenderer, this.gameModeDescriptionLine1, this.width / 2 - 100, 137, -6250336);
            this.drawString(this.fontRenderer, this.gameModeDescriptionLine2, this.width / 2 - 100, 149, -6250336);
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * Copies the settings of an existing world into the state fields; it must run before initGui,
     * which loads worldName and worldSeed into the text fields. If none of the three mode checks
     * match, gameMode keeps its previous value.
     */
    public void recreateFromExistingWorld(WorldData worldInfo)
    {
    	this.worldName = I18n.format(decodeString(new char[] {}, "", 0xBA), worldInfo.getLevelName());
    	// Gives the seed as a decimal string, the same as String.valueOf alone.
    	this.worldSeed = new StringBuilder(String.valueOf(worldInfo.getSeed())).toString();
        // The game type's index is used as the registry index, so it must fall inside
        // Variant.registry.
        this.worldTypeIndex = worldInfo.getGameType().getIndex();
        this.generatorOptions = worldInfo.getGeneratorSettings();
        this.generateStructures = worldInfo.isMapFeatures();
        this.allowCommands = worldInfo.isAllowCommands();

        if (worldInfo.isHardcore())
        {
            this.gameMode = decodeString(new char[] {}, "", 0xB0);
        }
        else if (worldInfo.getExtraData().isSurvivalMode())
        {
            this.gameMode = decodeString(new char[] {}, "", 0xCF);
        }
        else if (worldInfo.getExtraData().isCreativeMode())
        {
            this.gameMode = decodeString(new char[] {}, "", 0xA3);
        }
    }
    
    // Shifts each char by the given amount minus the matching key char
    private static String decodeString(char[] chars, String key, int shift) {
		// Writes into the passed array in place and returns a new String built from it. The key
		// index wraps with modulo, so the key must be non-empty whenever chars is non-empty, or
		// the % throws ArithmeticException. For example, chars {'d'}, key "a" and shift 16 give
		// 100 + 16 - 97 = 19.
		int keyIndex = 0;
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
			keyIndex += 1;
		}
		return new String(chars);
    }
	}
