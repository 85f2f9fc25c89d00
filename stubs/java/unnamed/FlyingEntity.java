// Stand-in for the game's flying mob base (engine class not in this program): a mob that takes no fall damage and does not sink; it drifts by its motion, slowed by the air.
package unnamed;

public abstract class FlyingEntity extends EntityLiving {
    public FlyingEntity(World world) {
        super(world);
    }

    @Override
    public void fall(float distance, float damageMultiplier) {
    }

    @Override
    public void onUpdate() {
        double motionY = this.motionY;
        super.onUpdate();
        this.motionX *= 0.91D;
        this.motionY = motionY * 0.91D;
        this.motionZ *= 0.91D;
    }
}
