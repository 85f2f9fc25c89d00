// Stand-in for the game's nearest-player target task for mobs without paths (engine class not in this program): the nearest living player within the follow range becomes the attack target.
package unnamed;

public class AttackNearestTarget extends EntityAIBase {
    private final EntityLiving entity;
    private EntityPlayer target;

    public AttackNearestTarget(EntityLiving entity) {
        this.entity = entity;
    }

    private double getFollowRange() {
        AttributeInstance followRange = this.entity.getEntityAttribute(AttributeUtil.followRange);
        return followRange == null ? 16.0D : followRange.getAttributeValue();
    }

    @Override
    public boolean shouldExecute() {
        double best = this.getFollowRange() * this.getFollowRange();
        this.target = null;
        for (EntityPlayer player : this.entity.worldObj.playerEntities) {
            double distance = this.entity.getDistanceSqToEntity(player);
            // Only living players that take damage count in this stub, with no team or sight
            // check, unlike the game's task, which also tests those.
            if (player.isEntityAlive() && !player.capabilities.disableDamage && distance <= best) {
                best = distance;
                this.target = player;
            }
        }
        return this.target != null;
    }

    @Override
    public boolean continueExecuting() {
        LivingEntity current = this.entity.getAttackTarget();
        double range = this.getFollowRange();
        return current != null && current.isEntityAlive() && this.entity.getDistanceSqToEntity(current) <= range * range;
    }

    @Override
    public void startExecuting() {
        this.entity.setAttackTarget(this.target);
    }

    @Override
    public void resetTask() {
        this.entity.setAttackTarget(null);
        this.target = null;
    }
}
