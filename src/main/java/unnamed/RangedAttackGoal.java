/*
 * Makes a mob shoot at its target from a distance. shouldExecute simply captures the attack
 * target. updateTask counts how long the target has been visible, stands still once in range after
 * 20 visible ticks and otherwise walks toward it, and fires through the ProgressListener when the
 * cooldown reaches exactly zero. The cooldown scales between the minimum and maximum attack times
 * with distance relative to range; resetTask sets it back to -1 so the first update schedules a
 * shot rather than firing.
 */
package unnamed;

/**
 * AI task that makes a mob attack at a distance.
 */
public class RangedAttackGoal extends EntityAIBase {
    /** The mob that is performing the attack */
    private final EntityLiving shooter;
    private final ProgressListener attacker;
    /** The entity the mob is attacking. */
    private LivingEntity target;
    /** Ticks until the next ranged attack; negative while no attack is scheduled. */
    private int attackCooldown = -1;
    private double moveSpeed;
    /** Number of consecutive ticks the target has been visible. */
    private int seeTime;
    private int minAttackTime;
    private int maxAttackTime;
    private float attackRange;
    private float attackRangeSq;

    /**
     * Passing one interval as both minimum and maximum makes the cooldown fixed, whatever the
     * distance.
     */
    public RangedAttackGoal(ProgressListener attacker, double movespeed, int attackInterval, float attackRangeIn) {
        this(attacker, movespeed, attackInterval, attackInterval, attackRangeIn);
    }

    public RangedAttackGoal(ProgressListener attacker, double movespeed, int minAttackTime, int maxAttackTime, float attackRangeIn) {
        // The same object serves as shooter for navigation and sight and as attacker for firing,
        // so it must be a LivingEntity.
        if (!(attacker instanceof LivingEntity)) {
            throw new IllegalArgumentException(decodeString(new char[]{},
                    "", 129));
        } else {
            this.attacker = attacker;
            this.shooter = (EntityLiving)attacker;
            this.moveSpeed = movespeed;
            this.minAttackTime = minAttackTime;
            this.maxAttackTime = maxAttackTime;
            this.attackRange = attackRangeIn;
            // The squared range lets the per-tick checks compare against squared distance without
            // a square root.
            this.attackRangeSq = attackRangeIn * attackRangeIn;
            setMutexBits(3);
        }
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
    public boolean shouldExecute() {
        LivingEntity entitylivingbase = this.shooter.getAttackTarget();

        if (entitylivingbase == null) {
            return false;
        } else {
            this.target = entitylivingbase;
            return true;
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean continueExecuting() {
        // The goal keeps running while a path remains even after the target is gone; shouldExecute
        // also refreshes the target as a side effect.
        if (!this.shouldExecute() && this.shooter.getNavigator().noPath()) {
            return false;
        }
        return true;
    }

    /**
     * Reset the task's internal state.
     */
    @Override
    public void resetTask() {
        this.target = null;
        this.seeTime = 0;
        this.attackCooldown = -1;
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void updateTask() {
        double distSq = this.shooter.getDistanceSq(this.target.posX, this.target.getBoundingBox().minY, this.target.posZ);
        boolean canSee = this.shooter.getEntitySenses().canSee(target);

        if (canSee) {
            ++this.seeTime;
        } else {
            this.seeTime = 0;
        }

        // The mob stops moving only after 20 consecutive ticks of sight while within range.
        if (distSq <= this.attackRangeSq && this.seeTime >= 20) {
            this.shooter.getNavigator().clearPath();
        } else {
            this.shooter.getNavigator().tryMoveToEntityLiving(target, this.moveSpeed);
        }

        this.shooter.getLookHelper().setLookPositionWithEntity(target, 30.0F, 30.0F);
        --this.attackCooldown;
        if (this.attackCooldown == 0) {
            // A skipped shot leaves the cooldown at zero, so it goes negative on the next tick and
            // the branch below reschedules it.
            if (distSq > this.attackRangeSq || !canSee) {
                return;
            }

            // Ratio is distance over range, and strength is that ratio clamped to 0.1 to 1; for
            // example, range 15 and distance 7.5 give 0.5, and with a minimum of 20 and a maximum
            // of 60 the cooldown is floor(0.5·40+20) = 40.
            float ratio = MathHelper.sqrt(distSq) / this.attackRange;
            float strength = MathHelper.clamp(ratio, 0.1F, 1.0F);
            this.attacker.onProgress(target, strength);
            this.attackCooldown = MathHelper.floor(ratio * (this.maxAttackTime - this.minAttackTime) + this.minAttackTime);
        } else if (this.attackCooldown < 0) {
            float ratio = MathHelper.sqrt(distSq) / this.attackRange;
            this.attackCooldown = MathHelper.floor(ratio * (this.maxAttackTime - this.minAttackTime) + this.minAttackTime);
        }
    }
    /**
     * Each character is shifted by the shift amount minus the key character, with the key
     * repeating cyclically.
     */
    private static String decodeString(char[] chars,
            String key, int shift) {
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) ((chars[i]) + shift - key
                    .charAt(index % key.length()));
            index++;
        }
        return new String(chars);
    }
}
