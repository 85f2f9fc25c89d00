/*
 * Models a thrown potion that flies under its own gravity and speed, and on the server applies its
 * effects to living entities near the impact point. Potion identity lives in one item-data object:
 * the constructors set it, the damage accessors create it lazily, and the tag read/write methods
 * persist it. On a tag read with no data, the entity is removed.
 */
package unnamed;

import java.util.List;

public class EntityPotion extends EntityThrowableProjectile {

    /**
     * Its damage value selects the effect list read in onImpact; the world-only constructor leaves
     * it null.
     */
    private AdventureBlockData potionData;



    public EntityPotion(World world) {
        super(world);
    }

    public EntityPotion(World world, LivingEntity entity, int potionDamage) {
        this(world, entity, new AdventureBlockData(Items.potion, 1, potionDamage));
    }

    public EntityPotion(World world, LivingEntity entity, AdventureBlockData data) {
        super(world, entity);
        potionData = data;
    }

    public EntityPotion(World world, double x, double y, double z, int potionDamage) {
        this(world, x, y, z, new AdventureBlockData(Items.potion, 1, potionDamage));
    }

    public EntityPotion(World world, double x, double y, double z, AdventureBlockData data) {
        super(world, x, y, z);
        potionData = data;
    }



    /**
     * Gravity, throw speed and pitch offset override the base projectile's flight defaults.
     */
    @Override
    protected float getGravityVelocity() {
        return 0.05f;
    }

    @Override
    protected float getThrowVelocity() {
        return 0.5f;
    }

    @Override
    protected float getPitchOffset() {
        return -20f;
    }


    public void setPotionId(int id) {
        // Creates a single potion with damage 0 first, so the id can be set on an entity built
        // without data.
        if (potionData == null) potionData = new AdventureBlockData(Items.potion, 1, 0);
        potionData.setDamage(id);
    }

    public int getPotionDamage() {
        if (potionData == null) potionData = new AdventureBlockData(Items.potion, 1, 0);
        return potionData.getDamage();
    }

    @Override
    protected void onImpact(MovingObjectPosition movingobjectposition) {
        // Effects and removal run only on the non-remote side.
        if (!this.worldObj.isRemote) {
            List<PotionEffect> list = Items.potion.getEffects(potionData);
            if (list != null && !list.isEmpty()) {
                // The box reaches 4 horizontally and 2 vertically; the squared-distance check
                // below further limits the reach to a radius of 4.
                BoundingBox2 bb = this.getBoundingBox().expand(4.0D, 2.0D, 4.0D);
                List<LivingEntity> list1 = this.worldObj.getEntitiesWithinAABB(LivingEntity.class, bb);
                if (!list1.isEmpty()) {
                    for (LivingEntity entitylivingbase : list1) {
                        double d0 = this.getDistanceSqToEntity(entitylivingbase);
                        if (d0 < 16.0D) {
                            // Strength falls off linearly: a squared distance of 4 is a distance
                            // of 2, so d1 = 1 - 2/4 = 0.5.
                            double d1 = 1.0D - Math.sqrt(d0) / 4.0D;
                            // The entity struck directly always gets full strength.
                            if (entitylivingbase == movingobjectposition.entityHit) d1 = 1.0D;
                            for (PotionEffect potioneffect : list) {
                                int i = potioneffect.getPotionId();
                                // Instant effects receive d1 as a scale; lasting effects have
                                // their duration scaled instead.
                                if (Potion.potionTypes[i].isInstant())
                                    Potion.potionTypes[i].affectEntity(this, this.getThrower(), entitylivingbase, potioneffect.getAmplifier(), d1);
                                else {
                                    // With d1 = 0.5 and a duration of 200, j = (int)(100.5) = 100.
                                    int j = (int) (d1 * (double) potioneffect.getDuration() + 0.5D);
                                    // Scaled durations of 20 or less are dropped.
                                    if (j > 20) entitylivingbase.addPotionEffect(new PotionEffect(i, j, potioneffect.getAmplifier()));
                                }
                            }
                        }
                    }
                }
            }
            // The event carries the potion damage value as its data, even when the effect list was
            // empty.
            this.worldObj.playEvent(2002, new IntVec3(this), this.getPotionDamage());
            this.setDead();
        }
    }

    @Override
    public void readEntityFromNBT(CompoundTag nbttagcompound) {
        super.readEntityFromNBT(nbttagcompound);
        // A compound (type 10) holding full item data wins; otherwise a bare integer id is read.
        if (nbttagcompound.hasTagOfType(decodeString(new char[]{}, "", 225), 10)) {
            potionData = AdventureBlockData.fromNBT(nbttagcompound.getCompound(decodeString(new char[]{}, "", 225)));
        } else {
            this.setPotionId(nbttagcompound.getInt(decodeString(new char[]{}, "", 185)));
        }
        // An entity left with no potion data is removed.
        if (potionData == null) this.setDead();
    }

    @Override
    public void writeEntityToNBT(CompoundTag nbttagcompound) {
        super.writeEntityToNBT(nbttagcompound);
        // The key is written only when data exists.
        if (potionData != null) nbttagcompound.put(decodeString(new char[]{}, "", 225), potionData.writeToNBT(new CompoundTag()));
    }

    // Shifts each char by the offset minus the matching char of the repeating key.
    private static String decodeString(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }

}
