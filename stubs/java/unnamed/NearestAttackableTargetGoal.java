// Stand-in for the game's nearest-target task (engine class not in this program): now and then (one chance in the given number of ticks) picks the nearest suitable entity of the class within the follow range as the attack target.
package unnamed;

import com.google.common.base.Predicate;
import java.util.Comparator;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends AITargetBase {
    protected final Class<T> targetClass;
    private final int targetChance;
    protected final Predicate<? super T> targetEntitySelector;
    /** Orders entities nearest to the task owner first. */
    protected final Comparator<Entity> sorter;
    protected T targetEntity;

    public NearestAttackableTargetGoal(AbstractSteeringMob creature, Class<T> classTarget, boolean checkSight) {
        this(creature, classTarget, 10, checkSight, false, null);
    }

    public NearestAttackableTargetGoal(AbstractSteeringMob creature, Class<T> classTarget, boolean checkSight, Predicate<? super T> selector) {
        this(creature, classTarget, 10, checkSight, false, selector);
    }

    public NearestAttackableTargetGoal(AbstractSteeringMob creature, Class<T> classTarget, int chance, boolean checkSight, boolean onlyNearby, Predicate<? super T> selector) {
        // The onlyNearby argument is ignored here; the game's task passes it to its base so only
        // targets reachable by a path are taken.
        super(creature, checkSight);
        this.targetClass = classTarget;
        this.targetChance = chance;
        this.targetEntitySelector = selector;
        this.sorter = new Comparator<Entity>() {
            @Override
            public int compare(Entity a, Entity b) {
                return Double.compare(NearestAttackableTargetGoal.this.taskOwner.getDistanceSqToEntity(a), NearestAttackableTargetGoal.this.taskOwner.getDistanceSqToEntity(b));
            }
        };
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        if (this.targetChance > 0 && this.taskOwner.getRandom().nextInt(this.targetChance) != 0) {
            return false;
        }
        double range = this.getTargetDistance();
        this.targetEntity = null;
        double best = range * range;
        for (T candidate : this.taskOwner.worldObj.<T>getEntitiesWithinAABB(this.targetClass, this.taskOwner.getBoundingBox().expand(range, 4.0D, range))) {
            double distance = this.taskOwner.getDistanceSqToEntity(candidate);
            if (distance <= best && (this.targetEntitySelector == null || this.targetEntitySelector.apply(candidate)) && this.isSuitableTarget(candidate, false)) {
                best = distance;
                this.targetEntity = candidate;
            }
        }
        return this.targetEntity != null;
    }

    @Override
    public void startExecuting() {
        this.taskOwner.setAttackTarget(this.targetEntity);
        super.startExecuting();
    }
}
