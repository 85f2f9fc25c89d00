// Stand-in for the game's avoid-entity task (engine class not in this program): when an entity of the class comes within the distance, the creature walks away from it, faster when it is close.
package unnamed;

public class AvoidEntityGoal<T extends Entity> extends EntityAIBase {
    protected final AbstractSteeringMob theEntity;
    private final Class<T> classToAvoid;
    private final float avoidDistance;
    private final double farSpeed;
    private final double nearSpeed;
    protected T closestLivingEntity;

    public AvoidEntityGoal(AbstractSteeringMob theEntity, Class<T> classToAvoid, float avoidDistance, double farSpeed, double nearSpeed) {
        this.theEntity = theEntity;
        this.classToAvoid = classToAvoid;
        this.avoidDistance = avoidDistance;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        this.closestLivingEntity = null;
        double best = this.avoidDistance * this.avoidDistance;
        for (T candidate : this.theEntity.worldObj.<T>getEntitiesWithinAABB(this.classToAvoid, this.theEntity.getBoundingBox().expand(this.avoidDistance, 3.0D, this.avoidDistance))) {
            double distance = this.theEntity.getDistanceSqToEntity(candidate);
            if (candidate != this.theEntity && candidate.isEntityAlive() && distance <= best) {
                best = distance;
                this.closestLivingEntity = candidate;
            }
        }
        if (this.closestLivingEntity == null) {
            return false;
        }
        // This stub checks no sight and takes any spot the finder gives, unlike the game's task,
        // which also refuses a spot nearer the avoided entity than the creature itself is.
        Vector3d away = TargetFinder.findRandomTargetAway(this.theEntity, 16, 7, new Vector3d(this.closestLivingEntity.posX, this.closestLivingEntity.posY, this.closestLivingEntity.posZ));
        return away != null && this.theEntity.getNavigator().tryMoveToXYZ(away.xCoord, away.yCoord, away.zCoord, this.farSpeed);
    }

    @Override
    public boolean continueExecuting() {
        return !this.theEntity.getNavigator().noPath();
    }

    @Override
    public void resetTask() {
        this.closestLivingEntity = null;
    }

    @Override
    public void updateTask() {
        if (this.theEntity.getDistanceSqToEntity(this.closestLivingEntity) < 49.0D) {
            this.theEntity.getNavigator().setSpeed(this.nearSpeed);
        } else {
            this.theEntity.getNavigator().setSpeed(this.farSpeed);
        }
    }
}
