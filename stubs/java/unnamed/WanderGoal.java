// Stand-in for the game's wander task (engine class not in this program): now and then the creature walks to a random spot near it.
package unnamed;

public class WanderGoal extends EntityAIBase {
    protected final AbstractSteeringMob entity;
    protected double xPosition;
    protected double yPosition;
    protected double zPosition;
    protected final double speed;
    protected int executionChance = 120;

    public WanderGoal(AbstractSteeringMob creature, double speed) {
        this(creature, speed, 120);
    }

    /** The chance is one in that many ticks. */
    public WanderGoal(AbstractSteeringMob creature, double speed, int chance) {
        this.entity = creature;
        this.speed = speed;
        this.executionChance = chance;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        // Unlike the game's wander task, this never skips a creature that has long been idle.
        if (this.entity.getRandom().nextInt(this.executionChance) != 0) {
            return false;
        }
        Vector3d target = TargetFinder.findRandomTarget(this.entity, 10, 7);
        if (target == null) {
            return false;
        }
        this.xPosition = target.xCoord;
        this.yPosition = target.yCoord;
        this.zPosition = target.zCoord;
        return true;
    }

    @Override
    public boolean continueExecuting() {
        return !this.entity.getNavigator().noPath();
    }

    @Override
    public void startExecuting() {
        this.entity.getNavigator().tryMoveToXYZ(this.xPosition, this.yPosition, this.zPosition, this.speed);
    }
}
