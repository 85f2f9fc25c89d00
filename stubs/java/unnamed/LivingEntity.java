// Stand-in for the game's living entity (engine class not in this program): walking input, jumping and falling.
package unnamed;

public class LivingEntity extends Entity {
    public float moveForward;
    public float moveStrafing;
    public float jumpMovementFactor = 0.02F;

    public LivingEntity(World world) {
        super(world);
    }

    public void jump() {
        this.motionY = 0.42D;
        this.onGround = false;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (!this.onGround) {
            this.motionY = (this.motionY - 0.08D) * 0.98D;
        }
    }
}
