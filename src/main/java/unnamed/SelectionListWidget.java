/*
 * Adapts a scrolling slot list to a ListWidget. The base class asks for the row count, content
 * height, scrollbar position, selection state and drawing, and each override forwards that call to
 * the stored model. The model therefore owns all list data and rendering, while this class keeps
 * only the geometry passed to the base constructor.
 */
package unnamed;

public class SelectionListWidget extends GuiSlot {
	private final ListWidget selectionModel;

	public SelectionListWidget(ListWidget selectionListIn, int widthIn, int heightIn, int topIn, int bottomIn, int slotHeightIn) {
		super(GameClient.getInstance(), widthIn, heightIn, topIn, bottomIn, slotHeightIn);
		this.selectionModel = selectionListIn;
	}

	@Override
	protected int getSize() {
		return this.selectionModel.getItemCount();
	}

	@Override
	protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
		// The double-click flag and mouse coordinates pass through unchanged, so the model alone
		// decides what a click on slotIndex does.
		this.selectionModel.selectItem(slotIndex, isDoubleClick, mouseX, mouseY);
	}

	@Override
	protected boolean isSelected(int slotIndex) {
		return this.selectionModel.isSelectedItem(slotIndex);
	}

	@Override
	protected void drawBackground() {
		this.selectionModel.renderBackground();
	}

	@Override
	protected void drawSlot(int entryID, int xPos, int yPos, int heightIn, int mouseXIn, int mouseYIn) {
		this.selectionModel.renderItem(entryID, xPos, yPos, heightIn, mouseXIn, mouseYIn);
	}

	public int getListWidth() {
		return this.width;
	}

	public int getTopPosition() {
		return this.top;
	}

	public int getBottomPosition() {
		return this.bottom;
	}

	@Override
	protected int getContentHeight() {
		return this.selectionModel.getMaxPosition();
	}

	@Override
	protected int getScrollbarPosition() {
		return this.selectionModel.getScrollbarPosition();
	}

	@Override
	public void refresh() {
		super.refresh();
	}
}
