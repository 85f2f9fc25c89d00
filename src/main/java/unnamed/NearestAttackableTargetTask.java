/*
 * Picks a target for an entity to attack. shouldExecute gathers entities of targetClass inside the
 * entity's grown bounding box and filters them with targetSelector. It then sorts them with
 * distanceSorter and stores the first in target. startExecuting passes that target to the entity,
 * continueExecuting re-checks the entity's current attack target, and resetTask clears it.
 * getTargetDistance supplies the range for every check and falls back to 16 when the follow-range
 * attribute is missing.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestAttackableTargetTask extends EntityAIBase {

    private static final Logger logger = LogManager.getLogger();
    private EntityLiving entity;
    private final Predicate<LivingEntity> targetSelector;
    private final TargetSorting.DistanceSorter distanceSorter;
    private LivingEntity target;
    private Class<? extends LivingEntity> targetClass;

    public NearestAttackableTargetTask(EntityLiving entityIn, Class<? extends LivingEntity> targetClassIn) {
        entity = entityIn;
        targetClass = targetClassIn;

        // An AbstractSteeringMob only causes a logged warning; construction carries on normally.
        if (entityIn instanceof AbstractSteeringMob) {
            logger.warn(decodeString(new char[]{}, "", 168));
        }

        targetSelector = new Predicate<LivingEntity>() {
            public boolean apply(LivingEntity candidate) {
                // A sneaking candidate shrinks the allowed range to about 80 percent, so the
                // default 16 becomes about 12.8.
                double d0 = getTargetDistance();
                if (candidate.isSneaking()) {
                    d0 = d0 * 0.800000011920929D;
                }

                // Invisible candidates are rejected before any distance check; candidates within
                // range still have to pass TargetUtil.isSuitableTarget.
                if (candidate.isInvisible()) {
                    return false;
                } else if (candidate.getDistanceToEntity(entity) > d0) {
                    return false;
                } else {
                    return TargetUtil.isSuitableTarget(entity, candidate, false, true);
                }
            }
        };
        distanceSorter = new TargetSorting.DistanceSorter(entityIn);
    }

    @Override
    public boolean shouldExecute() {
        double d0 = getTargetDistance();
        List<LivingEntity> list = entity.worldObj
                .getEntitiesWithinAABB(this.targetClass, entity.getBoundingBox().grow(d0, 4.0D, d0), this.targetSelector);
        Collections.sort(list, this.distanceSorter);

        if (list.isEmpty()) {
            return false;
        } else {
            // Only the first entry after sorting is kept, and it reaches the entity only in
            // startExecuting.
            target = list.get(0);
            return true;
        }
    }

    @Override
    public boolean continueExecuting() {
        LivingEntity entitylivingbase = entity.getAttackTarget();

        if (entitylivingbase == null) {
            return false;
        } else if (!entitylivingbase.canBePushed()) {
            return false;
        } else {
            double d0 = getTargetDistance();

            // Compares squared distances to avoid a square root; with the default range of 16 the
            // limit is 256.
            if (entity.getDistanceSqToEntity(entitylivingbase) > d0 * d0) {
                return false;
            } else {
                // Non-players always pass; a ServerPlayer passes only when its interaction manager
                // is not in creative mode.
                return !(entitylivingbase instanceof ServerPlayer) || !((ServerPlayer) entitylivingbase).interactionManager.isCreative();
            }
        }
    }

    @Override
    public void startExecuting() {
        this.entity.setAttackTarget(target);
        super.startExecuting();
    }

    @Override
    public void resetTask() {
        this.entity.setAttackTarget(null);
        super.startExecuting();
    }

    protected double getTargetDistance() {
        AttributeInstance iattributeinstance = entity.getEntityAttribute(AttributeUtil.followRange);
        return iattributeinstance == null ? 16.0D : iattributeinstance.getAttributeValue();
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decodeString(char[] chars, String key, int shift) {
        for (int index = 0, i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(index++ % key.length()));
        }
        return new String(chars);
    }


}
