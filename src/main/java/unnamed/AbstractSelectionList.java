/*
 * Adapts a caller-supplied list of entries to the SlotList widget: row count and row lookup read
 * straight from that list, width and scrollbar follow the widget bounds, and subclasses supply
 * only the header text, drawn underlined and bold.
 */
package unnamed;

import java.util.List;

public abstract class AbstractSelectionList extends SlotList
{
    protected final GameClient gameClient;
    /**
     * Kept by reference, so later changes to the caller's list change what getSize and
     * getListEntry return.
     */
    protected final List<ListEntry> entries;

    public AbstractSelectionList(GameClient mcIn, int widthIn, int heightIn, List<ListEntry> entriesIn)
    {
        super(mcIn, widthIn, heightIn, 32, heightIn - 55 + 4, 36);
        this.gameClient = mcIn;
        this.entries = entriesIn;
        this.hasListHeader = false;
        // Header height is 1.5 font heights, truncated: a font height of 9 gives 13.
        this.setHasListHeader(true, (int)((float)GameClient.fontRenderer.FONT_HEIGHT * 1.5F));
    }

    @Override
    protected void drawHeader(int x, int y, WorldRenderBuffers buffers) {
        String s = TextFormatting.UNDERLINE + "" + TextFormatting.BOLD + this.getHeaderText();
        // Centred horizontally on the widget, with y capped at top plus 3.
        GameClient.fontRenderer.drawString(s, x + this.width / 2 - GameClient.fontRenderer.getStringWidth(s) / 2, Math.min(this.top + 3, y), 16777215);
    }

    protected abstract String getHeaderText();

    public List<ListEntry> getList()
    {
        return this.entries;
    }

    @Override
    protected int getSize()
    {
        return this.getList().size();
    }

    public ListEntry getListEntry(int index)
    {
        return this.getList().get(index);
    }

    @Override
    public int getListWidth()
    {
        return this.width;
    }

    @Override
    protected int getScrollbarPosition()
    {
        return this.right - 6;
    }

    @Override
    public SlotList.Entry getEntry(int i) {
        return this.getListEntry(i);
    }
}
