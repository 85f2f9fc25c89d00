// Stand-in for the game's crafting grid (engine class not in this program): width x height stack slots, read by recipes; the container is told of changes.
package unnamed;

public class GridInventory {
    private final AdventureBlockData[] stackList;
    private final int width;
    private final int height;
    private final Container container;

    public GridInventory(Container container, int width, int height) {
        this.stackList = new AdventureBlockData[width * height];
        this.container = container;
        this.width = width;
        this.height = height;
    }

    public int getSizeInventory() {
        return this.stackList.length;
    }

    public AdventureBlockData getStackInSlot(int index) {
        return index >= 0 && index < this.stackList.length ? this.stackList[index] : null;
    }

    public AdventureBlockData getStackAt(int column, int row) {
        return column >= 0 && column < this.width && row >= 0 && row < this.height ? this.getStackInSlot(column + row * this.width) : null;
    }

    public void setInventorySlotContents(int index, AdventureBlockData stack) {
        // Unlike the game's grid, this does not tell the container of the change.
        this.stackList[index] = stack;
    }

    public Container getContainer() {
        return this.container;
    }
}
