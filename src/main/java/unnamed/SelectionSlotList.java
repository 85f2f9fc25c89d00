package unnamed;

import org.lwjgl.input.Mouse;

/**
 * Adapts GuiSlot to a SelectionList, which supplies item count, selection, drawing and content
 * height.
 */
public class SelectionSlotList extends GuiSlot {

    private final ListWidget selectionList;

    public SelectionSlotList(ListWidget selectionList, int p_i45526_2_, int p_i45526_3_, int p_i45526_4_, int p_i45526_5_, int p_i45526_6_) {
        super(GameClient.getInstance(), p_i45526_2_, p_i45526_3_, p_i45526_4_, p_i45526_5_, p_i45526_6_);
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
    protected void drawSlot(int entryID, int p_180791_2_, int p_180791_3_, int p_180791_4_, int mouseXIn, int mouseYIn) {
        selectionList.renderItem(entryID, p_180791_2_, p_180791_3_, p_180791_4_, mouseXIn, mouseYIn);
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
        // Forwards to the list only on a button press, not a release, and only once the list is
        // scrolled down.
        if(this.scrollAmount > 0.0F && Mouse.getEventButtonState()) {
            selectionList.customMouseEvent(this.top, this.bottom, headerPadding, headerPadding, slotHeight);
        }
    }

    public void drawSelectionBox(int p_178043_1_, int p_178043_2_, int p_178043_3_, TessellatorWrapper instance) {
        selectionList.renderSelected(p_178043_1_, p_178043_2_, p_178043_3_, instance);
    }

    @Override
    protected void drawList(int p_148120_1_, int p_148120_2_, int mouseXIn, int mouseYIn) {
        int i = this.getSize();

        for (int j = 0; j < i; ++j) {
            // Top of slot j: with a start of 20, slotHeight 36 and headerOffset 4, slot 2 starts
            // at 20 + 72 + 4 = 96.
            int k = p_148120_2_ + j * this.slotHeight + this.headerPadding;
            // Drawn height leaves a 4 pixel gap between slots.
            int l = this.slotHeight - 4;

            // A slot wholly below the bottom or above the top edge is reported as offscreen;
            // drawSlot still runs for it.
            if (k > this.bottom || k + l < this.top) {
                this.updateItemPos(j, p_148120_1_, k);
            }

            if (this.showSelection && this.isSelected(j)) {
                this.drawSelectionBox(this.width, k, l, TessellatorWrapper.INSTANCE);
            }

            this.drawSlot(j, p_148120_1_, k, l, mouseXIn, mouseYIn);
        }
    }
}
