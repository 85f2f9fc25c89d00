/*
 * Keeps a mob afloat: the task runs only while the mob is in water or lava, and on most ticks it
 * makes the mob jump. Swimming is enabled on its ground navigator.
 */
package unnamed;

public class AnimalRestTask extends EntityAIBase {
    private EntityLiving entity;

    public AnimalRestTask(EntityLiving entitylivingIn) {
        this.entity = entitylivingIn;
        // Mutex bit 4 stops this task from running alongside other tasks that claim that bit.
        this.setMutexBits(4);
        ((PathNavigateGround2) entitylivingIn.getNavigator()).setCanSwim(true);
    }

    @Override
    public boolean shouldExecute() {
        if (!this.entity.isInWater() && !this.entity.isInLava()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void updateTask() {
        // About four ticks in five, which is 80 percent, trigger a jump.
        if (this.entity.getRandom().nextFloat() < 0.8F) {
            this.entity.getJumpHelper().setJumping();
        }
    }
}
