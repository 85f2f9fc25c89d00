// Stand-in for the game's leap-at-target task (engine class not in this program): on the ground, near its target, the mob now and then jumps at it.
package unnamed;

/**
 * shouldExecute stores the target that startExecuting then reads; on the ground at squared
 * distance 4 to 16, one check in five leaps, pushing 0.4 toward the target, lasting until landing.
 */
public class LeapAtTargetAI extends EntityAIBase {
    private final EntityLiving leaper;
    private final float leapMotionY;
    private LivingEntity leapTarget;

    public LeapAtTargetAI(EntityLiving leaper, float leapMotionY) {
        this.leaper = leaper;
        this.leapMotionY = leapMotionY;
        this.setMutexBits(5);
    }

    @Override
    public boolean shouldExecute() {
        this.leapTarget = this.leaper.getAttackTarget();
        if (this.leapTarget == null || !this.leaper.onGround) {
            return false;
        }
        double distance = this.leaper.getDistanceSqToEntity(this.leapTarget);
        return distance >= 4.0D && distance <= 16.0D && this.leaper.getRandom().nextInt(5) == 0;
    }

    @Override
    public boolean continueExecuting() {
        return !this.leaper.onGround;
    }

    @Override
    public void startExecuting() {
        double dx = this.leapTarget.posX - this.leaper.posX;
        double dz = this.leapTarget.posZ - this.leaper.posZ;
        float distance = MathHelper.sqrt(dx * dx + dz * dz);
        if (distance > 0.0F) {
            this.leaper.motionX += dx / distance * 0.4D + this.leaper.motionX * 0.2D;
            this.leaper.motionZ += dz / distance * 0.4D + this.leaper.motionZ * 0.2D;
        }
        this.leaper.motionY = this.leapMotionY;
    }
}
