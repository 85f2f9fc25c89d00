// Stand-in for the game's dropped item entity (engine class not in this program): an item stack lying in the world.
package unnamed;

public class EntityItem extends Entity {
    private AdventureBlockData stack;

    public EntityItem(World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z, AdventureBlockData stack) {
        this(world);
        this.setPosition(x, y, z);
        this.stack = stack;
    }

    public AdventureBlockData getEntityItem() {
        return this.stack;
    }

    public void setEntityItemStack(AdventureBlockData stack) {
        this.stack = stack;
    }
}
