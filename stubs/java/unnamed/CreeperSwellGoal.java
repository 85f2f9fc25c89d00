// Stand-in for the game's swell task of the exploding mob (engine class not in this program): near its target (within three blocks, nearer than seven while it lasts) and seeing it, the mob swells (state 1), else it shrinks back (state -1).
package unnamed;

public class CreeperSwellGoal extends EntityAIBase {
    private final ExplosiveMob swellingCreeper;
    private LivingEntity creeperAttackTarget;

    public CreeperSwellGoal(ExplosiveMob creeper) {
        this.swellingCreeper = creeper;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        LivingEntity target = this.swellingCreeper.getAttackTarget();
        return this.swellingCreeper.getCreeperState() > 0 || target != null && this.swellingCreeper.getDistanceSqToEntity(target) < 9.0D;
    }

    @Override
    public void startExecuting() {
        this.swellingCreeper.getNavigator().clearPath();
        this.creeperAttackTarget = this.swellingCreeper.getAttackTarget();
    }

    @Override
    public void resetTask() {
        this.creeperAttackTarget = null;
    }

    @Override
    public void updateTask() {
        if (this.creeperAttackTarget == null || this.swellingCreeper.getDistanceSqToEntity(this.creeperAttackTarget) > 49.0D || !this.swellingCreeper.getEntitySenses().canSee(this.creeperAttackTarget)) {
            this.swellingCreeper.setCreeperState(-1);
        } else {
            this.swellingCreeper.setCreeperState(1);
        }
    }
}
