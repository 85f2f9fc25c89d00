// Stand-in for the game's flee-when-hurt task (engine class not in this program): passive animals give it top priority; after being hurt the creature runs to a random spot at the given speed.
package unnamed;

public class AttackGoal extends EntityAIBase {
    private final AbstractSteeringMob creature;
    private final double speed;
    private double randPosX;
    private double randPosY;
    private double randPosZ;

    public AttackGoal(AbstractSteeringMob creature, double speed) {
        this.creature = creature;
        this.speed = speed;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        if (this.creature.getLastAttacker() == null && !this.creature.isBurning()) {
            return false;
        }
        Vector3d target = TargetFinder.findRandomTarget(this.creature, 5, 4);
        if (target == null) {
            return false;
        }
        this.randPosX = target.xCoord;
        this.randPosY = target.yCoord;
        this.randPosZ = target.zCoord;
        return true;
    }

    @Override
    public void startExecuting() {
        this.creature.getNavigator().tryMoveToXYZ(this.randPosX, this.randPosY, this.randPosZ, this.speed);
    }

    @Override
    public boolean continueExecuting() {
        return !this.creature.getNavigator().noPath();
    }
}
