// Stand-in for the game's follow-owner task (engine class not in this program): a tamed creature that is not sitting walks to its owner when it is more than five blocks away.
package unnamed;

public class FollowOwnerGoal extends EntityAIBase {
    private final TameableCreature pet;
    private final double speed;
    private LivingEntity owner;

    public FollowOwnerGoal(TameableCreature pet, double speed) {
        this.pet = pet;
        this.speed = speed;
        this.setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        if (!this.pet.isTamed() || this.pet.isSitting()) {
            return false;
        }
        this.owner = this.pet.getOwner();
        return this.owner != null && this.pet.getDistanceSqToEntity(this.owner) > 25.0D;
    }

    @Override
    public boolean continueExecuting() {
        return !this.pet.getNavigator().noPath() && !this.pet.isSitting() && this.pet.getDistanceSqToEntity(this.owner) > 4.0D;
    }

    /**
     * This only walks, whereas the game's task also teleports a distant pet.
     */
    @Override
    public void startExecuting() {
        this.pet.getNavigator().tryMoveToEntityLiving(this.owner, this.speed);
    }

    @Override
    public void resetTask() {
        this.owner = null;
        this.pet.getNavigator().clearPath();
    }
}
