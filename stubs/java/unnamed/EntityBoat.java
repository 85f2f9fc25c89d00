// Stand-in for the game's boat (engine class not in this program): a vehicle on water.
package unnamed;

public class EntityBoat extends Entity {
    public EntityBoat(World world) {
        super(world);
    }

    @Override
    public boolean canBePushed() {
        return true;
    }

    private float timeSinceHit;
    private float damageTaken;
    private float forwardDirection = 1.0F;

    /** Ticks left of the shake after a hit. */
    public float getLimbSwing() {
        return this.timeSinceHit;
    }

    /** The damage taken, which sets how hard it shakes. */
    public float getLimbSwingAmount() {
        return this.damageTaken;
    }

    /** 1 or -1: the way it rolls when shaken. */
    public float getRollFactor() {
        return this.forwardDirection;
    }
}
