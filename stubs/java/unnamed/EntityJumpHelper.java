// Stand-in for the game's mob jump helper (engine class not in this program): a jump asked for is done on the next AI step.
package unnamed;

public class EntityJumpHelper {
    private final EntityLiving entity;
    private boolean jumping;

    public EntityJumpHelper(EntityLiving entity) {
        this.entity = entity;
    }

    public void setJumping() {
        this.jumping = true;
    }

    public void doJump() {
        if (this.jumping && this.entity.onGround) {
            this.entity.jump();
        }
        this.jumping = false;
    }
}
