/*
 * Adapts the GuiSlot scrolling list to a ListWidget by forwarding item count, clicks, selection
 * state, background, slot drawing, content height and scrollbar position to the widget. The widget
 * holds the items, while this class handles row layout and scrolling.
 */
package unnamed;

import org.lwjgl.input.Mouse;

public class SelectionSlotList extends GuiSlot {

    private final ListWidget selectionList;

    public SelectionSlotList(ListWidget selectionList, int width, int height, int top, int bottom, int slotHeight) {
        super(GameClient.getInstance(), width, height, top, bottom, slotHeight);
        this.selectionList = selectionList;
    }

    @Override
    protected int getSize() {
        return selectionList.getItemCount();
    }

    @Override
    protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
        selectionList.selectItem(slotIndex, isDoubleClick, mouseX, mouseY);
    }

    @Override
    protected boolean isSelected(int slotIndex) {
        return selectionList.isSelectedItem(slotIndex);
    }

    @Override
    protected void drawBackground() {
        selectionList.renderBackground();
    }

    @Override
    protected void drawSlot(int entryID, int x, int y, int slotHeight, int mouseXIn, int mouseYIn) {
        selectionList.renderItem(entryID, x, y, slotHeight, mouseXIn, mouseYIn);
    }

    public int getWidth() {
        return this.width;
    }

    public int getX() {
        return this.left;
    }

    public int getY() {
        return this.top;
    }

    @Override
    protected int getContentHeight() {
        return selectionList.getMaxPosition();
    }

    @Override
    protected int getScrollbarPosition() {
        return selectionList.getScrollbarPosition();
    }

    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        // Runs after the base class has handled the input, and only while the list is scrolled
        // away from the top and a mouse button is pressed.
        if(this.scrollAmount > 0.0F && Mouse.getEventButtonState()) {
            selectionList.customMouseEvent(this.top, this.bottom, headerPadding, headerPadding, slotHeight);
        }
    }

    public void drawSelectionBox(int width, int y, int height, TessellatorWrapper instance) {
        selectionList.renderSelected(width, y, height, instance);
    }

    @Override
    protected void drawList(int x, int y, int mouseXIn, int mouseYIn) {
        int i = this.getSize();

        for (int j = 0; j < i; ++j) {
            // Each row starts one slotHeight below the previous row, plus the header padding; for
            // example y = 50, slotHeight = 20, headerPadding = 4 and j = 2 give k = 94 and an
            // inner height l = 16.
            int k = y + j * this.slotHeight + this.headerPadding;
            int l = this.slotHeight - 4;

            // Rows lying wholly below bottom or above top have their position updated through
            // updateItemPos, and every row is still passed to drawSlot afterwards.
            if (k > this.bottom || k + l < this.top) {
                this.updateItemPos(j, x, k);
            }

            if (this.showSelection && this.isSelected(j)) {
                this.drawSelectionBox(this.width, k, l, TessellatorWrapper.INSTANCE);
            }

            this.drawSlot(j, x, k, l, mouseXIn, mouseYIn);
        }
    }
}
