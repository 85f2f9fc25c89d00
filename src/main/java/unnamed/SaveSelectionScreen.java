/*
 * Lists the saved worlds, lets the player pick one and then play, delete, edit or open other
 * screens for it, drawn as a scrolling list with a button row below. initGui loads and sorts the
 * entries, fills the localized labels and builds the inner SaveList and the buttons. SaveList and
 * the buttons share selectedIndex: a click in the list sets it and enables the selection buttons,
 * and actionPerformed acts on that index. Deletion goes through a ConfirmScreen whose answer comes
 * back through confirmResult, which deletes, reloads the list and shows this screen again.
 */
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SaveSelectionScreen extends ChatOverlayScreen implements ConfirmCallback
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Pattern and locale come from the no-argument SimpleDateFormat constructor; drawSlot uses it
     * to turn each save's last-played millisecond timestamp into text.
     */
    private final DateFormat dateFormat = new SimpleDateFormat();
    protected ChatOverlayScreen parentScreen;
    protected String title = decryptString(new char[] {}, "", 158);
    /**
     * Set on the first tryLoadSave call so that later calls never launch a world.
     */
    private boolean checkedOnce;
    /**
     * Index into saves, or -1 when nothing is selected; loadSaves resets it to -1.
     */
    private int selectedIndex;
    private List<SaveSlotInfo> saves;
    private SaveList saveList;
    private String defaultWorldName;
    private String conversionText;
    /**
     * Indexed by GameType.getID(), so every ID used must fall in 0..3 or the array access throws.
     */
    private String[] gameModeNames = new String[4];
    /**
     * Set only while the delete confirmation is open, so confirmResult ignores answers it did not
     * ask for.
     */
    private boolean awaitingConfirm;
    private GuiButton deleteButton;
    private GuiButton playButton;
    private GuiButton recreateButton;
    private GuiButton editButton;

    public SaveSelectionScreen(ChatOverlayScreen parentScreenIn)
    {
        this.parentScreen = parentScreenIn;
    }

    @Override
    public void initGui()
    {
        this.title = I18n.format(decryptString(new char[] {}, "", 217));

        // On failure this shows a message screen and returns before the labels, the list and the
        // buttons are built.
        try
        {
            this.loadSaves();
        }
        catch (ResourceException exception)
        {
            logger.error(decryptString(new char[] {}, "", 127), exception);
            this.mc.displayGuiScreen(new MessageScreen(decryptString(new char[] {}, "", 157), exception.getMessage()));
            return;
        }

        this.defaultWorldName = I18n.format(decryptString(new char[] {}, "", 236));
        this.conversionText = I18n.format(decryptString(new char[] {}, "", 166));
        this.gameModeNames[WorldSettings.GameType.SURVIVAL.getID()] = I18n.format(decryptString(new char[] {}, "", 197));
        this.gameModeNames[WorldSettings.GameType.CREATIVE.getID()] = I18n.format(decryptString(new char[] {}, "", 181));
        this.gameModeNames[WorldSettings.GameType.ADVENTURE.getID()] = I18n.format(decryptString(new char[] {}, "", 188));
        this.gameModeNames[WorldSettings.GameType.SPECTATOR.getID()] = I18n.format(decryptString(new char[] {}, "", 196));
        this.saveList = new SaveList(this.mc);
        // Ids 4 and 5 go to the list's scroll buttons; actionPerformed forwards any id it does not
        // handle itself, including these, to saveList.
        this.saveList.registerScrollButtons(4, 5);
        this.initButtons();
    }

    /**
     * Handles mouse input.
     */
    @Override
    public void handleMouseInput() throws IOException
    {
        super.handleMouseInput();
        this.saveList.handleMouseInput();
    }

    private void loadSaves() throws ResourceException
    {
        ResourceManager resourceManager = this.mc.getResourceManager();
        this.saves = resourceManager.listEntries();
        // Sorting uses SaveSlotInfo's natural ordering, so list indexes, file names and display
        // names all refer to this sorted order.
        Collections.sort(this.saves);
        this.selectedIndex = -1;
    }

    protected String getFileName(int index)
    {
        return this.saves.get(index).getFileName();
    }

    protected String getDisplayName(int index)
    {
        String s = this.saves.get(index).getDisplayName();

        if (StringUtils.isEmpty(s))
        {
            // An empty name falls back to the default world label, a separator and a 1-based
            // position, so index 0 ends in 1.
            s = I18n.format(decryptString(new char[] {}, "", 236)) + decryptString(new char[] {}, "", 146) + (index + 1);
        }

        return s;
    }

    public void initButtons()
    {
        // Buttons are centred on width / 2; with width 400 the top row starts at x 46 and 204, and
        // the 72-wide bottom buttons start at 46, 124, 204 and 282, leaving 6-pixel gaps.
        this.buttonList.add(this.playButton = new GuiButton(1, this.width / 2 - 154, this.height - 52, 150, 20, I18n.format(decryptString(new char[] {}, "", 155))));
        this.buttonList.add(new GuiButton(3, this.width / 2 + 4, this.height - 52, 150, 20, I18n.format(decryptString(new char[] {}, "", 137))));
        this.buttonList.add(this.recreateButton = new GuiButton(6, this.width / 2 - 154, this.height - 28, 72, 20, I18n.format(decryptString(new char[] {}, "", 160))));
        this.buttonList.add(this.deleteButton = new GuiButton(2, this.width / 2 - 76, this.height - 28, 72, 20, I18n.format(decryptString(new char[] {}, "", 156))));
        this.buttonList.add(this.editButton = new GuiButton(7, this.width / 2 + 4, this.height - 28, 72, 20, I18n.format(decryptString(new char[] {}, "", 133))));
        this.buttonList.add(new GuiButton(0, this.width / 2 + 82, this.height - 28, 72, 20, I18n.format(decryptString(new char[] {}, "", 215))));
        // Play, delete, recreate and edit need a selection, so they stay off until elementClicked
        // enables them.
        this.playButton.enabled = false;
        this.deleteButton.enabled = false;
        this.recreateButton.enabled = false;
        this.editButton.enabled = false;
    }

    @Override
    protected void actionPerformed(GuiButton button) throws IOException
    {
        // Disabled buttons are ignored, which keeps the index-based actions from running while
        // selectedIndex is -1.
        if (button.enabled)
        {
            if (button.id == 2)
            {
                String s2 = this.getDisplayName(this.selectedIndex);

                if (s2 != null)
                {
                    // Set before the confirm screen opens so its callback is accepted; the
                    // selected index is passed as the id and comes back to confirmResult.
                    this.awaitingConfirm = true;
                    ConfirmScreen guiyesno = createConfirmScreen(this, s2, this.selectedIndex);
                    this.mc.displayGuiScreen(guiyesno);
                }
            }
            else if (button.id == 1)
            {
                this.tryLoadSave(this.selectedIndex);
            }
            else if (button.id == 3)
            {
                this.mc.displayGuiScreen(new GuiCreateWorld(this));
            }
            else if (button.id == 6)
            {
                this.mc.displayGuiScreen(new WorldRenameScreen(this, this.getFileName(this.selectedIndex)));
            }
            else if (button.id == 0)
            {
                this.mc.displayGuiScreen(this.parentScreen);
            }
            else if (button.id == 7)
            {
                GuiCreateWorld createWorldScreen = new GuiCreateWorld(this);
                // The save is opened only to read its root data and is flushed at once, before
                // that data seeds a new GuiCreateWorld.
                ResourceCache resourceCache = this.mc.getResourceManager().getSaveLoader(this.getFileName(this.selectedIndex), false);
                WorldData worldData = resourceCache.getRoot();
                resourceCache.flush();
                createWorldScreen.recreateFromExistingWorld(worldData);
                this.mc.displayGuiScreen(createWorldScreen);
            }
            else
            {
                this.saveList.actionPerformed(button);
            }
        }
    }

    public void tryLoadSave(int index)
    {
        // The screen is closed before the checks, so a call that launches nothing still leaves no
        // screen shown.
        this.mc.displayGuiScreen((ChatOverlayScreen)null);

        if (!this.checkedOnce)
        {
            this.checkedOnce = true;
            String s = this.getFileName(index);

            // A missing file or display name is replaced by a fixed prefix plus the index.
            if (s == null)
            {
                s = decryptString(new char[] {}, "", 143) + index;
            }

            String s1 = this.getDisplayName(index);

            if (s1 == null)
            {
                s1 = decryptString(new char[] {}, "", 143) + index;
            }

            ResourceManager resourceManager = this.mc.getResourceManager();

            // The integrated server starts only when the file name is an existing directory in the
            // resource manager.
            if (resourceManager.isDirectory(s))
            {
                this.mc.launchIntegratedServer(s, s1, null);
            }
        }
    }

    @Override
    public void confirmResult(boolean result, int id)
    {
        if (this.awaitingConfirm)
        {
            this.awaitingConfirm = false;

            // Cancelling skips the deletion, yet the screen is still shown again below.
            if (result)
            {
                ResourceManager resourceManager = this.mc.getResourceManager();
                // The cache is flushed before the world is deleted, and the list is reloaded
                // afterwards so it no longer holds the deleted entry.
                resourceManager.flushCache();
                resourceManager.deleteWorld(this.getFileName(id));

                try
                {
                    // Reloading also resets selectedIndex to -1; a failure here is only logged,
                    // leaving the old list in place.
                    this.loadSaves();
                }
                catch (ResourceException resourceexception)
                {
                    logger.error(decryptString(new char[] {}, "", 127), resourceexception);
                }
            }

            this.mc.displayGuiScreen(this);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.saveList.drawScreen(mouseX, mouseY, partialTicks);
        // The list is drawn first so the title at y 20 and the buttons drawn by super appear on
        // top of it; 16777215 is white, 0xFFFFFF.
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * Builds the delete confirmation: a localized title, a message with the world name between two
     * decrypted pieces, and confirm and cancel labels; id is returned to the callback's
     * confirmResult.
     */
    public static ConfirmScreen createConfirmScreen(ConfirmCallback callback, String worldName, int id)
    {
        String s = I18n.format(decryptString(new char[] {}, "", 145));
        String s1 = decryptString(new char[] {}, "", 154) + worldName + decryptString(new char[] {}, "", 239) + I18n.format(decryptString(new char[] {}, "", 200));
        String s2 = I18n.format(decryptString(new char[] {}, "", 131));
        String s3 = I18n.format(decryptString(new char[] {}, "", 215));
        return new ConfirmScreen(callback, s, s1, s2, s3, id);
    }

    /**
     * Adds to each character of the array the difference between addTotal and the password
     * character at the same position, cycling through the password, and returns the result as a
     * new String.
     */
    private static String decryptString(char[] characters, String password, int addTotal){
        for (int i=0, j=0; i < characters.length; i++, j++) {
            characters[i] += (char)(addTotal - password.charAt(j % password.length()));
        }
        return new String(characters);
    }

    class SaveList extends GuiSlot
    {
        public SaveList(GameClient mc)
        {
            // The list runs from y 32 to 64 pixels above the bottom edge, with 36-pixel rows.
            super(mc, SaveSelectionScreen.this.width, SaveSelectionScreen.this.height, 32, SaveSelectionScreen.this.height - 64, 36);
        }

        @Override
        protected int getSize()
        {
            return SaveSelectionScreen.this.saves.size();
        }

        @Override
        protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY)
        {
            SaveSelectionScreen.this.selectedIndex = slotIndex;
            // Any index outside 0..size-1 counts as no selection; for example, slot 3 with two
            // saves disables all four selection buttons.
            boolean flag = SaveSelectionScreen.this.selectedIndex >= 0 && SaveSelectionScreen.this.selectedIndex < this.getSize();
            GuiButton playButton = SaveSelectionScreen.this.playButton;
            SaveSelectionScreen.this.deleteButton.enabled = flag;
            SaveSelectionScreen.this.recreateButton.enabled = flag;
            SaveSelectionScreen.this.editButton.enabled = flag;
            playButton.enabled = flag;

            // A double click on a valid row loads that world directly, without pressing Play.
            if (isDoubleClick && flag)
            {
                SaveSelectionScreen.this.tryLoadSave(slotIndex);
            }
        }

        @Override
        protected boolean isSelected(int slotIndex)
        {
            return slotIndex == SaveSelectionScreen.this.selectedIndex;
        }

        @Override
        protected int getContentHeight()
        {
            // Must agree with the 36-pixel row height given to the constructor; five saves give
            // 180 pixels.
            return SaveSelectionScreen.this.saves.size() * 36;
        }

        @Override
        protected void drawBackground()
        {
            SaveSelectionScreen.this.drawDefaultBackground();
        }

        @Override
        protected void drawSlot(int entryID, int x, int y, int slotHeight, int mouseXIn, int mouseYIn)
        {
            SaveSlotInfo saveInfo = SaveSelectionScreen.this.saves.get(entryID);
            String displayName = saveInfo.getDisplayName();

            if (StringUtils.isEmpty(displayName))
            {
                // Uses the label cached in initGui with a 1-based position, so row 0 shows as 1.
                displayName = SaveSelectionScreen.this.defaultWorldName + decryptString(new char[] {}, "", 148) + (entryID + 1);
            }

            String fileInfo = saveInfo.getFileName();
            // The second line is the file name, a separator, the formatted last-played date and a
            // closing piece.
            fileInfo = fileInfo + decryptString(new char[] {}, "", 131) + SaveSelectionScreen.this.dateFormat.format(new Date(saveInfo.getLastTimePlayed()));
            fileInfo = fileInfo + decryptString(new char[] {}, "", 154);
            String modeText = "";

            if (saveInfo.isRequiresConversion())
            {
                // Worlds needing conversion show only the conversion label, and the game mode,
                // hardcore and cheats details are skipped.
                modeText = SaveSelectionScreen.this.conversionText + decryptString(new char[] {}, "", 148) + modeText;
            }
            else
            {
                modeText = SaveSelectionScreen.this.gameModeNames[saveInfo.getGameType().getID()];

                if (saveInfo.isHardcore())
                {
                    // Hardcore replaces the game mode name with a gray label reset after it,
                    // rather than adding to it.
                    modeText = TextFormatting.GRAY + I18n.format(decryptString(new char[] {}, "", 204)) + TextFormatting.RESET;
                }

                if (saveInfo.isCheatsEnabled())
                {
                    modeText = modeText + decryptString(new char[] {}, "", 207) + I18n.format(decryptString(new char[] {}, "", 133));
                }
            }

            // Three lines per row at y+1, y+12 and y+22: the name in white, then file information
            // and mode in gray, 8421504 being 0x808080.
            SaveSelectionScreen.this.drawString(SaveSelectionScreen.this.fontRenderer, displayName, x + 2, y + 1, 16777215);
            SaveSelectionScreen.this.drawString(SaveSelectionScreen.this.fontRenderer, fileInfo, x + 2, y + 12, 8421504);
            SaveSelectionScreen.this.drawString(SaveSelectionScreen.this.fontRenderer, modeText, x + 2, y + 12 + 10, 8421504);
        }

        /**
         * Same character arithmetic as the outer decryptString; inside SaveList, calls by simple
         * name resolve to this copy.
         */
        private String decryptString(char[] characters, String password, int addTotal){
            for (int i=0, j=0; i < characters.length; i++, j++) {
                characters[i] += (char)(addTotal - password.charAt(j % password.length()));
            }
            return new String(characters);
        }
    }
}
