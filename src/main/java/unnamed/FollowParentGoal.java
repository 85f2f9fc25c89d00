/*
 * A young bat (negative age) walks toward the nearest adult of its own class. shouldExecute picks
 * and stores that adult, continueExecuting keeps the goal running while the gap stays between 3
 * and 16 blocks, and updateTask repaths every 10 ticks.
 */
package unnamed;

import java.util.List;

public class FollowParentGoal extends EntityAIBase {

    AbstractBat child;

    AbstractBat parent;

    double speed;

    private int timer;

    public FollowParentGoal(AbstractBat child, double speed) {
        this.child = child;
        this.speed = speed;
    }

    @Override
    public boolean shouldExecute() {
        if (this.child.getAge() >= 0)
            return false;
        List<AbstractBat> list = this.child.worldObj.getEntitiesWithinAABB(child.getClass(), this.child.getBoundingBox().grow(8.0D, 4.0D, 8.0D));
        AbstractBat closest = null;
        double closestDist = Double.MAX_VALUE;
        for (AbstractBat candidate : list) {
            if (candidate.getAge() >= 0) {
                double dist = this.child.getDistanceSqToEntity(candidate);
                // With <=, the last listed of equally distant adults wins; other children are
                // never chosen.
                if (dist <= closestDist) {
                    closestDist = dist;
                    closest = candidate;
                }
            }
        }
        if (closest == null)
            return false;
        // 9.0 is 3 blocks squared, so a child already that close does not start following.
        if (closestDist < 9.0D)
            return false;
        this.parent = closest;
        return true;
    }

    @Override
    public boolean continueExecuting() {
        if (this.child.getAge() >= 0)
            return false;
        if (!this.parent.canBePushed())
            return false;
        double dist = this.child.getDistanceSqToEntity(this.parent);
        // Squared bounds: following lasts from 3 blocks (9) out to 16 blocks (256).
        if (dist >= 9.0D && dist <= 256.0D)
            return true;
        return false;
    }

    @Override
    public void startExecuting() {
        // Starting at 0 makes the first updateTask decrement to -1, so a path is requested at
        // once.
        this.timer = 0;
    }

    @Override
    public void resetTask() {
        this.parent = null;
    }

    @Override
    public void updateTask() {
        if (--this.timer <= 0) {
            this.timer = 10;
            this.child.getNavigator().tryMoveToEntityLiving(this.parent, this.speed);
        }
    }
}
