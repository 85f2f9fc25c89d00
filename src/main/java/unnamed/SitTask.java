/*
 * Keeps a tamed creature sitting according to its sitting flag. The task clears its path and sets
 * sitting when it starts, and unsets sitting when it resets.
 */
package unnamed;

public class SitTask extends EntityAIBase {
    private TameableCreature entity;
    private boolean sitting;

    public SitTask(TameableCreature entityIn) {
        this.entity = entityIn;
        // Mutex value 5 combines bits 1 and 4, so this task excludes tasks that use either bit.
        this.setMutexBits(5);
    }

    @Override
    public boolean shouldExecute() {
        if (!this.entity.isTamed()) {
            return false;
        } else if (this.entity.isInWater()) {
            return false;
        } else if (!this.entity.onGround) {
            return false;
        } else {
            LivingEntity entitylivingbase = this.entity.getOwner();
            // With no owner, the task always starts. If the owner is within 12 blocks (144
            // squared) and has a last attacker, it does not start. Otherwise it follows the
            // sitting flag.
            return entitylivingbase == null ? true : (this.entity.getDistanceSqToEntity((Entity) entitylivingbase) < 144.0D && entitylivingbase.getLastAttacker() != null ? false : this.sitting);
        }
    }

    @Override
    public void startExecuting() {
        this.entity.getNavigator().clearPath();
        this.entity.setSitting(true);
    }

    @Override
    public void resetTask() {
        this.entity.setSitting(false);
    }

    /**
     * shouldExecute reads this flag.
     */
    public void setSitting(boolean sitting) {
        this.sitting = sitting;
    }
}
