// Stand-in for the game's pig (engine class not in this program): an animal that breeds; its child is one of its kind.
package unnamed;

public class EntityPig extends AbstractBat {
    private boolean saddled;
    private final EntityPig.RiderBoostGoal temptGoal = new EntityPig.RiderBoostGoal(this);
    public EntityPig(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new EntityPig(this.worldObj);
    }

    public boolean isSaddled() {
        return this.saddled;
    }

    public void setSaddled(boolean saddled) {
        this.saddled = saddled;
    }

    /** The task that lets a rider steer and boost the pig. */
    public EntityPig.RiderBoostGoal getTemptGoal() {
        return this.temptGoal;
    }

    /** Runs while a player rides the saddled pig; a boost lasts a number of ticks. */
    public static class RiderBoostGoal extends EntityAIBase {
        private final EntityPig pig;
        private int boostTime;

        public RiderBoostGoal(EntityPig pig) {
            this.pig = pig;
        }

        @Override
        public boolean shouldExecute() {
            return this.pig.isSaddled() && this.pig.riddenByEntity instanceof EntityPlayer && this.boostTime == 0;
        }

        public void activate() {
            this.boostTime = 140;
        }

        public boolean isBoosting() {
            return this.boostTime > 0;
        }

        @Override
        public void updateTask() {
            if (this.boostTime > 0) {
                --this.boostTime;
            }
        }
    }
}
