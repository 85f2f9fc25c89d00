/*
 * Makes a mob target whatever last hurt it and, if asked, rallies nearby mobs of its own class
 * against the same attacker. shouldExecute compares the owner's last attack time with
 * lastRevengeTime, so each recorded hit starts the task at most once. startExecuting sets the
 * target, stores that time, then searches a box around the owner that is widened by the target
 * distance horizontally and by 10 vertically.
 */
package unnamed;

public class HurtByTargetTask extends AITargetBase {
    private boolean callsForHelp;
    private int lastRevengeTime;
    private final Class[] targetClasses;

    public HurtByTargetTask(AbstractSteeringMob creatureIn, boolean entityCallsForHelpIn, Class... targetClassesIn) {
        super(creatureIn, false);
        this.callsForHelp = entityCallsForHelpIn;
        this.targetClasses = targetClassesIn;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        int i = this.taskOwner.getLastAttackTime();
        return i != this.lastRevengeTime && this.isSuitableTarget(this.taskOwner.getLastAttacker(), false);
    }

    @Override
    public void startExecuting() {
        this.taskOwner.setAttackTarget(this.taskOwner.getLastAttacker());
        this.lastRevengeTime = this.taskOwner.getLastAttackTime();

        if (this.callsForHelp) {
            double distance = this.getTargetDistance();

            for (AbstractSteeringMob creature : this.taskOwner.worldObj.getEntitiesWithinAABB(this.taskOwner.getClass(), (new BoundingBox2(this.taskOwner.posX, this.taskOwner.posY, this.taskOwner.posZ, this.taskOwner.posX + 1.0D, this.taskOwner.posY + 1.0D, this.taskOwner.posZ + 1.0D)).grow(distance, 10.0D, distance))) {
                // Only mobs without a current target that are not on the attacker's team are
                // recruited; the owner itself is skipped.
                if (this.taskOwner != creature && creature.getAttackTarget() == null && !creature.isOnSameTeam(this.taskOwner.getLastAttacker())) {
                    boolean flag = false;

                    for (Class targetClass : this.targetClasses) {
                        // The match is on the exact class, so a subclass of a listed class is
                        // still recruited.
                        if (creature.getClass() == targetClass) {
                            flag = true;
                            break;
                        }
                    }

                    if (!flag) {
                        this.setTargetOf(creature, this.taskOwner.getLastAttacker());
                    }
                }
            }
        }

        super.startExecuting();
    }

    /**
     * Protected so that subclasses can change how a helper is given the attacker as its target.
     */
    protected void setTargetOf(AbstractSteeringMob creatureIn, LivingEntity entityLivingBaseIn) {
        creatureIn.setAttackTarget(entityLivingBaseIn);
    }
}
