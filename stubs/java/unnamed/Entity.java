// Stand-in for the game's entity base (engine class not in this program): place, motion, rotation and the world it is in; it moves by its motion each tick.
package unnamed;

import java.util.Random;
import java.util.UUID;

public class Entity implements Player {
    private static int nextEntityId;
    private final int entityId = ++nextEntityId;
    private final UUID uniqueId = UUID.randomUUID();
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public boolean onGround;
    public boolean collidedVertically;
    public boolean collidedHorizontally;
    public boolean isInWeb;
    private boolean invisible;
    public boolean inLiquid;
    public float stepHeight = 0.5F;
    public float height = 1.8F;
    public int hurtResistantTime;
    public boolean isDead;
    private boolean sneaking;
    private boolean sprinting;
    public final Random rand = new Random();
    public float width = 0.6F;
    public int ticksExisted;
    public float fallDistance;
    public boolean noClip;
    public boolean isImmuneToFire;
    public boolean isAirBorne;
    public int dimension;
    public float prevRotationYaw;
    public float prevRotationPitch;
    public Entity riddenByEntity;
    public Entity ridingEntity;
    protected DataWatcher dataWatcher = new DataWatcher(this);
    private int fireTicks;
    private String customNameTag = "";
    private boolean invulnerable;
    private final CommandResultStats cmdResultStats = new CommandResultStats();

    public Entity(World world) {
        this.worldObj = world;
        this.entityInit();
    }

    /** Registers this entity's watched data; subclasses add their own slots. */
    protected void entityInit() {
    }

    /** Called when a watched data slot changes. */
    public void onWatchedObjectChanged(int id) {
    }

    public DataWatcher getDataWatcher() {
        return this.dataWatcher;
    }

    @Override
    public World getEntityWorld() {
        return this.worldObj;
    }

    /** The box the entity fills: its width around its feet position, its height up. */
    public BoundingBox2 getBoundingBox() {
        double half = this.width / 2.0F;
        return new BoundingBox2(this.posX - half, this.posY, this.posZ - half, this.posX + half, this.posY + this.height, this.posZ + half);
    }

    protected void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
        this.setPosition(x, y, z);
    }

    public IntVec3 getPosition() {
        return new IntVec3(this.posX, this.posY + 0.5D, this.posZ);
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistanceSq(IntVec3 pos) {
        return pos.distanceSq(this.posX, this.posY, this.posZ);
    }

    /** The squared distance to the middle of the block at pos. */
    public double getDistanceSqToCenter(IntVec3 pos) {
        return this.getDistanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
    }

    public double getDistanceSqToEntity(Entity entity) {
        return this.getDistanceSq(entity.posX, entity.posY, entity.posZ);
    }

    public double getDistance(double x, double y, double z) {
        return Math.sqrt(this.getDistanceSq(x, y, z));
    }

    /** Puts the entity at the place, keeping its rotation. */
    public void setPositionAndUpdate(double x, double y, double z) {
        this.setLocationAndAngles(x, y, z, this.rotationYaw, this.rotationPitch);
    }

    /** Whether the block at the entity's eyes is an opaque cube (an entity that passes through blocks is never inside one). */
    public boolean isEntityInsideOpaqueBlock() {
        if (this.noClip) {
            return false;
        }
        return this.worldObj.getBlockState(new IntVec3(this.posX, this.posY + this.getEyeHeight(), this.posZ)).getBlock().isOpaqueCube();
    }

    /** The armour the entity wears; the plain entity wears none. */
    public AdventureBlockData[] getArmorInventoryList() {
        return new AdventureBlockData[0];
    }

    /** Puts the stack into the entity's inventory slot; false when the entity has no such slot (the plain entity has none). */
    public boolean replaceItemInInventory(int slot, AdventureBlockData stack) {
        return false;
    }

    public void addVelocity(double x, double y, double z) {
        this.motionX += x;
        this.motionY += y;
        this.motionZ += z;
        this.isAirBorne = true;
    }

    public void setDead() {
        this.isDead = true;
    }

    public boolean isEntityInvulnerable(DamageSource source) {
        return this.invulnerable && source != DamageSource.outOfWorld && !source.isCreativePlayer();
    }

    /** Gives true when the damage is taken; the plain entity only takes it when not invulnerable. */
    public boolean attackEntityFrom(DamageSource source, float amount) {
        // The game's plain entity gives false here even when it is not invulnerable.
        return !this.isEntityInvulnerable(source);
    }

    public void setFire(int seconds) {
        // Unlike the game, fire protection does not shorten the burn.
        int ticks = seconds * 20;
        if (this.fireTicks < ticks) {
            this.fireTicks = ticks;
        }
    }

    public void extinguish() {
        this.fireTicks = 0;
    }

    public boolean isBurning() {
        return !this.isImmuneToFire && this.fireTicks > 0;
    }

    public void resetFallDistance() {
        this.fallDistance = 0.0F;
    }

    public void fall(float distance, float damageMultiplier) {
    }

    public void playSound(String name, float volume, float pitch) {
    }

    public void handleStatusUpdate(byte id) {
    }

    /** Struck by lightning: the entity catches fire. */
    public void onStruckByLightning(EntityCountdownSpawner lightningBolt) {
        // The game's bolt also deals 5 fire damage; here the entity only catches fire.
        this.setFire(8);
    }

    public void mountEntity(Entity entity) {
        if (this.ridingEntity != null) {
            this.ridingEntity.riddenByEntity = null;
        }
        this.ridingEntity = entity;
        if (entity != null) {
            entity.riddenByEntity = this;
        }
    }

    /** The name shown in chat: the custom name when set, else the entity's name. */
    public ChatComponent getDisplayName() {
        return new ChatComponentText2(this.hasCustomName() ? this.customNameTag : this.getName());
    }

    public String getCustomNameTag() {
        return this.customNameTag;
    }

    public void setCustomNameTag(String name) {
        this.customNameTag = name;
    }

    public boolean hasCustomName() {
        return this.customNameTag.length() > 0;
    }

    /** The horizontal direction nearest to the entity's yaw. */
    public EnumFacing getHorizontalFacing() {
        return EnumFacing.getHorizontal(MathHelper.floor(this.rotationYaw * 4.0F / 360.0F + 0.5D) & 3);
    }

    /** The unit vector the entity looks along. */
    public Vector3d getLook(float partialTicks) {
        // partialTicks is ignored; the game's entity blends from the previous rotation when it is
        // below 1.
        float yaw = -this.rotationYaw * 0.017453292F - (float) Math.PI;
        float pitch = -this.rotationPitch * 0.017453292F;
        float cosPitch = -MathHelper.cos(pitch);
        return new Vector3d(MathHelper.sin(yaw) * cosPitch, MathHelper.sin(pitch), MathHelper.cos(yaw) * cosPitch);
    }

    public float getBrightness(float partialTicks) {
        return 1.0F;
    }

    protected void writeEntityToNBT(CompoundTag tag) {
    }

    protected void readEntityFromNBT(CompoundTag tag) {
    }

    /** The whole entity's save: position, motion, rotation, name, then the subclass's own data. */
    public void writeToNBT(CompoundTag tag) {
        // Key names differ from the game's save, which keeps these as lists under Pos, Motion and
        // Rotation.
        tag.setDouble("x", this.posX);
        tag.setDouble("y", this.posY);
        tag.setDouble("z", this.posZ);
        tag.setDouble("motionX", this.motionX);
        tag.setDouble("motionY", this.motionY);
        tag.setDouble("motionZ", this.motionZ);
        tag.setFloat("yaw", this.rotationYaw);
        tag.setFloat("pitch", this.rotationPitch);
        tag.setString("name", this.customNameTag);
        this.cmdResultStats.writeStatsToNBT(tag);
        this.writeEntityToNBT(tag);
    }

    public void readFromNBT(CompoundTag tag) {
        this.setPosition(tag.getDouble("x"), tag.getDouble("y"), tag.getDouble("z"));
        this.motionX = tag.getDouble("motionX");
        this.motionY = tag.getDouble("motionY");
        this.motionZ = tag.getDouble("motionZ");
        this.rotationYaw = tag.getFloat("yaw");
        this.rotationPitch = tag.getFloat("pitch");
        this.customNameTag = tag.getString("name");
        this.cmdResultStats.readStatsFromNBT(tag);
        this.readEntityFromNBT(tag);
    }

    // The entity as a command sender.
    @Override
    public void sendMessage(ChatComponent message) {
    }

    @Override
    public boolean canUseCommand(int level, String commandName) {
        return level <= 2;
    }

    @Override
    public Vector3d getLocation() {
        return new Vector3d(this.posX, this.posY, this.posZ);
    }

    @Override
    public Entity getCommandSenderEntity() {
        return this;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public void setCommandStat(CommandResultStats.Type type, int amount) {
        this.cmdResultStats.addStat(this, type, amount);
    }

    public CommandResultStats getScorePack() {
        return this.cmdResultStats;
    }

    /** Removes the entity (the kill command). */
    public void refresh() {
        this.setDead();
    }

    public void setRotationYawHead(float rotation) {
    }

    public void travelToDimension(int dimension) {
        this.dimension = dimension;
    }

    public EntityItem dropItem(Item item, int count, float offsetY) {
        return this.entityDropItem(new AdventureBlockData(item, count, 0), offsetY);
    }

    public EntityItem entityDropItem(AdventureBlockData stack, float offsetY) {
        EntityItem entityItem = new EntityItem(this.worldObj, this.posX, this.posY + offsetY, this.posZ, stack);
        this.worldObj.spawnEntityInWorld(entityItem);
        return entityItem;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public UUID getUniqueId() {
        return this.uniqueId;
    }

    /** Whether the entity runs on the server's side of the world. */
    public boolean isServerWorld() {
        return !this.worldObj.isRemote;
    }

    public boolean isEntityAlive() {
        return !this.isDead;
    }

    public String getName() {
        // The game gives the custom name or the translated kind name; this stub gives class name
        // and id.
        return this.getClass().getSimpleName() + this.entityId;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public float getDistanceToEntity(Entity entity) {
        double dx = this.posX - entity.posX;
        double dy = this.posY - entity.posY;
        double dz = this.posZ - entity.posZ;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float getEyeHeight() {
        return this.height * 0.85F;
    }

    public boolean isOnGround() {
        return this.onGround;
    }

    public boolean isInWeb() {
        return this.isInWeb;
    }

    public boolean isSneaking() {
        return this.sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isInWater() {
        return this.inLiquid;
    }

    /** Whether walking makes step sounds and tramples. */
    protected boolean canTriggerWalking() {
        return true;
    }

    /** Puts the rider on top of this entity. */
    public void updatePassenger() {
        if (this.riddenByEntity != null) {
            this.riddenByEntity.setPosition(this.posX, this.posY + this.getMountedYOffset() + this.riddenByEntity.getYOffset(), this.posZ);
        }
    }

    public boolean isOnLadder() {
        return false;
    }

    public boolean isInvisible() {
        return this.invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    /** Caught in a web: slowed down. */
    public void setInWeb() {
        this.isInWeb = true;
    }

    /** The step sound for walking on the block; the plain entity plays none. */
    protected void playStepSound(IntVec3 pos, Block block) {
    }

    /** How high above this entity a rider sits. */
    public double getMountedYOffset() {
        return this.height * 0.75D;
    }

    /** How far this entity sits above what it rides. */
    public double getYOffset() {
        return 0.0D;
    }

    /** After an attack: the attacker's and the target's enchantments act (thorns and the like). */
    protected void applyEnchantments(LivingEntity attacker, Entity target) {
        if (target instanceof LivingEntity) {
            EnchantmentHelper.applyMobEnchantments((LivingEntity) target, attacker);
        }
        EnchantmentHelper.applyLivingEnchantments(attacker, target);
    }

    public boolean isInLava() {
        return false;
    }

    public boolean canBePushed() {
        return false;
    }

    /** Whether the entity can be hit by a pick or a blow (a plain entity cannot; its parts and living kinds say so). */
    public boolean canBeCollidedWith() {
        return false;
    }

    /** Whether the given entity is this one (a part of a many-part entity also counts its owner). */
    public boolean isEntityEqual(Entity entity) {
        return this == entity;
    }

    public void onUpdate() {
        ++this.ticksExisted;
        if (this.fireTicks > 0) {
            --this.fireTicks;
        }
        this.prevRotationYaw = this.rotationYaw;
        this.prevRotationPitch = this.rotationPitch;
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // Moves straight by its motion with no collision; the game's plain entity does not move
        // itself here.
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
    }

    public boolean isRiding() {
        return this.ridingEntity != null;
    }

    /** Set when the entity's box was moved, so that watchers send it again. */
    public boolean boundingBoxChanged;

    /** Whether the entity hangs on a wall. */
    public boolean isHanging() {
        return false;
    }

    /** Hit by another entity; true when the hit was handled. */
    public boolean hitByEntity(Entity entityIn) {
        return false;
    }

    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    /** Marks the entity as pushed by an attack. */
    protected void setBeenAttacked() {
        this.isAirBorne = true;
    }

    /** Puts the entity into the box: its feet at the box's bottom centre, its height the box's; the entity's box is square, so its width is the box's narrower side. */
    public void setEntityBoundingBox(BoundingBox2 box) {
        this.posX = (box.minX + box.maxX) / 2.0D;
        this.posY = box.minY;
        this.posZ = (box.minZ + box.maxZ) / 2.0D;
        this.width = (float) Math.min(box.maxX - box.minX, box.maxZ - box.minZ);
        this.height = (float) (box.maxY - box.minY);
    }

    /** The light it is drawn in, packed as the block and sky levels (0..15) the renderer's light map takes: its brightness as both. */
    public int getBrightnessForRender(float partialTicks) {
        // The game reads the world's light here; with this stub's brightness of 1 it is 15 << 20 |
        // 15 << 4 = 15728880.
        int level = (int) (this.getBrightness(partialTicks) * 15.0F);
        return level << 20 | level << 4;
    }

    /** Whether the debug view leaves out its box. */
    public boolean isBoundingBoxHidden() {
        return false;
    }

    /** Adds its kind and place to a crash report section. */
    public void addEntityCrashInfo(CrashReportCategory category) {
        category.addCrashSection(this.getClass().getSimpleName(), CrashReportCategory.getCoordinateInfo((int) Math.floor(this.posX), (int) Math.floor(this.posY), (int) Math.floor(this.posZ)));
    }
}
