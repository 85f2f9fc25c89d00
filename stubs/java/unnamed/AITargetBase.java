// Stand-in for the game's target task base (engine class not in this program): a task that picks an attack target for its owner within the follow range.
package unnamed;

public abstract class AITargetBase extends EntityAIBase {
    protected final AbstractSteeringMob taskOwner;
    protected final boolean shouldCheckSight;
    protected LivingEntity target;

    public AITargetBase(AbstractSteeringMob owner, boolean checkSight) {
        this.taskOwner = owner;
        this.shouldCheckSight = checkSight;
    }

    @Override
    public boolean continueExecuting() {
        LivingEntity attackTarget = this.taskOwner.getAttackTarget();
        if (attackTarget == null || !attackTarget.isEntityAlive()) {
            return false;
        }
        double range = this.getTargetDistance();
        return this.taskOwner.getDistanceSqToEntity(attackTarget) <= range * range && (!this.shouldCheckSight || this.taskOwner.getEntitySenses().canSee(attackTarget));
    }

    protected double getTargetDistance() {
        AttributeInstance followRange = this.taskOwner.getEntityAttribute(AttributeUtil.followRange);
        return followRange == null ? 16.0D : followRange.getAttributeValue();
    }

    @Override
    public void startExecuting() {
        this.target = this.taskOwner.getAttackTarget();
    }

    @Override
    public void resetTask() {
        this.taskOwner.setAttackTarget(null);
        this.target = null;
    }

    /** A target is suitable when alive, not the owner itself, not on its team and (if asked) in sight. */
    protected boolean isSuitableTarget(LivingEntity candidate, boolean includeInvincibles) {
        if (candidate == null || candidate == this.taskOwner || !candidate.isEntityAlive()) {
            return false;
        }
        if (this.taskOwner.isOnSameTeam(candidate)) {
            return false;
        }
        if (candidate instanceof EntityPlayer && !includeInvincibles && ((EntityPlayer) candidate).capabilities.disableDamage) {
            return false;
        }
        return !this.shouldCheckSight || this.taskOwner.getEntitySenses().canSee(candidate);
    }
}
