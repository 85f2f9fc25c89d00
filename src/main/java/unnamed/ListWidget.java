/*
 * Defines a scrollable, selectable list that hands its drawing, mouse handling and scrolling to a
 * SelectionListWidget. That helper is built from the constructor's geometry, with this object
 * passed in. The item hooks return empty defaults, so a subclass supplies the count, selection
 * state and per-item drawing.
 */
package unnamed;

public class ListWidget {

	private final SelectionListWidget helper;

	public ListWidget(int width, int height, int top, int bottom, int slotHeight) {
		this.helper = new SelectionListWidget(this, width, height, top, bottom, slotHeight);
	}

	public void render(int mouseX, int mouseY, float partialTicks) {
		this.helper.drawScreen(mouseX, mouseY, partialTicks);
	}

	public int getWidth() {
		return this.helper.getListWidth();
	}

	/**
	 * Returns the helper's top position, not a computed height.
	 */
	public int getHeight() {
		return this.helper.getTopPosition();
	}

	/**
	 * Returns the helper's bottom position.
	 */
	public int getMargin() {
		return this.helper.getBottomPosition();
	}

	protected void renderItem(int index, int x, int y, int height, TessellatorWrapper tessellator, int mouseX,
			int mouseY) {
	}

	/**
	 * Supplies the shared TessellatorWrapper.INSTANCE and forwards to the protected overload,
	 * which draws nothing unless overridden.
	 */
	public void renderItem(int index, int x, int y, int height, int mouseX, int mouseY) {
		this.renderItem(index, x, y, height, TessellatorWrapper.INSTANCE, mouseX, mouseY);
	}

	public int getItemCount() {
		return 0;
	}

	public void selectItem(int index, boolean doubleClick, int mouseX, int mouseY) {
	}

	public boolean isSelectedItem(int index) {
		return false;
	}

	public void renderBackground() {
	}

	public int getMaxPosition() {
		return 0;
	}

	/**
	 * Places the scrollbar 124 right of the list's horizontal middle, so a list width of 200 gives
	 * 100 + 124 = 224.
	 */
	public int getScrollbarPosition() {
		return this.helper.getListWidth() / 2 + 124;
	}

	public void mouseEvent() {
		this.helper.handleMouseInput();
	}

	public void scrollTo(int amount) {
		this.helper.scrollTo(amount);
	}

	public int getRowHeight() {
		return this.helper.getRowHeight();
	}

	protected void renderList(int x, int y, int mouseX, int mouseY) {
	}

	public void renderSelected(int width, int y, int height, TessellatorWrapper tessellator) {
	}

	public void customMouseEvent(int top, int bottom, int headerHeight, int headerPadding, int slotHeight) {
	}
}
