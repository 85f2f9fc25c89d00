// Stand-in for the game's watch-closest task (engine class not in this program): the mob looks at the nearest entity of a class within a distance for a while.
package unnamed;

/**
 * On 2% of checks picks the attack target, or else the nearest other entity of the class within
 * maxDistance, then looks at it for 40 to 79 ticks while it lives and stays in range.
 */
public class WatchClosestGoal extends EntityAIBase {
    protected final EntityLiving entity;
    protected final Class<? extends Entity> watchedClass;
    protected final float maxDistance;
    protected Entity closestEntity;
    private int lookTime;

    public WatchClosestGoal(EntityLiving entity, Class<? extends Entity> watchedClass, float maxDistance) {
        this.entity = entity;
        this.watchedClass = watchedClass;
        this.maxDistance = maxDistance;
        this.setMutexBits(2);
    }

    @Override
    public boolean shouldExecute() {
        if (this.entity.getRandom().nextFloat() >= 0.02F) {
            return false;
        }
        if (this.entity.getAttackTarget() != null) {
            this.closestEntity = this.entity.getAttackTarget();
            return true;
        }
        this.closestEntity = null;
        double best = this.maxDistance * this.maxDistance;
        for (Entity candidate : this.entity.worldObj.getEntitiesWithinAABB(this.watchedClass, this.entity.getBoundingBox().expand(this.maxDistance, 3.0D, this.maxDistance))) {
            double distance = this.entity.getDistanceSqToEntity(candidate);
            if (candidate != this.entity && distance <= best) {
                best = distance;
                this.closestEntity = candidate;
            }
        }
        return this.closestEntity != null;
    }

    @Override
    public boolean continueExecuting() {
        return this.closestEntity.isEntityAlive() && this.entity.getDistanceSqToEntity(this.closestEntity) <= this.maxDistance * this.maxDistance && this.lookTime > 0;
    }

    @Override
    public void startExecuting() {
        this.lookTime = 40 + this.entity.getRandom().nextInt(40);
    }

    @Override
    public void resetTask() {
        this.closestEntity = null;
    }

    @Override
    public void updateTask() {
        this.entity.getLookHelper().setLookPositionWithEntity(this.closestEntity, 10.0F, this.entity.getVerticalFaceSpeed());
        --this.lookTime;
    }
}
