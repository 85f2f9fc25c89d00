// Stand-in for the game's combat record entry (engine class not in this program): one hit a fighter took: its source, when, the health before, the damage, where it fell from and how far.
package unnamed;

public class CombatEntry {
    private final DamageSource damageSrc;
    private final int time;
    private final float health;
    private final float damage;
    private final String fallSuffix;
    private final float fallDistance;

    public CombatEntry(DamageSource damageSrc, int time, float health, float damage, String fallSuffix, float fallDistance) {
        this.damageSrc = damageSrc;
        this.time = time;
        this.health = health;
        this.damage = damage;
        this.fallSuffix = fallSuffix;
        this.fallDistance = fallDistance;
    }

    public DamageSource getDamageSrc() {
        return this.damageSrc;
    }

    public int getTime() {
        return this.time;
    }

    public float getHealth() {
        return this.health;
    }

    /** Whether a living entity dealt the hit. */
    public boolean isLivingDamageSrc() {
        return this.damageSrc.getTrueSource() instanceof LivingEntity;
    }

    public float getDamage() {
        return this.damage;
    }

    /** The name of the one who dealt the hit, or null when no entity did. */
    public ChatComponent getDeathMessage() {
        Entity source = this.damageSrc.getTrueSource();
        return source == null ? null : source.getDisplayName();
    }

    /** Where the fighter fell from (a ladder, vines, water), or null. */
    public String getLocation() {
        return this.fallSuffix;
    }

    public float getFallDistance() {
        return this.damageSrc == DamageSource.outOfWorld ? Float.MAX_VALUE : this.fallDistance;
    }
}
