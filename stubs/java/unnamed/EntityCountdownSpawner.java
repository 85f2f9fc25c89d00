// Stand-in for the game's lightning bolt (engine class not in this program): a strike at a spot that lives a few ticks.
package unnamed;

public class EntityCountdownSpawner extends Entity {
    public EntityCountdownSpawner(World world) {
        super(world);
    }

    private int lightningState = 2;

    public EntityCountdownSpawner(World world, double x, double y, double z) {
        this(world);
        this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
    }

    /** The strike fades after its few ticks. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        if (--this.lightningState < 0) {
            this.setDead();
        }
    }
}
