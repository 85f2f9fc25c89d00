package unnamed;

/** The row between the saved servers and the local network's: the search for servers on the local network goes on; it is not selected. */
public class LoadingEntry implements SlotList.Entry {
    @Override
    public void setSelected(int entryId, int x, int y) {
    }

    @Override
    public void drawEntry(int entryId, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected) {
    }

    @Override
    public boolean mousePressed(int index, int mouseX, int mouseY, int button, int relX, int relY) {
        return false;
    }

    @Override
    public void mouseReleased(int index, int mouseX, int mouseY, int button, int relX, int relY) {
    }
}
