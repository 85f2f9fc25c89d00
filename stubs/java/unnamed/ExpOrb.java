// Stand-in for the game's experience orb (engine class not in this program): an entity at a spot holding an amount of experience.
package unnamed;

public class ExpOrb extends Entity {
    private int xpValue;

    public ExpOrb(World world) {
        super(world);
        this.setSize(0.5F, 0.5F);
    }

    public ExpOrb(World world, double x, double y, double z, int xpValue) {
        this(world);
        this.setPosition(x, y, z);
        this.xpValue = xpValue;
    }

    public int getXpValue() {
        return this.xpValue;
    }
}
