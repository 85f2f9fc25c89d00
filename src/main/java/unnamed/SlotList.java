package unnamed;

public abstract class SlotList extends GuiSlot{

    public SlotList(GameClient mcIn, int widthIn, int heightIn, int topIn, int bottomIn, int slotHeightIn)
    {
        super(mcIn, widthIn, heightIn, topIn, bottomIn, slotHeightIn);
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
    protected void drawBackground() {} 

    @Override //draws the slot to the screen, pass in it's assigned number, x, y, slotHeight, mX, mY
    protected void drawSlot(int entrySlot, int x, int y, int slotHeight, int mouseXIn, int mouseYIn) {
        SlotList.this.getEntry(entrySlot).drawEntry(entrySlot, x, y, getListWidth(), slotHeight, mouseXIn, mouseYIn, slotAtPosition(mouseXIn, mouseYIn) == entrySlot);
    }

    @Override
    protected void updateItemPos(int slotIndex, int x, int y) {
        SlotList.this.getEntry(slotIndex).setSelected(slotIndex, x, y);
    }

    public boolean mouseClicked(int mouseX, int mouseY, int mouseEvent){
		if(isMouseYWithinSlotBounds(mouseY))
		{
	        int clickedEntry = slotAtPosition(mouseX, mouseY);
	        
	        if(clickedEntry >= 0){//make sure it's within bounds
	            int entryLeft = left + width / 2 - getListWidth() / 2 + 2;
	            int entryTop = top + 4 - getAmountScrolled() + clickedEntry * slotHeight + headerPadding;
	            int relX = mouseX - entryLeft;
	            int relY = mouseY - entryTop;
	            if (SlotList.this.getEntry(clickedEntry).mousePressed(clickedEntry, mouseX, mouseY, mouseEvent, relX, relY))
	            {
	                setEnabled(false);
	                return true;
	            }
	        }
		}
		return false;
    }

    public boolean mouseReleased(int mouseX, int mouseY, int mouseEvent) {
        // every entry is told about the release, with coordinates relative to its own slot
        for (int i = 0; i < getSize(); i++) {
            int entryLeft = left + width / 2 - getListWidth() / 2 + 2;
            int entryTop = top + 4 - getAmountScrolled() + i * slotHeight + headerPadding;
            int relX = mouseX - entryLeft;
            int relY = mouseY - entryTop;
            SlotList.this.getEntry(i).mouseReleased(i, mouseX, mouseY, mouseEvent, relX, relY);
        }
        setEnabled(true);
        return false;
    }
    
    public abstract Entry getEntry(int entryId);

	
	public interface Entry {
		
		/**
		 * Updates the position of the entry at the specified slot index.
		 * @param entryId the slot ID, with 0 being the first one in the list.
		 * @param x the x position of the slot.
		 * @param y the y position of the slot.
		 */
		void setSelected(int entryId, int x, int y);
		
		/**
		 * Draws this entry.
		 * @param entryId the entry ID being drawn, with 0 being the first one in the list.
		 * @param x the upper x position of the slot being drawn.
		 * @param y the upper y position of the slot being drawn.
		 * @param listWidth the current width of the list.
		 * @param slotHeight the current entry height of each slot.
		 * @param mouseX the x position of the mouse.
		 * @param mouseY the y position of the mouse.
		 * @param selected whether or not the mouse is over this slot.
		 */
		void drawEntry(int entryId, int x,int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected);
		
		/**
		 * Called when a mouse button is pressed over this entry.
		 * @param index the index of the entry.
		 * @param mouseX the x position of the mouse.
		 * @param mouseY the y position of the mouse.
		 * @param button the mouse button pressed.
		 * @param relX the x position of the mouse relative to the slot.
		 * @param relY the y position of the mouse relative to the slot.
		 * @return <code>true</code> when the click was handled by this entry.
		 */
		boolean mousePressed(int index, int mouseX, int mouseY, int button, int relX,int relY);
		
		/**
		 * Called on every entry when a mouse button is released.
		 * @param index the index of the entry.
		 * @param mouseX the x position of the mouse.
		 * @param mouseY the y position of the mouse.
		 * @param button the mouse button released.
		 * @param relX the x position of the mouse relative to the slot.
		 * @param relY the y position of the mouse relative to the slot.
		 */
		void mouseReleased(int index, int mouseX, int mouseY, int button, int relX,int relY);
		
	}
	
}
