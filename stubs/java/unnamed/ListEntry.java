// Stand-in for the game's resource pack list entry (engine class not in this program): a pack in the available or the
// selected list of the resource pack screen; a click on its left half moves it across, on its right half up or down; draws nothing.
package unnamed;

import java.util.List;

public abstract class ListEntry implements SlotList.Entry {
    protected final GameClient client = GameClient.getInstance();
    protected final ResourcePackScreen resourcePacksGUI;

    public ListEntry(ResourcePackScreen resourcePacksGUI) {
        this.resourcePacksGUI = resourcePacksGUI;
    }

    protected abstract int getPackFormat();

    protected abstract String getDescription();

    protected abstract String getTitle();

    protected abstract void bindIcon();

    /** Whether the entry shows its move arrows under the mouse. */
    protected boolean isHoverable() {
        return true;
    }

    /** Whether it can be taken into the selected list. */
    protected boolean isSelectable() {
        return !this.resourcePacksGUI.isSelected(this);
    }

    /** Whether it can be taken out of the selected list. */
    protected boolean isDisabled() {
        return this.resourcePacksGUI.isSelected(this);
    }

    /** Whether it can go one place up in the selected list. */
    protected boolean isHidden() {
        List<ListEntry> list = this.resourcePacksGUI.getEntryList(this);
        int i = list.indexOf(this);
        return this.resourcePacksGUI.isSelected(this) && i > 0 && list.get(i - 1).isHoverable();
    }

    /** Whether it can go one place down in the selected list. */
    protected boolean isPinned() {
        List<ListEntry> list = this.resourcePacksGUI.getEntryList(this);
        int i = list.indexOf(this);
        return this.resourcePacksGUI.isSelected(this) && i >= 0 && i < list.size() - 1 && list.get(i + 1).isHoverable();
    }

    @Override
    public void drawEntry(int entryId, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected) {
        this.bindIcon();
    }

    @Override
    public boolean mousePressed(int index, int mouseX, int mouseY, int button, int relX, int relY) {
        List<ListEntry> list = this.resourcePacksGUI.getEntryList(this);
        int i = list.indexOf(this);
        // Any x counts here and the pack format is never checked; the game acts only inside its
        // 32-pixel arrow area and asks before taking an incompatible pack.
        if (relX < 16) {
            if (this.isSelectable()) {
                list.remove(this);
                this.resourcePacksGUI.getSelectedEntries().add(0, this);
            } else if (this.isDisabled()) {
                list.remove(this);
                this.resourcePacksGUI.getAvailableEntries().add(0, this);
            } else {
                return false;
            }
        } else if (relY < 16 && this.isHidden()) {
            list.remove(i);
            list.add(i - 1, this);
        } else if (relY >= 16 && this.isPinned()) {
            list.remove(i);
            list.add(i + 1, this);
        } else {
            return false;
        }
        this.resourcePacksGUI.markChanged();
        return true;
    }

    @Override
    public void mouseReleased(int index, int mouseX, int mouseY, int button, int relX, int relY) {
    }

    @Override
    public void setSelected(int entryId, int x, int y) {
    }
}
