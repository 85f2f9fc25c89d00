// Stand-in for the game's container tile entity (engine class not in this program): a custom name, or the kind's default name.
package unnamed;

public class ChestTileEntity extends TileEntity {
    protected String customName;

    public String getName() {
        return this.hasCustomName() ? this.customName : this.getDefaultName();
    }

    // The base container has no name of its own; kinds override it.
    public String getDefaultName() {
        return "";
    }

    public boolean hasCustomName() {
        return this.customName != null && this.customName.length() > 0;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }
}
