/*
 * While a horse that is not angry carries a rider, it walks to a random nearby target and now and
 * then either becomes tamed by a player rider or throws the rider off. shouldExecute stores the
 * target that startExecuting navigates to. The task ends when the path runs out or the rider is
 * gone.
 */
package unnamed;

public class HorseWanderTask extends EntityAIBase {
    private HorseEntity horse;
    private double speed;
    private double targetX;
    private double targetY;
    private double targetZ;

    public HorseWanderTask(HorseEntity horse, double speedIn) {
        this.horse = horse;
        this.speed = speedIn;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        if (this.horse.isAngry() || this.horse.riddenByEntity == null) {
            return false;
        } else {
            // A null result means no target was found, so the task does not start.
            Vector3d vec3 = TargetFinder.findRandomTarget(this.horse, 5, 4);

            if (vec3 == null) {
                return false;
            } else {
                this.targetX = vec3.xCoord;
                this.targetY = vec3.yCoord;
                this.targetZ = vec3.zCoord;
                return true;
            }
        }
    }

    @Override
    public void startExecuting() {
        this.horse.getNavigator().tryMoveToXYZ(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    @Override
    public boolean continueExecuting() {
        if (!this.horse.getNavigator().noPath() && this.horse.riddenByEntity != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void updateTask() {
        // Each tick has a 1 in 50 chance of a taming check.
        if (this.horse.getRandom().nextInt(50) == 0) {
            if (this.horse.riddenByEntity instanceof EntityPlayer) {
                int i = this.horse.getTemper();
                int j = this.horse.getCooldownTicks();

                // nextInt(j) yields 0 to j-1, so when temper is below j, taming succeeds with
                // probability i/j. For example, temper 30 and value 100 give 30 percent. The j > 0
                // check keeps nextInt from throwing on zero.
                if (j > 0 && this.horse.getRandom().nextInt(j) < i) {
                    this.horse.tameByPlayer((EntityPlayer) this.horse.riddenByEntity);
                    this.horse.worldObj.setEntityState(this.horse, (byte) 7);
                    return;
                }

                // A failed attempt raises temper by 5, which improves later odds, and then falls
                // through to throwing the rider off.
                this.horse.increaseTemper(5);
            }

            // A non-player rider is always thrown off. Clearing riddenByEntity also makes
            // continueExecuting end the task.
            this.horse.riddenByEntity.mountEntity((Entity) null);
            this.horse.riddenByEntity = null;
            this.horse.playLivingSound();
            this.horse.worldObj.setEntityState(this.horse, (byte) 6);
        }
    }
}
