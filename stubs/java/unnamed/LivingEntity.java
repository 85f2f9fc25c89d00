// Stand-in for the game's living entity (engine class not in this program): walking input, jumping and falling.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LivingEntity extends Entity {
    public float moveForward;
    public float moveStrafing;
    public float jumpMovementFactor = 0.02F;
    public float bodyYaw;
    public float rotationYawHead;
    public int hurtTime;
    public int deathTime;
    public int attackTimer;
    public int recentAttackTimer;
    public int experienceValue;
    public EntityPlayer attackingEntity;
    protected LivingEntity lastAttacker;
    protected LivingEntity lastTarget;
    protected int lastAttackTime;
    protected float swingProgress;
    protected boolean isSwingInProgress;
    /** The jump flag: while set, the entity jumps whenever it stands on the ground. */
    protected boolean interpolating;
    private float health;
    private float aiMoveSpeed;
    private ServerAttributeMap attributeMap;
    private CombatTracker combatTracker;
    private final AdventureBlockData[] equipment = new AdventureBlockData[5];
    private final List<PotionEffect> activePotionEffects = new ArrayList<PotionEffect>();

    public LivingEntity(World world) {
        super(world);
        this.applyEntityAttributes();
        this.health = this.getMaxHealth();
    }

    protected void applyEntityAttributes() {
        this.getAttributeMap().registerAttribute(AttributeUtil.maxHealth);
        this.getAttributeMap().registerAttribute(AttributeUtil.knockbackResistance);
        this.getAttributeMap().registerAttribute(AttributeUtil.movementSpeed);
    }

    public ServerAttributeMap getAttributeMap() {
        if (this.attributeMap == null) {
            this.attributeMap = new ServerAttributeMap();
        }
        return this.attributeMap;
    }

    public AttributeInstance getEntityAttribute(Attribute attribute) {
        return this.getAttributeMap().getAttributeInstance(attribute);
    }

    public float getHealth() {
        return this.health;
    }

    /** The extra health that is lost before the health itself. */
    private float absorptionAmount;

    public float getAbsorptionAmount() {
        return this.absorptionAmount;
    }

    public void setHealth(float health) {
        this.health = (float) MathHelper.clamp(health, 0.0F, this.getMaxHealth());
    }

    public float getMaxHealth() {
        return (float) this.getEntityAttribute(AttributeUtil.maxHealth).getAttributeValue();
    }

    public void heal(float amount) {
        if (this.getHealth() > 0.0F) {
            this.setHealth(this.getHealth() + amount);
        }
    }

    @Override
    public boolean isEntityAlive() {
        return !this.isDead && this.getHealth() > 0.0F;
    }

    public CombatTracker getCombatTracker() {
        if (this.combatTracker == null) {
            this.combatTracker = new CombatTracker(this);
        }
        return this.combatTracker;
    }

    /** Told when this entity enters a fight; the plain living entity does nothing with it. */
    public void sendEnterCombat() {
    }

    /** Told when this entity's fight ends. */
    public void sendEndCombat() {
    }

    public Random getRandom() {
        return this.rand;
    }

    /** Who is attacking this entity: the player that hit it lately, else the last attacker. */
    public LivingEntity getAttackingEntity() {
        return this.attackingEntity != null ? this.attackingEntity : this.lastAttacker;
    }

    public LivingEntity getLastAttacker() {
        return this.lastAttacker;
    }

    public int getLastAttackTime() {
        return this.lastAttackTime;
    }

    public void setRevengeTarget(LivingEntity attacker) {
        this.lastAttacker = attacker;
        this.lastAttackTime = this.ticksExisted;
    }

    public LivingEntity getLastTarget() {
        return this.lastTarget;
    }

    public void setLastAttacker(Entity target) {
        this.lastTarget = target instanceof LivingEntity ? (LivingEntity) target : null;
    }

    /** Damage lowers the health; the attacker is remembered, a player attacker for the drops. */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (!super.attackEntityFrom(source, amount) || this.getHealth() <= 0.0F) {
            return false;
        }
        Entity attacker = source.getTrueSource();
        if (attacker instanceof LivingEntity) {
            this.setRevengeTarget((LivingEntity) attacker);
        }
        if (attacker instanceof EntityPlayer) {
            this.attackingEntity = (EntityPlayer) attacker;
            this.recentAttackTimer = 100;
        }
        this.hurtTime = 10;
        // Absorption, armour and hurt-resistance time are not applied here; the game ignores hits
        // while the entity is hurt-resistant and takes damage from absorption before health.
        this.setHealth(this.getHealth() - amount);
        if (this.getHealth() <= 0.0F) {
            this.onDeath(source);
        }
        return true;
    }

    public void onDeath(DamageSource cause) {
        if (!this.worldObj.isRemote) {
            // Looting is always 0 here; the game passes the killer's looting level.
            this.dropFewItems(this.recentAttackTimer > 0, 0);
        }
    }

    public boolean attackEntityAsMob(Entity target) {
        this.setLastAttacker(target);
        return false;
    }

    protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier) {
    }

    public EntityItem dropItem(Item item, int count) {
        return this.dropItem(item, count, 0.0F);
    }

    /** The experience the entity gives when a player kills it. */
    public int getExperienceValue() {
        return this.experienceValue;
    }

    protected int getExperiencePoints(EntityPlayer player) {
        return this.getExperienceValue();
    }

    public boolean isChild() {
        return false;
    }

    public MobType getCreatureAttribute() {
        return MobType.UNDEFINED;
    }

    public AdventureBlockData getHeldItem() {
        return this.equipment[0];
    }

    public AdventureBlockData getEquipmentInSlot(int slot) {
        return this.equipment[slot];
    }

    public void setItemStackToSlot(int slot, AdventureBlockData stack) {
        this.equipment[slot] = stack;
    }

    /** What the equipment slot holds: null when the slot is free. */
    public AdventureBlockData canEquip(int slot) {
        return slot >= 0 && slot < this.equipment.length ? this.equipment[slot] : null;
    }

    /** The armour slots: equipment slots 1 to 4. */
    @Override
    public AdventureBlockData[] getArmorInventoryList() {
        AdventureBlockData[] armor = new AdventureBlockData[this.equipment.length - 1];
        System.arraycopy(this.equipment, 1, armor, 0, armor.length);
        return armor;
    }

    /** Slots as the equipment numbers them: 0 the held item, 1 to 4 the armour. */
    @Override
    public boolean replaceItemInInventory(int slot, AdventureBlockData stack) {
        if (slot < 0 || slot >= this.equipment.length) {
            return false;
        }
        this.setItemStackToSlot(slot, stack);
        return true;
    }

    /** Told when a stack the entity uses broke (its caller uses the stack up); the plain living entity does nothing more. */
    public void onItemBroken(AdventureBlockData stack) {
    }

    public void addPotionEffect(PotionEffect effect) {
        // A second effect of the same potion is kept alongside the first; the game merges it into
        // the one already active.
        this.activePotionEffects.add(effect);
    }

    public List<PotionEffect> getActivePotionEffects() {
        return this.activePotionEffects;
    }

    /** The active effect of the potion; null when it is not active. */
    public PotionEffect getActivePotionEffect(Potion potion) {
        for (PotionEffect effect : this.activePotionEffects) {
            if (effect.getPotionId() == potion.id) {
                return effect;
            }
        }
        return null;
    }

    public boolean isPotionActive(Potion potion) {
        for (PotionEffect effect : this.activePotionEffects) {
            if (effect.getPotionId() == potion.id) {
                return true;
            }
        }
        return false;
    }

    public void removeAllPotionEffects() {
        this.activePotionEffects.clear();
    }

    public void removePotionEffect(int potionId) {
        for (int i = this.activePotionEffects.size() - 1; i >= 0; --i) {
            if (this.activePotionEffects.get(i).getPotionId() == potionId) {
                this.activePotionEffects.remove(i);
            }
        }
    }

    /** Whether the potion may act on this entity; every potion may on the plain living entity. */
    public boolean canApplyPotion(int potionId) {
        return true;
    }

    public boolean isPotionApplicable(PotionEffect effect) {
        return true;
    }

    public void swingItem() {
        this.isSwingInProgress = true;
        this.swingProgress = 0.0F;
    }

    protected void updateSwingProgress() {
        if (this.isSwingInProgress) {
            this.swingProgress += 1.0F / 6.0F;
            if (this.swingProgress >= 1.0F) {
                this.swingProgress = 0.0F;
                this.isSwingInProgress = false;
            }
        }
    }

    public boolean canEntityBeSeen(Entity entity) {
        // Only the worlds are compared; the game ray-traces between the eyes, so blocks hide the
        // entity.
        return entity.worldObj == this.worldObj;
    }

    public boolean isOnSameTeam(LivingEntity other) {
        PlayerTeam team = this.getTeam();
        return team != null && team == other.getTeam();
    }

    public PlayerTeam getTeam() {
        return null;
    }

    public float getAIMoveSpeed() {
        return this.aiMoveSpeed;
    }

    public void setAIMoveSpeed(float speed) {
        this.aiMoveSpeed = speed;
        this.setMoveForward(speed);
    }

    public void setMoveForward(float amount) {
        this.moveForward = amount;
    }

    @Override
    public void setRotationYawHead(float rotation) {
        this.rotationYawHead = rotation;
    }

    public boolean isPlayerSleeping() {
        return false;
    }

    /** The living entity's own tick: counters run down, the swing goes on. */
    public void onLivingUpdate() {
        if (this.interpolating && this.onGround) {
            this.jump();
        }
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
        if (this.recentAttackTimer > 0) {
            --this.recentAttackTimer;
        } else {
            this.attackingEntity = null;
        }
        this.updateSwingProgress();
    }

    protected void jump() {
        // No jump-boost or sprint push is added, unlike the game's jump.
        this.motionY = 0.42D;
        this.onGround = false;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        this.onLivingUpdate();
        if (!this.onGround) {
            this.motionY = (this.motionY - 0.08D) * 0.98D;
        }
    }
}
