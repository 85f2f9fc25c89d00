// Stand-in for the game's firework rocket (engine class not in this program): flies up from where it is launched, carrying the stack that made it.
package unnamed;

public class EntityFireworkRocket extends Entity {
    private final AdventureBlockData fireworkItem;

    public EntityFireworkRocket(World worldIn, double x, double y, double z, AdventureBlockData givenItem) {
        super(worldIn);
        this.setPosition(x, y, z);
        this.fireworkItem = givenItem == null ? null : givenItem.copy();
        this.motionY = 0.05D;
    }

    public AdventureBlockData getFireworkItem() {
        return this.fireworkItem;
    }
}
