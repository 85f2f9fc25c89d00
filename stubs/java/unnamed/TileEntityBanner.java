// Stand-in for the game's banner tile entity (engine class not in this program): takes the base colour and tag of a banner stack.
package unnamed;

public class TileEntityBanner extends TileEntity {
    private int baseColor;
    private CompoundTag itemTag;

    /** Keeps the stack's base colour (its metadata) and its tag. */
    public void setItemValues(AdventureBlockData stack) {
        this.baseColor = stack.getMetadata();
        this.itemTag = stack.hasTagCompound() ? stack.getTagCompound() : null;
    }

    public int getBaseColor() {
        return this.baseColor;
    }

    public CompoundTag getItemTag() {
        return this.itemTag;
    }
}
