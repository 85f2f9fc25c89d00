// Stand-in for the game's scrolling list widget (engine class not in this program): slots under a header, scrolling, clicks; draws nothing.
package unnamed;

public abstract class GuiSlot {
    public GameClient mc;
    public int width;
    public int height;
    public int top;
    public int bottom;
    public int left;
    public int right;
    protected final int slotHeight;
    protected int headerPadding;
    protected boolean hasListHeader;
    protected boolean showSelection = true;
    /** Whether a list shorter than its area is drawn in the middle of it. */
    protected boolean centerListVertically = true;
    protected float scrollAmount;
    protected int mouseX;
    protected int mouseY;
    private boolean enabled = true;
    private int scrollUpButtonId;
    private int scrollDownButtonId;
    private int selectedElement = -1;
    private long lastClicked;

    public GuiSlot(GameClient mc, int width, int height, int top, int bottom, int slotHeight) {
        this.mc = mc;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
    }

    protected abstract int getSize();

    protected abstract void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);

    protected abstract boolean isSelected(int slotIndex);

    protected abstract void drawBackground();

    protected abstract void drawSlot(int entryID, int x, int y, int slotHeight, int mouseX, int mouseY);

    /** Told of a slot that lies wholly outside the list's visible part, with its place. */
    protected void updateItemPos(int slotIndex, int x, int y) {
    }

    protected int getContentHeight() {
        return this.getSize() * this.slotHeight + this.getHeaderPadding();
    }

    protected int getListWidth() {
        return 220;
    }

    protected int getScrollbarPosition() {
        return this.width / 2 + 124;
    }

    public int getHeaderPadding() {
        return this.headerPadding;
    }

    protected void drawHeader(int x, int y, WorldRenderBuffers buffers) {
    }

    /** A click on the header, relative to the list's left edge and the header's top. */
    protected void clickHeader(int mouseX, int mouseY) {
    }

    protected void drawTooltip(int mouseX, int mouseY) {
    }

    /** Puts the list's left edge at the given x, keeping its width. */
    public void setSlotXBoundsFromLeft(int left) {
        this.left = left;
        this.right = left + this.width;
    }

    public void setShowSelectionBox(boolean show) {
        this.showSelection = show;
    }

    public void setHasListHeader(boolean hasHeader, int headerHeight) {
        this.hasListHeader = hasHeader;
        this.headerPadding = hasHeader ? headerHeight : 0;
    }

    public void registerScrollButtons(int scrollUpButtonId, int scrollDownButtonId) {
        this.scrollUpButtonId = scrollUpButtonId;
        this.scrollDownButtonId = scrollDownButtonId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getRowHeight() {
        return this.slotHeight;
    }

    public int getAmountScrolled() {
        return (int) this.scrollAmount;
    }

    public int getMaxScroll() {
        return Math.max(0, this.getContentHeight() - (this.bottom - this.top - 4));
    }

    /** Keeps the scrolled amount within the list's content. */
    public void refresh() {
        this.scrollAmount = Math.max(0.0F, Math.min(this.scrollAmount, (float) this.getMaxScroll()));
    }

    public void scrollTo(int amount) {
        this.scrollAmount = (float) amount;
        this.refresh();
    }

    public boolean isMouseYWithinSlotBounds(int mouseY) {
        return mouseY >= this.top && mouseY <= this.bottom;
    }

    /** The slot at a point, or -1 where there is none. */
    public int slotAtPosition(int mouseX, int mouseY) {
        int listLeft = this.left + this.width / 2 - this.getListWidth() / 2;
        int listRight = listLeft + this.getListWidth();
        int relativeY = mouseY - this.top - this.getHeaderPadding() + (int) this.scrollAmount - 4;
        int index = relativeY / this.slotHeight;
        return mouseX < this.getScrollbarPosition() && mouseX >= listLeft && mouseX <= listRight && relativeY >= 0
                && index < this.getSize() ? index : -1;
    }

    public void actionPerformed(GuiButton button) {
        if (button.enabled) {
            if (button.id == this.scrollUpButtonId) {
                this.scrollAmount -= (float) (this.slotHeight * 2 / 3);
                this.refresh();
            } else if (button.id == this.scrollDownButtonId) {
                this.scrollAmount += (float) (this.slotHeight * 2 / 3);
                this.refresh();
            }
        }
    }

    /** The current mouse event: a left press on a slot selects it (twice within 250 ms: a double click), on the header clicks it. */
    public void handleMouseInput() {
        // Only the current ConsoleMouse state is read, and only a left press acts; unlike the
        // game's list, the mouse wheel and dragging the scrollbar do not scroll it, so scrolling
        // here goes only through scrollTo and actionPerformed.
        if (!this.enabled || !this.isMouseYWithinSlotBounds(ConsoleMouse.y) || ConsoleMouse.button != 0 || !ConsoleMouse.pressed) {
            return;
        }
        int listLeft = this.left + this.width / 2 - this.getListWidth() / 2;
        int relativeY = ConsoleMouse.y - this.top - this.getHeaderPadding() + (int) this.scrollAmount - 4;
        int index = this.slotAtPosition(ConsoleMouse.x, ConsoleMouse.y);
        if (index >= 0) {
            long now = GameClient.getSystemTime();
            boolean doubleClick = index == this.selectedElement && now - this.lastClicked < 250L;
            this.elementClicked(index, doubleClick, ConsoleMouse.x, ConsoleMouse.y);
            this.selectedElement = index;
            this.lastClicked = now;
        } else if (this.hasListHeader && relativeY < 0 && ConsoleMouse.x >= listLeft && ConsoleMouse.x <= listLeft + this.getListWidth()) {
            this.clickHeader(ConsoleMouse.x - listLeft, ConsoleMouse.y - this.top + (int) this.scrollAmount - 4);
        }
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.drawBackground();
        this.refresh();
        int x = this.left + this.width / 2 - this.getListWidth() / 2 + 2;
        int y = this.top + 4 - (int) this.scrollAmount;
        if (this.hasListHeader) {
            this.drawHeader(x, y, WorldRenderBuffers.getInstance());
        }
        this.drawList(x, y, mouseX, mouseY);
        this.drawTooltip(mouseX, mouseY);
    }

    protected void drawList(int x, int y, int mouseX, int mouseY) {
        for (int i = 0; i < this.getSize(); ++i) {
            int slotTop = y + i * this.slotHeight + this.getHeaderPadding();
            int innerHeight = this.slotHeight - 4;
            if (slotTop > this.bottom || slotTop + innerHeight < this.top) {
                this.updateItemPos(i, x, slotTop);
            }
            this.drawSlot(i, x, slotTop, innerHeight, mouseX, mouseY);
        }
    }
}
