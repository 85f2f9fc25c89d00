/*
 * Drives a steering mob toward its attack target and hits it in melee. shouldExecute accepts only
 * a pushable target of the optional class and caches a path, which startExecuting hands to the
 * navigator. updateTask then re-paths on a jittered timer and attacks on a 20-tick cooldown.
 * continueExecuting keeps the goal running while the navigator still has a path or, with long
 * memory, while the target stays within the mob's range; resetTask clears the path.
 */
package unnamed;

public class FollowTargetGoal extends EntityAIBase {
    World world;

    protected AbstractSteeringMob creature;
    int attackTick;
    double speed;
    boolean useLongMemory;
    Path path;
    Class<? extends Entity> targetClass;
    private int pathRecalcTimer;
    private double targetX;
    private double targetY;
    private double targetZ;

    public FollowTargetGoal(AbstractSteeringMob creature, Class<? extends Entity> targetClass, double speedIn, boolean useLongMemory) {
        this(creature, speedIn, useLongMemory);
        this.targetClass = targetClass;
    }

    public FollowTargetGoal(AbstractSteeringMob creature, double speedIn, boolean useLongMemory) {
        this.creature = creature;
        this.world = creature.worldObj;
        this.speed = speedIn;
        this.useLongMemory = useLongMemory;
        setMutexBits(3);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
    public boolean shouldExecute() {
        LivingEntity entitylivingbase = this.creature.getAttackTarget();

        if (entitylivingbase == null) {
            return false;
        } else if (!entitylivingbase.canBePushed()) {
            return false;
        } else if (this.targetClass != null && !this.targetClass.isAssignableFrom(entitylivingbase.getClass())) {
            return false;
        } else {
            // The path is kept so startExecuting can reuse it without computing it again; a null
            // path means the goal does not start.
            this.path = this.creature.getNavigator().getPathToEntity(entitylivingbase);
            return this.path != null;
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean continueExecuting() {
        LivingEntity entitylivingbase = this.creature.getAttackTarget();

        if (entitylivingbase == null) {
            return false;
        } else if (!entitylivingbase.canBePushed()) {
            return false;
        } else {
            // Without long memory the goal ends once the navigator runs out of path; with it, the
            // path is ignored and only isWithinRange on the target's block position decides.
            return !this.useLongMemory ? !this.creature.getNavigator().noPath() : this.creature.isWithinRange(new IntVec3(entitylivingbase));
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void startExecuting() {
        this.creature.getNavigator().setPath(this.path, this.speed);
        this.pathRecalcTimer = 0;
    }

    /**
     * Reset the task's internal state.
     */
    @Override
    public void resetTask() {
        this.creature.getNavigator().clearPath();
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void updateTask() {
        // The target is assumed non-null here because continueExecuting has just checked it.
        LivingEntity entitylivingbase = this.creature.getAttackTarget();
        this.creature.getLookHelper().setLookPositionWithEntity(entitylivingbase, 30.0F, 30.0F);
        // Distance is measured to the target's feet, the bottom of its bounding box.
        double distSq = this.creature.getDistanceSq(entitylivingbase.posX, entitylivingbase.getBoundingBox().minY, entitylivingbase.posZ);
        double attackReachSq = this.getAttackReachSq(entitylivingbase);
        --this.pathRecalcTimer;
        // Re-paths only when the timer has run out and the target is seen (or long memory is on).
        // One of three things must also hold: no position has been recorded yet (all zeros), the
        // target has moved at least one block since the last record (squared distance of 1 or
        // more), or a 5% random roll succeeds.
        if ((this.useLongMemory || this.creature.getEntitySenses().canSee(entitylivingbase)) && this.pathRecalcTimer <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || entitylivingbase.getDistanceSq(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.creature.getRandom().nextFloat() < 0.05F)) {
            this.targetX = entitylivingbase.posX;
            this.targetY = entitylivingbase.getBoundingBox().minY;
            this.targetZ = entitylivingbase.posZ;
            // The base delay is 4 to 10 ticks, plus 10 beyond 32 blocks (1024 = 32²) or 5 beyond
            // 16 blocks (256 = 16²); for example, a target 20 blocks away (distSq 400) gets 9 to
            // 15 ticks.
            this.pathRecalcTimer = 4 + this.creature.getRandom().nextInt(7);

            if (distSq > 1024.0D) {
                this.pathRecalcTimer += 10;
            } else if (distSq > 256.0D) {
                this.pathRecalcTimer += 5;
            }

            // wait longer before retrying when no path could be started
            if (!this.creature.getNavigator().tryMoveToEntityLiving(entitylivingbase, this.speed)) {
                this.pathRecalcTimer += 15;
            }
        }

        // The attack cooldown counts down each tick and never drops below zero.
        this.attackTick = Math.max(this.attackTick - 1, 0);

        if (distSq <= attackReachSq && this.attackTick <= 0) {
            // After an attack, the next one waits 20 ticks.
            this.attackTick = 20;

            if (this.creature.getHeldItem() != null) {
                this.creature.swingItem();
            }

            this.creature.attackEntityAsMob(entitylivingbase);
        }
    }

    protected double getAttackReachSq(LivingEntity attackTarget) {
        // Mob width doubled and squared, plus the target's unsquared width; for example, a mob
        // width of 0.6 and a target width of 0.6 give 1.44 + 0.6 = 2.04.
        return this.creature.width * 2.0F * this.creature.width * 2.0F + attackTarget.width;
    }
}
