/*
 * Makes the creature's ground navigator avoid the sun while it is daytime. startExecuting turns
 * sun avoidance on and resetTask turns it off when the task ends.
 */
package unnamed;

public class CreatureStateTask extends EntityAIBase {
    private AbstractSteeringMob creature;

    public CreatureStateTask(AbstractSteeringMob creatureIn) {
        this.creature = creatureIn;
    }

    @Override
    public boolean shouldExecute() {
        return this.creature.worldObj.isDaytime();
    }

    @Override
    public void startExecuting() {
        ((PathNavigateGround2) this.creature.getNavigator()).setAvoidSun(true);
    }

    /**
     * Without this reset, sun avoidance would stay on after nightfall.
     */
    @Override
    public void resetTask() {
        ((PathNavigateGround2) this.creature.getNavigator()).setAvoidSun(false);
    }
}
