// Stand-in for the game's target check of AI tasks (engine class not in this program): whether a mob may take an entity as its target.
package unnamed;

public class TargetUtil {
    /** A target is suitable when alive, not the mob itself, not on its team, not a player who takes no damage (unless asked) and (if asked) in sight. */
    public static boolean isSuitableTarget(EntityLiving attacker, LivingEntity target, boolean includeInvincibles, boolean checkSight) {
        // Unlike the game, no owner checks: a tamed mob may target its owner.
        if (target == null || target == attacker || !target.isEntityAlive()) {
            return false;
        }
        if (attacker.isOnSameTeam(target)) {
            return false;
        }
        if (target instanceof EntityPlayer && !includeInvincibles && ((EntityPlayer) target).capabilities.disableDamage) {
            return false;
        }
        return !checkSight || attacker.getEntitySenses().canSee(target);
    }
}
