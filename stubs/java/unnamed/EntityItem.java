// Stand-in for the game's dropped item entity (engine class not in this program): an item stack lying in the world.
package unnamed;

public class EntityItem extends Entity {
    private AdventureBlockData stack;
    private int pickupDelay;
    private int age;
    private String thrower = "";

    public EntityItem(World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z, AdventureBlockData stack) {
        this(world);
        this.setPosition(x, y, z);
        this.stack = stack;
    }

    public AdventureBlockData getItem() {
        return this.stack;
    }

    public void setEntityItemStack(AdventureBlockData stack) {
        this.stack = stack;
    }

    /** Anyone may pick the item up at once. */
    public void clearPickupDelay() {
        this.pickupDelay = 0;
    }

    public void setThrower(String thrower) {
        this.thrower = thrower;
    }

    /** The item can never be picked up and lies on as if new (the give command's shown copy). */
    public void resetPickupAndAge() {
        this.pickupDelay = Integer.MAX_VALUE;
        this.age = 0;
    }
}
