// Stand-in for the game's potion kind (engine class not in this program): potion kinds by id and name, all of one liquid colour; no per-tick effect is modelled.
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

public class Potion {
    public static final Potion[] potionTypes = new Potion[32];
    private static final Map<ResourceLocation, Potion> BY_NAME = Maps.newHashMap();
    public static final Potion SPEED = new Potion(1, "speed", false);
    public static final Potion SLOWNESS = new Potion(2, "slowness", true);
    public static final Potion HASTE = new Potion(3, "haste", false);
    public static final Potion STRENGTH = new Potion(4, "strength", false);
    public static final Potion JUMP_BOOST = new Potion(5, "jump_boost", false);
    public static final Potion REGENERATION = new Potion(6, "regeneration", false);
    public static final Potion RESISTANCE = new Potion(7, "resistance", false);
    public static final Potion INVISIBILITY = new Potion(8, "invisibility", false);
    public static final Potion POISON = new Potion(9, "poison", true);
    public static final Potion FIRE_RESISTANCE = new Potion(10, "fire_resistance", false);
    public static final Potion INSTANT_HEALTH = new Potion(11, "instant_health", false);
    public static final Potion WEAKNESS = new Potion(12, "weakness", true);
    public static final Potion INSTANT_DAMAGE = new Potion(13, "instant_damage", true);
    public static final Potion NIGHT_VISION = new Potion(14, "night_vision", false);
    public static final Potion WATER_BREATHING = new Potion(15, "water_breathing", false);
    public static final Potion ABSORPTION = new Potion(16, "absorption", false);
    public static final Potion BLINDNESS = new Potion(17, "blindness", true);
    public final int id;
    private final String name;
    private final boolean bad;
    private int liquidColor = 3694022;
    private int statusIconIndex = -1;

    protected Potion(int id, String name, boolean bad) {
        this.id = id;
        this.name = name;
        this.bad = bad;
        potionTypes[id] = this;
        BY_NAME.put(new ResourceLocation(name), this);
    }

    public static Potion getPotionByName(String name) {
        return BY_NAME.get(new ResourceLocation(name));
    }

    public static Set<ResourceLocation> getRegistryKeys() {
        return BY_NAME.keySet();
    }

    /** The potion's status icon in the inventory texture (-1: none; the icons are not part of this program). */
    public int getStatusIconIndex() {
        return this.statusIconIndex;
    }

    public boolean hasStatusIcon() {
        return this.statusIconIndex >= 0;
    }

    /** The effect's remaining time, as minutes and seconds. */
    public static String getPotionDisplayName(PotionEffect effect) {
        return StringUtil.formatTicks(effect.getDuration());
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isPending() {
        return this.bad;
    }

    public int getLiquidColor() {
        return this.liquidColor;
    }

    public boolean isInstant() {
        return this == INSTANT_HEALTH || this == INSTANT_DAMAGE;
    }

    public double getEffectiveness() {
        return 1.0D;
    }

    public boolean canUpdate(int duration, int amplifier) {
        return false;
    }

    public void performEffect(LivingEntity entityIn, int amplifier) {
    }

    /**
     * Here this only runs the empty performEffect, so instant health and instant damage change
     * nothing; in the game they heal or hurt the entity by an amount that grows with the amplifier
     * and is scaled by health.
     */
    public void affectEntity(Entity source, Entity indirectSource, LivingEntity entityIn, int amplifier, double health) {
        this.performEffect(entityIn, amplifier);
    }
}
