/*
 * Shows the player's statistics as four switchable scrolling lists: general counters, blocks,
 * items, and per-entity kill and spawn counts. initGui puts the screen into a loading state and
 * queues a request through the net handler, and while loading, drawScreen shows only a message and
 * a rotating entry from the strings table. When initialize runs while loading, it builds the lists
 * from the StatsManager's current values, adds the buttons, selects the general list and ends
 * loading. After that the bottom tab buttons swap selectedList, which receives mouse input and is
 * drawn each frame. The block and item lists share StatsListBase, where header clicks cycle a
 * column's sort order and resort the rows.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class StatsScreen extends ChatOverlayScreen implements StringTable
{
    /**
     * Screen shown again when the button with id 0 is pressed.
     */
    protected ChatOverlayScreen parentScreen;
    protected String statusText = decipher(new char[] { }, "", 149);
    /**
     * The four lists stay null until initLists runs, so nothing may read them while loading is
     * true.
     */
    private GeneralStatsList generalStats;
    private BlockStatsList blockStats;
    private ItemStatsList itemStats;
    private EntityEggStatsList entityEggStats;
    private StatsManager statsManager;
    /**
     * List that receives mouse input and is drawn; null until initialize picks the general list,
     * and drawScreen only reads it once loading is false.
     */
    private GuiSlot selectedList;
    /**
     * True from construction and from every initGui until initialize builds the lists; it also
     * decides whether the game pauses.
     */
    private boolean loading = true;


    /**
     * Only stores the parent and the manager; the lists are built later in initialize, because
     * their constructors read the screen's size and the manager's current values.
     */
    public StatsScreen(ChatOverlayScreen parent, StatsManager manager)
    {
        this.parentScreen = parent;
        this.statsManager = manager;
    }

    @Override
    public void initGui()
    {
        // Every call resets the title, re-enters the loading state and sends a new request, so the
        // lists are rebuilt the next time initialize runs.
        this.statusText = I18n.format(decipher(new char[]{}, "", 213));
        this.loading = true;
        // Queues a ButtonKind packet built from the value of ButtonKind.DEFAULT on the
        // connection's send queue.
        this.mc.getNetHandler().addToSendQueue(new ButtonKind(ButtonKind.DEFAULT.value));
    }

    /**
     * Handles mouse input.
     */
    @Override
    public void handleMouseInput() throws IOException
    {
        // Buttons are handled by the superclass first; the list only gets the event when one is
        // selected, which is not the case before initialize.
        super.handleMouseInput();

        if (this.selectedList != null)
        {
            this.selectedList.handleMouseInput();
        }
    }

    /**
     * Gives each list the same scroll button ids, 1 and 1. Each constructor reads the screen's
     * width and height and filters by current stat values, so this runs after those are set.
     */
    public void initLists()
    {
        this.generalStats = new GeneralStatsList(this.mc);
        this.generalStats.registerScrollButtons(1, 1);
        this.blockStats = new BlockStatsList(this.mc);
        this.blockStats.registerScrollButtons(1, 1);
        this.itemStats = new ItemStatsList(this.mc);
        this.itemStats.registerScrollButtons(1, 1);
        this.entityEggStats = new EntityEggStatsList(this.mc);
        this.entityEggStats.registerScrollButtons(1, 1);
    }

    /**
     * Places a 150-wide Done button (id 0) 28 pixels above the bottom, and a row of four 80-wide
     * tabs 52 above the bottom: general (1), items (2), blocks (3) and entities (4). For example,
     * with width 320, the tabs start at x 0, 80, 160 and 240, and Done starts at 164.
     */
    public void createButtons()
    {
        this.buttonList.add(new GuiButton(0, this.width / 2 + 4, this.height - 28, 150, 20, I18n.format(decipher(new char[] { }, "", 123))));
        this.buttonList.add(new GuiButton(1, this.width / 2 - 160, this.height - 52, 80, 20, I18n.format(decipher(new char[] { }, "", 141))));
        GuiButton guibutton = new GuiButton(2, this.width / 2 - 80, this.height - 52, 80, 20, I18n.format(decipher(new char[] { }, "", 153)));
        this.buttonList.add(guibutton);
        GuiButton guibutton1 = new GuiButton(3, this.width / 2, this.height - 52, 80, 20, I18n.format(decipher(new char[] { }, "", 184)));
        this.buttonList.add(guibutton1);
        GuiButton guibutton2 = new GuiButton(4, this.width / 2 + 80, this.height - 52, 80, 20, I18n.format(decipher(new char[] { }, "", 124)));
        this.buttonList.add(guibutton2);

        // Reads list sizes, so initLists must already have run. A tab whose list has no rows is
        // disabled, and actionPerformed ignores disabled buttons, so an empty list can never be
        // selected.
        if (this.itemStats.getSize() == 0)
        {
            guibutton.enabled = false;
        }

        if (this.blockStats.getSize() == 0)
        {
            guibutton1.enabled = false;
        }

        if (this.entityEggStats.getSize() == 0)
        {
            guibutton2.enabled = false;
        }
    }

    @Override
    protected void actionPerformed(GuiButton button) throws IOException
    {
        // Disabled buttons do nothing, which is what keeps the empty-list tabs inert.
        if (button.enabled)
        {
            if (button.id == 0)
            {
                this.mc.displayGuiScreen(this.parentScreen);
            }
            else if (button.id == 1)
            {
                this.selectedList = this.generalStats;
            }
            else if (button.id == 3)
            {
                this.selectedList = this.blockStats;
            }
            else if (button.id == 2)
            {
                this.selectedList = this.itemStats;
            }
            else if (button.id == 4)
            {
                this.selectedList = this.entityEggStats;
            }
            else
            {
                // Any id other than 0 to 4 is passed on to the currently selected list.
                this.selectedList.actionPerformed(button);
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        if (this.loading)
        {
            // While waiting, no list exists yet, so only the background and two white (0xFFFFFF)
            // lines are drawn.
            this.drawDefaultBackground();
            this.drawCenteredString(this.fontRenderer, I18n.format(decipher(new char[]{}, "", 137)), this.width / 2, this.height / 2, 16777215);
            // Picks an entry from strings that advances every 150 units of
            // GameClient.getSystemTime and wraps. For example, a time of 1000 gives 1000 / 150 =
            // 6, then 6 modulo the table length.
            this.drawCenteredString(this.fontRenderer, strings[(int)(GameClient.getSystemTime() / 150L % strings.length)], this.width / 2, this.height / 2 + this.fontRenderer.FONT_HEIGHT * 2, 16777215);
        }
        else
        {
            // The list is drawn first, then the title and, through super, the buttons, so the
            // latter sit on top of it.
            this.selectedList.drawScreen(mouseX, mouseY, partialTicks);
            this.drawCenteredString(this.fontRenderer, this.statusText, this.width / 2, 20, 16777215);
            super.drawScreen(mouseX, mouseY, partialTicks);
        }
    }

    @Override
    public void initialize()
    {
        // The loading guard makes repeated calls harmless until initGui sets loading again.
        if (this.loading)
        {
            // Order matters: createButtons reads list sizes, and selectedList is set before
            // loading is cleared, so drawScreen never draws a null list.
            this.initLists();
            this.createButtons();
            this.selectedList = this.generalStats;
            this.loading = false;
        }
    }

    @Override
    public boolean doesGuiPauseGame()
    {
        // The game is paused only once the statistics are shown, not while waiting for them.
        return !this.loading;
    }

    /**
     * Draws the 18-pixel slot frame one pixel in and the item two pixels in. The push and pop keep
     * the view transform set for item rendering from leaking into later drawing.
     */
    private void drawItemSlot(int x, int y, Item itemIn)
    {
        this.drawSlotBackground(x + 1, y + 1);
        GlStateManager.pushMatrix();
        LightingShader.applyViewTransform();
        this.itemRenderer.renderItemIntoGUI(new AdventureBlockData(itemIn, 1, 0), x + 2, y + 2);
        LightingShader.disableLighting();
        GlStateManager.popMatrix();
    }

    private void drawSlotBackground(int x, int y)
    {
        this.drawSlotIcon(x, y, 0, 0);
    }

    /**
     * Draws an 18 by 18 quad from the secondaryStyle texture, whose top-left source pixel is (u,
     * v). Texture coordinates are pixels times 1/128 (0.0078125), which maps the texture as 128
     * pixels across. For example, u = 18 and v = 18 sample 0.140625 to 0.28125 on both axes. The
     * vertices go bottom-left, bottom-right, top-right, top-left.
     */
    private void drawSlotIcon(int x, int y, int u, int v)
    {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().bindTexture(secondaryStyle);
        float f = 0.0078125F;
        float f1 = 0.0078125F;
        int i = 18;
        int j = 18;
        WorldRenderBuffers tessellator = WorldRenderBuffers.getInstance();
        WorldRenderer2 worldrenderer = tessellator.getBuffer();
        worldrenderer.begin(GL11.GL_QUADS, DispatchTable.positionTex);
        worldrenderer.pos((double)(x + 0), (double)(y + 18), (double)this.zLevel).tex((u + 0) * 0.0078125F, (v + 18) * 0.0078125F).endVertex();
        worldrenderer.pos((double)(x + 18), (double)(y + 18), (double)this.zLevel).tex((u + 18) * 0.0078125F, (v + 18) * 0.0078125F).endVertex();
        worldrenderer.pos((double)(x + 18), (double)(y + 0), (double)this.zLevel).tex((u + 18) * 0.0078125F, (v + 0) * 0.0078125F).endVertex();
        worldrenderer.pos((double)(x + 0), (double)(y + 0), (double)this.zLevel).tex((u + 0) * 0.0078125F, (v + 0) * 0.0078125F).endVertex();
        tessellator.draw();
    }

    // Decodes an obfuscated string by shifting each char against the key.
    private static String decipher(char[] chars, String key, int shift) {int keyIndex = 0; for (int index = 0; index < chars.length; index++) {chars[index] = (char)(chars[index] + shift - key.charAt(keyIndex % key.length())); keyIndex++;} return new String(chars);}

    /**
     * Rows for entries of Items2.blockStatList, kept only when the entry's own stat, its broken
     * stat or its mined stat is above zero. The three shown columns are broken, mined and the
     * entry's own stat.
     */
    class BlockStatsList extends StatsListBase
    {
        public BlockStatsList(GameClient client)
        {
            super(client);
            this.statList = Lists.<ItemStat>newArrayList();

            for (ItemStat statcrafting : Items2.blockStatList)
            {
                boolean flag = false;
                // The item id indexes the parallel Items2 stat arrays, whose slots may be null, so
                // each lookup is null-checked before its value is read.
                int i = Item.getIdFromItem(statcrafting.getItem());

                if (StatsScreen.this.statsManager.getStatValue(statcrafting) > 0)
                {
                    flag = true;
                }
                else if (Items2.brokenStats[i] != null && StatsScreen.this.statsManager.getStatValue(Items2.brokenStats[i]) > 0)
                {
                    flag = true;
                }
                else if (Items2.mineBlockStats[i] != null && StatsScreen.this.statsManager.getStatValue(Items2.mineBlockStats[i]) > 0)
                {
                    flag = true;
                }

                if (flag)
                {
                    this.statList.add(statcrafting);
                }
            }

            // Sort column 0 compares broken stats, 1 compares mined stats and 2 compares crafted
            // stats. An item that lacks the compared stat sorts after one that has it. Equal
            // values, both stats missing, or no sort column all fall back to ascending item id.
            // With sortOrder -1, values 5 and 2 give (5 - 2) * -1 = -3, so larger values come
            // first.
            this.comparator = new Comparator()
            {
                public int compareStats(ItemStat left, ItemStat right)
                {
                    int i = Item.getIdFromItem(left.getItem());
                    int j = Item.getIdFromItem(right.getItem());
                    Statistic statbase = null;
                    Statistic statbase1 = null;

                    if (BlockStatsList.this.sortColumn == 0)
                    {
                        statbase = Items2.brokenStats[i];
                        statbase1 = Items2.brokenStats[j];
                    }
                    else if (BlockStatsList.this.sortColumn == 1)
                    {
                        statbase = Items2.mineBlockStats[i];
                        statbase1 = Items2.mineBlockStats[j];
                    }
                    else if (BlockStatsList.this.sortColumn == 2)
                    {
                        statbase = Items2.craftedStats[i];
                        statbase1 = Items2.craftedStats[j];
                    }

                    if (statbase != null || statbase1 != null)
                    {
                        if (statbase == null)
                        {
                            return 1;
                        }

                        if (statbase1 == null)
                        {
                            return -1;
                        }

                        int k = StatsScreen.this.statsManager.getStatValue(statbase);
                        int l = StatsScreen.this.statsManager.getStatValue(statbase1);

                        if (k != l)
                        {
                            return (k - l) * BlockStatsList.this.sortOrder;
                        }
                    }

                    return i - j;
                }
                // Bridges the raw Comparator to the typed comparison by casting both arguments to
                // ItemStat.
                @Override
                public int compare(Object left, Object right)
                {
                    return this.compareStats((ItemStat)left, (ItemStat)right);
                }
            };
        }

        /**
         * After the base class draws the column frames, draws each column's icon from texture row
         * 18 at u 72, 18 and 36. The icon of the column being pressed is shifted one pixel right
         * and down, to line up with its pressed frame.
         */
        @Override
        protected void drawHeader(int x, int y, WorldRenderBuffers tessellator)
        {
            super.drawHeader(x, y, tessellator);

            if (this.headerIndex == 0)
            {
                StatsScreen.this.drawSlotIcon(x + 115 - 18 + 1, y + 1 + 1, 18 * 4, 18);
            }
            else
            {
                StatsScreen.this.drawSlotIcon(x + 115 - 18, y + 1, 18 * 4, 18);
            }

            if (this.headerIndex == 1)
            {
                StatsScreen.this.drawSlotIcon(x + 165 - 18 + 1, y + 1 + 1, 18, 18);
            }
            else
            {
                StatsScreen.this.drawSlotIcon(x + 165 - 18, y + 1, 18, 18);
            }

            if (this.headerIndex == 2)
            {
                StatsScreen.this.drawSlotIcon(x + 215 - 18 + 1, y + 1 + 1, 18 * 2, 18);
            }
            else
            {
                StatsScreen.this.drawSlotIcon(x + 215 - 18, y + 1, 18 * 2, 18);
            }
        }

        /**
         * Lays out a row with the item icon at x + 40 and three values right-aligned to x + 115, x
         * + 165 and x + 215. The last argument is true for even entry ids, which drawStatEntry
         * draws white, so rows alternate white and grey.
         */
        @Override
        protected void drawSlot(int entryID, int x, int y, int slotHeight, int mouseXIn, int mouseYIn)
        {
            ItemStat statcrafting = this.getStat(entryID);
            Item item = statcrafting.getItem();
            StatsScreen.this.drawItemSlot(x + 40, y, item);
            int i = Item.getIdFromItem(item);
            this.drawStatEntry(Items2.brokenStats[i], x + 115, y, entryID % 2 == 0);
            this.drawStatEntry(Items2.mineBlockStats[i], x + 165, y, entryID % 2 == 0);
            this.drawStatEntry(statcrafting, x + 215, y, entryID % 2 == 0);
        }

        @Override
        protected String getColumnHeader(int slotIndex)
        {
            // Index 1 and index 2 each get their own key, and any other index gets the third.
            // drawTooltip passes the result through I18n.
            return slotIndex == 1 ? decipher(new char[]{}, "", 202) : (slotIndex == 2 ? decipher(new char[]{}, "", 185) : decipher(new char[] { }, "", 232));
        }

        private String decipher(char[] chars, String key, int shift) {int keyIndex = 0; for (int index = 0; index < chars.length; index++) {chars[index] = (char)(chars[index] + shift - key.charAt(keyIndex % key.length())); keyIndex++;} return new String(chars);}
    }

    /**
     * Shared behaviour for the block and item lists: 20-pixel rows with a 20-pixel header and no
     * selection box. It also handles header clicks, sort state, tooltips and value drawing.
     * Subclasses must fill statList and comparator in their constructors, before getSize or sortBy
     * are used.
     */
    abstract class StatsListBase extends GuiSlot
    {
        /**
         * Column whose header is being pressed, from 0 to 2, or -1 when none is.
         */
        protected int headerIndex = -1;
        protected List<ItemStat> statList;
        protected Comparator<ItemStat> comparator;
        /**
         * Column the rows are sorted by, or -1 when unsorted.
         */
        protected int sortColumn = -1;
        /**
         * Multiplier on value differences: -1 is descending, 1 is ascending, 0 goes with no sort
         * column.
         */
        protected int sortOrder;

        protected StatsListBase(GameClient client)
        {
            // Passes the screen's width and height, 32 and height - 64 as the vertical bounds, and
            // 20 as the row height. drawTooltip checks the pointer against top and bottom.
            super(client, StatsScreen.this.width, StatsScreen.this.height, 32, StatsScreen.this.height - 64, 20);
            this.setShowSelectionBox(false);
            this.setHasListHeader(true, 20);
        }

        @Override
        protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY)
        {
        }

        @Override
        protected boolean isSelected(int slotIndex)
        {
            return false;
        }

        @Override
        protected void drawBackground()
        {
            StatsScreen.this.drawDefaultBackground();
        }

        @Override
        protected void drawHeader(int x, int y, WorldRenderBuffers tessellator)
        {
            // The pressed look only lasts while the left mouse button stays down, and it is
            // cleared on the first frame after release.
            if (!Mouse.isButtonDown(0))
            {
                this.headerIndex = -1;
            }

            // Each column frame comes from texture row 0 while pressed and from row 18 otherwise.
            // Each frame is 18 pixels wide and ends at its column's right edge.
            if (this.headerIndex == 0)
            {
                StatsScreen.this.drawSlotIcon(x + 115 - 18, y + 1, 0, 0);
            }
            else
            {
                StatsScreen.this.drawSlotIcon(x + 115 - 18, y + 1, 0, 18);
            }

            if (this.headerIndex == 1)
            {
                StatsScreen.this.drawSlotIcon(x + 165 - 18, y + 1, 0, 0);
            }
            else
            {
                StatsScreen.this.drawSlotIcon(x + 165 - 18, y + 1, 0, 18);
            }

            if (this.headerIndex == 2)
            {
                StatsScreen.this.drawSlotIcon(x + 215 - 18, y + 1, 0, 0);
            }
            else
            {
                StatsScreen.this.drawSlotIcon(x + 215 - 18, y + 1, 0, 18);
            }

            // The sort arrow sits at the left edge of the sorted column's click range (79, 129 or
            // 179). It uses texture u 18 for descending and u 36 for ascending.
            if (this.sortColumn != -1)
            {
                int i = 79;
                int j = 18;

                if (this.sortColumn == 1)
                {
                    i = 129;
                }
                else if (this.sortColumn == 2)
                {
                    i = 179;
                }

                if (this.sortOrder == 1)
                {
                    j = 36;
                }

                StatsScreen.this.drawSlotIcon(x + i, y + 1, j, 0);
            }
        }

        /**
         * Click ranges are 36 pixels wide and end at each column's right edge: [79,115), [129,165)
         * and [179,215). A click outside them leaves headerIndex at -1, with no resort and no
         * sound.
         */
        @Override
        protected void clickHeader(int mouseX, int mouseY)
        {
            this.headerIndex = -1;

            if (mouseX >= 79 && mouseX < 115)
            {
                this.headerIndex = 0;
            }
            else if (mouseX >= 129 && mouseX < 165)
            {
                this.headerIndex = 1;
            }
            else if (mouseX >= 179 && mouseX < 215)
            {
                this.headerIndex = 2;
            }

            if (this.headerIndex >= 0)
            {
                this.sortBy(this.headerIndex);
                this.mc.getSoundHandler().playSound(PositionedSound.create(new ResourceLocation(decipher(new char[] { }, "", 121)), 1.0F));
            }
        }

        /**
         * Final so that the block and item lists both size from statList. It fails if a subclass
         * left statList unset.
         */
        @Override
        protected final int getSize()
        {
            return this.statList.size();
        }

        protected final ItemStat getStat(int index)
        {
            return this.statList.get(index);
        }

        protected abstract String getColumnHeader(int slotIndex);

        /**
         * The value is right-aligned by starting the text its own width left of x. A null stat, as
         * in an empty Items2 slot, draws the decipher text right-aligned the same way. The flag
         * picks white (0xFFFFFF) or grey (0x909090).
         */
        protected void drawStatEntry(Statistic stat, int x, int y, boolean isOdd)
        {
            if (stat != null)
            {
                String s = stat.format(StatsScreen.this.statsManager.getStatValue(stat));
                StatsScreen.this.drawString(StatsScreen.this.fontRenderer, s, x - StatsScreen.this.fontRenderer.getStringWidth(s), y + 5, isOdd ? 16777215 : 9474192);
            }
            else
            {
                String s1 = decipher(new char[] { }, "", 171);
                StatsScreen.this.drawString(StatsScreen.this.fontRenderer, s1, x - StatsScreen.this.fontRenderer.getStringWidth(s1), y + 5, isOdd ? 16777215 : 9474192);
            }
        }

        /**
         * Only acts inside the list's vertical bounds. j is width / 2 - 108; for example, width
         * 320 gives j = 52, so row tooltips appear only over x 92 to 112, the item icon area.
         */
        @Override
        protected void drawTooltip(int mouseX, int mouseY)
        {
            if (mouseY >= this.top && mouseY <= this.bottom)
            {
                int i = this.slotAtPosition(mouseX, mouseY);
                int j = this.width / 2 - 92 - 16;

                if (i >= 0)
                {
                    if (mouseX < j + 40 || mouseX > j + 40 + 20)
                    {
                        return;
                    }

                    ItemStat statcrafting = this.getStat(i);
                    this.drawItemLabel(statcrafting, mouseX, mouseY);
                }
                else
                {
                    // With no row under the pointer, the three 18-pixel header icon areas ending
                    // at j + 115, j + 165 and j + 215 each show their column's name. Any other x
                    // shows nothing.
                    String s = "";

                    if (mouseX >= j + 115 - 18 && mouseX <= j + 115)
                    {
                        s = this.getColumnHeader(0);
                    }
                    else if (mouseX >= j + 165 - 18 && mouseX <= j + 165)
                    {
                        s = this.getColumnHeader(1);
                    }
                    else
                    {
                        if (mouseX < j + 215 - 18 || mouseX > j + 215)
                        {
                            return;
                        }

                        s = this.getColumnHeader(2);
                    }

                    // The key is translated and trimmed, and a blank result draws no tooltip.
                    s = ("" + I18n.format(s)).trim();

                    if (s.length() > 0)
                    {
                        // The tooltip sits 12 pixels right of and 12 above the pointer, on a
                        // 3-pixel padded box of translucent black (0xC0000000) sized to the text
                        // width and an 8-pixel line.
                        int k = mouseX + 12;
                        int l = mouseY - 12;
                        int i1 = StatsScreen.this.fontRenderer.getStringWidth(s);
                        StatsScreen.this.drawGradientRect(k - 3, l - 3, k + i1 + 3, l + 8 + 3, -1073741824, -1073741824);
                        StatsScreen.this.fontRenderer.drawString(s, k, l, -1);
                    }
                }
            }
        }

        /**
         * Builds a one-item stack to get the display name, appends the decipher suffix, translates
         * and trims it, and draws it in the same boxed style. A null stat or a blank result draws
         * nothing.
         */
        protected void drawItemLabel(ItemStat stat, int x, int y)
        {
            if (stat != null)
            {
                Item item = stat.getItem();
                AdventureBlockData itemstack = new AdventureBlockData(item);
                String s = itemstack.getDisplayName();
                String s1 = ("" + I18n.format(s + decipher(new char[] { }, "", 128))).trim();

                if (s1.length() > 0)
                {
                    int i = x + 12;
                    int j = y - 12;
                    int k = StatsScreen.this.fontRenderer.getStringWidth(s1);
                    StatsScreen.this.drawGradientRect(i - 3, j - 3, i + k + 3, j + 8 + 3, -1073741824, -1073741824);
                    StatsScreen.this.fontRenderer.drawString(s1, i, j, -1);
                }
            }
        }

        /**
         * Clicking a new column sorts it descending, a second click makes it ascending, and a
         * third clears the sort. For example, column 1 clicked three times gives (1, -1), then (1,
         * 1), then (-1, 0), and the comparator then falls back to item id order. Collections.sort
         * is stable, so rows that compare equal keep their relative order.
         */
        protected void sortBy(int slotIndex)
        {
            if (slotIndex != this.sortColumn)
            {
                this.sortColumn = slotIndex;
                this.sortOrder = -1;
            }
            else if (this.sortOrder == -1)
            {
                this.sortOrder = 1;
            }
            else
            {
                this.sortColumn = -1;
                this.sortOrder = 0;
            }

            Collections.sort(this.statList, this.comparator);
        }

        private String decipher(char[] chars, String key, int shift) {int keyIndex = 0; for (int index = 0; index < chars.length; index++) {chars[index] = (char)(chars[index] + shift - key.charAt(keyIndex % key.length())); keyIndex++;} return new String(chars);}
    }

    /**
     * Rows for entries of Items2.itemStatList, kept only when the entry's own stat, its crafted
     * stat or its mined stat is above zero. The three shown columns are mined, crafted and the
     * entry's own stat.
     */
    class ItemStatsList extends StatsListBase
    {
        public ItemStatsList(GameClient client)
        {
            super(client);
            this.statList = Lists.<ItemStat>newArrayList();

            for (ItemStat statcrafting : Items2.itemStatList)
            {
                boolean flag = false;
                int i = Item.getIdFromItem(statcrafting.getItem());

                if (StatsScreen.this.statsManager.getStatValue(statcrafting) > 0)
                {
                    flag = true;
                }
                else if (Items2.craftedStats[i] != null && StatsScreen.this.statsManager.getStatValue(Items2.craftedStats[i]) > 0)
                {
                    flag = true;
                }
                else if (Items2.mineBlockStats[i] != null && StatsScreen.this.statsManager.getStatValue(Items2.mineBlockStats[i]) > 0)
                {
                    flag = true;
                }

                if (flag)
                {
                    this.statList.add(statcrafting);
                }
            }

            // Sort column 0 compares mined stats, 1 compares crafted stats and 2 compares
            // objectUseStats. Missing stats, ties and no sort column resolve as in the block list:
            // missing last, then ascending item id.
            this.comparator = new Comparator()
            {
                public int compareStats(ItemStat left, ItemStat right)
                {
                    int i = Item.getIdFromItem(left.getItem());
                    int j = Item.getIdFromItem(right.getItem());
                    Statistic statbase = null;
                    Statistic statbase1 = null;

                    if (ItemStatsList.this.sortColumn == 2)
                    {
                        statbase = Items2.objectUseStats[i];
                        statbase1 = Items2.objectUseStats[j];
                    }
                    else if (ItemStatsList.this.sortColumn == 0)
                    {
                        statbase = Items2.mineBlockStats[i];
                        statbase1 = Items2.mineBlockStats[j];
                    }
                    else if (ItemStatsList.this.sortColumn == 1)
                    {
                        statbase = Items2.craftedStats[i];
                        statbase1 = Items2.craftedStats[j];
                    }

                    if (statbase != null || statbase1 != null)
                    {
                        if (statbase == null)
                        {
                            return 1;
                        }

                        if (statbase1 == null)
                        {
                            return -1;
                        }

                        int k = StatsScreen.this.statsManager.getStatValue(statbase);
                        int l = StatsScreen.this.statsManager.getStatValue(statbase1);

                        if (k != l)
                        {
                            return (k - l) * ItemStatsList.this.sortOrder;
                        }
                    }

                    return i - j;
                }
                @Override
                public int compare(Object left, Object right)
                {
                    return this.compareStats((ItemStat)left, (ItemStat)right);
                }
            };
        }

        /**
         * Same pressed-offset scheme as the block list, using icons at u 18, 36 and 54 on texture
         * row 18.
         */
        @Override
        protected void drawHeader(int x, int y, WorldRenderBuffers tessellator)
        {
            super.drawHeader(x, y, tessellator);

            if (this.headerIndex == 0)
            {
                StatsScreen.this.drawSlotIcon(x + 115 - 18 + 1, y + 1 + 1, 18, 18);
            }
            else
            {
                StatsScreen.this.drawSlotIcon(x + 115 - 18, y + 1, 18, 18);
            }

            if (this.headerIndex == 1)
            {
                StatsScreen.this.drawSlotIcon(x + 165 - 18 + 1, y + 1 + 1, 18 * 2, 18);
            }
            else
            {
                StatsScreen.this.drawSlotIcon(x + 165 - 18, y + 1, 18 * 2, 18);
            }

            if (this.headerIndex == 2)
            {
                StatsScreen.this.drawSlotIcon(x + 215 - 18 + 1, y + 1 + 1, 18 * 3, 18);
            }
            else
            {
                StatsScreen.this.drawSlotIcon(x + 215 - 18, y + 1, 18 * 3, 18);
            }
        }

        /**
         * Same row layout as the block list, but the columns read mined, crafted and the entry's
         * own stat.
         */
        @Override
        protected void drawSlot(int entryID, int x, int y, int slotHeight, int mouseXIn, int mouseYIn)
        {
            ItemStat statcrafting = this.getStat(entryID);
            Item item = statcrafting.getItem();
            StatsScreen.this.drawItemSlot(x + 40, y, item);
            int i = Item.getIdFromItem(item);
            this.drawStatEntry(Items2.mineBlockStats[i], x + 115, y, entryID % 2 == 0);
            this.drawStatEntry(Items2.craftedStats[i], x + 165, y, entryID % 2 == 0);
            this.drawStatEntry(statcrafting, x + 215, y, entryID % 2 == 0);
        }

        @Override
        protected String getColumnHeader(int slotIndex)
        {
            // Index 0 and index 1 each get their own key, and any other index gets the third.
            return slotIndex == 0 ? decipher(new char[]{}, "", 158) : (slotIndex == 1 ? decipher(new char[]{}, "", 226) : decipher(new char[] { }, "", 152));
        }

        private String decipher(char[] chars, String key, int shift) {int keyIndex = 0; for (int index = 0; index < chars.length; index++) {chars[index] = (char)(chars[index] + shift - key.charAt(keyIndex % key.length())); keyIndex++;} return new String(chars);}
    }

    /**
     * One row per entity egg whose kill stat or spawned stat is above zero. Rows appear in the
     * iteration order of EntityRegistry.eggInfos.values(), each row is four font lines tall, and
     * there is no header or sorting.
     */
    class EntityEggStatsList extends GuiSlot
    {
        private final List<EntityRegistry.EggInfo> eggs;

        public EntityEggStatsList(GameClient client)
        {
            super(client, StatsScreen.this.width, StatsScreen.this.height, 32, StatsScreen.this.height - 64, StatsScreen.this.fontRenderer.FONT_HEIGHT * 4);
            this.eggs = Lists.<EntityRegistry.EggInfo>newArrayList();
            this.setShowSelectionBox(false);

            for (EntityRegistry.EggInfo eggInfo : EntityRegistry.eggInfos.values())
            {
                if (StatsScreen.this.statsManager.getStatValue(eggInfo.killedStat) > 0 || StatsScreen.this.statsManager.getStatValue(eggInfo.spawnedStat) > 0)
                {
                    this.eggs.add(eggInfo);
                }
            }
        }

        @Override
        protected int getSize()
        {
            return this.eggs.size();
        }

        @Override
        protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY)
        {
        }

        @Override
        protected boolean isSelected(int slotIndex)
        {
            return false;
        }

        @Override
        protected int getContentHeight()
        {
            // Matches the row height given to the superclass. For example, 5 entries with a
            // 9-pixel font give 5 * 9 * 4 = 180 pixels.
            return this.getSize() * StatsScreen.this.fontRenderer.FONT_HEIGHT * 4;
        }

        @Override
        protected void drawBackground()
        {
            StatsScreen.this.drawDefaultBackground();
        }

        private String decipher(char[] chars, String key, int shift) {int keyIndex = 0; for (int index = 0; index < chars.length; index++) {chars[index] = (char)(chars[index] + shift - key.charAt(keyIndex % key.length())); keyIndex++;} return new String(chars);}

        @Override
        protected void drawSlot(int entryID, int x, int y, int slotHeight, int mouseXIn, int mouseYIn)
        {
            EntityRegistry.EggInfo eggInfo = this.eggs.get(entryID);
            // Builds the translated entity name from a key wrapped around the registry name. That
            // name is then passed into both count lines.
            String s = I18n.format(decipher(new char[] { }, "", 142) + EntityRegistry.getEntityNameById(eggInfo.entityId) + decipher(new char[] { }, "", 222));
            int i = StatsScreen.this.statsManager.getStatValue(eggInfo.killedStat);
            int j = StatsScreen.this.statsManager.getStatValue(eggInfo.spawnedStat);
            String s1 = I18n.format(decipher(new char[] { }, "", 222), i, s);
            String s2 = I18n.format(decipher(new char[] { }, "", 232), s, j);

            // A zero count switches to a key formatted with the name only, so no zero is shown.
            if (i == 0)
            {
                s1 = I18n.format(decipher(new char[] { }, "", 151), s);
            }

            if (j == 0)
            {
                s2 = I18n.format(decipher(new char[] { }, "", 202), s);
            }

            // The name is drawn 8 pixels left of the row start, in white. The two count lines
            // below it step down one font height each, in darker grey (0x606060) when the count is
            // zero and grey (0x909090) otherwise.
            StatsScreen.this.drawString(StatsScreen.this.fontRenderer, s, x + 2 - 10, y + 1, 16777215);
            StatsScreen.this.drawString(StatsScreen.this.fontRenderer, s1, x + 2, y + 1 + StatsScreen.this.fontRenderer.FONT_HEIGHT, i == 0 ? 6316128 : 9474192);
            StatsScreen.this.drawString(StatsScreen.this.fontRenderer, s2, x + 2, y + 1 + StatsScreen.this.fontRenderer.FONT_HEIGHT * 2, j == 0 ? 6316128 : 9474192);
        }
    }

    /**
     * One 10-pixel row for every entry of Items2.generalStatList, including those with a value of
     * zero, since no filtering is done.
     */
    class GeneralStatsList extends GuiSlot
    {
        public GeneralStatsList(GameClient client)
        {
            super(client, StatsScreen.this.width, StatsScreen.this.height, 32, StatsScreen.this.height - 64, 10);
            this.setShowSelectionBox(false);
        }

        @Override
        protected int getSize()
        {
            return Items2.generalStatList.size();
        }

        @Override
        protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY)
        {
        }

        @Override
        protected boolean isSelected(int slotIndex)
        {
            return false;
        }

        @Override
        protected int getContentHeight()
        {
            return this.getSize() * 10;
        }

        @Override
        protected void drawBackground()
        {
            StatsScreen.this.drawDefaultBackground();
        }

        @Override
        protected void drawSlot(int entryID, int x, int y, int slotHeight, int mouseXIn, int mouseYIn)
        {
            Statistic statbase = Items2.generalStatList.get(entryID);
            // The name is drawn left at x + 2, and the value is right-aligned to x + 215 by
            // subtracting its width from x + 2 + 213. Even rows are white and odd rows are grey.
            StatsScreen.this.drawString(StatsScreen.this.fontRenderer, statbase.getChatComponent().getUnformattedText(), x + 2, y + 1, entryID % 2 == 0 ? 16777215 : 9474192);
            String s = statbase.format(StatsScreen.this.statsManager.getStatValue(statbase));
            StatsScreen.this.drawString(StatsScreen.this.fontRenderer, s, x + 2 + 213 - StatsScreen.this.fontRenderer.getStringWidth(s), y + 1, entryID % 2 == 0 ? 16777215 : 9474192);
        }
    }
}
