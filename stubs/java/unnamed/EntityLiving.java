// Stand-in for the game's mob base (engine class not in this program): a living entity steered by AI tasks, with a navigator, look/move/jump helpers, an attack target and a leash holder.
package unnamed;

public class EntityLiving extends LivingEntity {
    public final EntityAITasks goalSelector = new EntityAITasks();
    public final EntityAITasks targetSelector = new EntityAITasks();
    protected PathNavigateGround2 navigator;
    protected EntityMover moveHelper;
    private final EntityLookHelper lookHelper;
    private final EntityJumpHelper jumpHelper;
    private final EntityVisibilityCache senses;
    private final PositionSmoother bodyHelper;
    private LivingEntity attackTarget;
    private Entity leashHolder;
    private boolean persistenceRequired;
    private boolean canPickUpLoot;
    /** The graphics add-on's random texture pick for this mob: a fixed non-negative number from its unique id. */
    public final int seed = (int) (this.getUniqueId().getLeastSignificantBits() & Integer.MAX_VALUE);
    /** Where the add-on first saw this mob (its random textures may ask for a biome or height): unset (null) until something records it. */
    public Biome biome;
    public IntVec3 position;

    public EntityLiving(World world) {
        super(world);
        this.navigator = this.createNavigator(world);
        this.moveHelper = new EntityMover(this);
        this.lookHelper = new EntityLookHelper(this);
        this.jumpHelper = new EntityJumpHelper(this);
        this.senses = new EntityVisibilityCache(this);
        this.bodyHelper = new PositionSmoother(this);
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getAttributeMap().registerAttribute(AttributeUtil.followRange);
    }

    protected PathNavigateGround2 createNavigator(World world) {
        return new PathNavigateGround(this, world);
    }

    public PathNavigateGround2 getNavigator() {
        return this.navigator;
    }

    public EntityMover getMoveHelper() {
        return this.moveHelper;
    }

    public EntityLookHelper getLookHelper() {
        return this.lookHelper;
    }

    public EntityJumpHelper getJumpHelper() {
        return this.jumpHelper;
    }

    public EntityVisibilityCache getEntitySenses() {
        return this.senses;
    }

    /** The equipment slot the stack is worn in: armour in its armour slot (1 feet to 4 head), anything else held (0). */
    public static int findArmorSlot(AdventureBlockData stack) {
        if (stack != null && stack.getItem() instanceof ItemArmor) {
            // A pumpkin or a head counts as held (0) here; the game puts them in the head slot
            // (4).
            return 4 - ((ItemArmor) stack.getItem()).armorType;
        }
        return 0;
    }

    /** Whether the mob may be given armour to wear: when it picks up what it finds. */
    public boolean canBeArmored() {
        return this.canPickUpLoot;
    }

    public void setCanPickUpLoot(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    /** Turns the mob toward the entity, at most the given degrees of yaw and pitch. */
    public void faceEntity(Entity entity, float maxYawIncrease, float maxPitchIncrease) {
        double dx = entity.posX - this.posX;
        double dz = entity.posZ - this.posZ;
        double dy = entity.posY + entity.getEyeHeight() - (this.posY + this.getEyeHeight());
        double horizontal = MathHelper.sqrt(dx * dx + dz * dz);
        float yaw = (float) (MathHelper.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float) -(MathHelper.atan2(dy, horizontal) * 180.0D / Math.PI);
        this.rotationPitch += MathHelper.clamp(MathHelper.wrapDegrees(pitch - this.rotationPitch), -maxPitchIncrease, maxPitchIncrease);
        this.rotationYaw += MathHelper.clamp(MathHelper.wrapDegrees(yaw - this.rotationYaw), -maxYawIncrease, maxYawIncrease);
    }

    public LivingEntity getAttackTarget() {
        return this.attackTarget;
    }

    public void setAttackTarget(LivingEntity target) {
        this.attackTarget = target;
    }

    /** Whether a leash holds this mob. */
    public boolean hasEntityTarget() {
        return this.leashHolder != null;
    }

    /** The entity holding the leash. */
    public Entity getEntityTarget() {
        return this.leashHolder;
    }

    public void setEntityTarget(Entity holder) {
        this.leashHolder = holder;
    }

    /** Lets go of the leash; the flags tell whether to tell the others and to drop the lead (no items here). */
    public void setMoving(boolean sendPacket, boolean dropLead) {
        this.leashHolder = null;
    }

    /** Keeps the leash: the hook where subclasses follow their holder. */
    protected void updateTask() {
        if (this.leashHolder != null && !this.leashHolder.isEntityAlive()) {
            this.setMoving(true, true);
        }
    }

    public float getDistanceTo(Entity entity) {
        return this.getDistanceToEntity(entity);
    }

    /** Whether the mob may spawn here. */
    public boolean canContinue() {
        return true;
    }

    /** Whether the space at the mob is free of other entities. */
    public boolean canSpawnHere() {
        for (Entity entity : this.worldObj.loadedEntityList) {
            if (entity != this && entity.getBoundingBox().intersectsWith(this.getBoundingBox())) {
                return false;
            }
        }
        return true;
    }

    /** Whether this mob may attack the entity; mobs leave their own kind alone. */
    public boolean canAttack(Entity entity) {
        return entity.getClass() != this.getClass();
    }

    /** The highest fall the path finder lets the mob take. */
    public int getMaxFallHeight() {
        // Fixed at 3 here; the game allows longer falls while the mob has an attack target, more
        // the healthier it is.
        return 3;
    }

    public int getMaxSpawnedInChunk() {
        return 4;
    }

    protected boolean isAIEnabled() {
        return true;
    }

    protected boolean canDespawn() {
        return !this.persistenceRequired;
    }

    public void enablePersistence() {
        this.persistenceRequired = true;
    }

    protected void removeIfPeaceful() {
        if (this.canDespawn()) {
            this.setDead();
        }
    }

    /** Told when the mob ate grass (its eat-grass task); the plain mob gains nothing. */
    public void eatGrassBonus() {
    }

    protected boolean processInteract(EntityPlayer player) {
        return false;
    }

    public MarkerInterface onInitialSpawn(DifficultyInstance difficulty, MarkerInterface livingData) {
        return livingData;
    }

    protected Item getLootTable() {
        return null;
    }

    /** Drops up to two of the loot item, one more per looting level. */
    @Override
    protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier) {
        Item item = this.getLootTable();
        if (item != null) {
            int count = this.rand.nextInt(3) + (lootingModifier > 0 ? this.rand.nextInt(lootingModifier + 1) : 0);
            for (int i = 0; i < count; ++i) {
                this.dropItem(item, 1);
            }
        }
    }

    protected String getLivingSound() {
        return null;
    }

    protected String getAmbientSound() {
        return null;
    }

    protected String getHurtSound() {
        return null;
    }

    protected String getDeathSound() {
        return null;
    }

    protected String getHurtSoundForDamage(int damage) {
        return this.getHurtSound();
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public void playLivingSound() {
        String sound = this.getLivingSound();
        if (sound != null) {
            this.playSound(sound, this.getSoundVolume(), 1.0F);
        }
    }

    public int getVerticalFaceSpeed() {
        return 40;
    }

    /** The AI step: targets first, then the goals, then the navigator and the move helper; the body turns after the head. */
    protected void updateAITasks() {
        // No despawn check runs in this step, unlike the game's mob, which may despawn here.
        this.senses.clear();
        this.targetSelector.onUpdateTasks();
        this.goalSelector.onUpdateTasks();
        this.navigator.updateNavigation();
        this.moveHelper.updateNavigation();
        this.lookHelper.onUpdateLook();
        this.jumpHelper.doJump();
        this.bodyHelper.update();
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (!this.worldObj.isRemote && this.isAIEnabled()) {
            this.updateAITasks();
        }
        this.updateTask();
    }

    /** How a mob kind is placed when spawned: standing on the ground or in water. */
    public static enum RendererFactory {
        standard,
        alternate
    }
}
