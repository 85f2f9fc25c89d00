/*
 * Defines a hostile mob that teleports, carries one block at a time and turns on players who stare
 * straight at it. The carried block state and the screaming flag live in data-watcher slots 16 and
 * 18, so the goals, NBT saving and sound choice all read the same values. The nearby-player goal
 * waits five updates while the chosen player keeps staring. It then hands that player to the
 * inherited targeting, screams and applies the speed modifier, and resetTask undoes both. Damage,
 * daylight and the target goal all move the mob through teleportRandomly or teleportToEntity, and
 * both of these end in attemptTeleport.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class TeleportingBlockCarrier extends AbstractHostileMob {

    /**
     * Fixed id, so resetTask removes the same modifier that updateTask applied. The modifier below
     * adds 0.15 with operation 0.
     */
    private static final UUID speedBoostId = UUID
            .fromString(unscrambleString(new char[] {}, "", 141));
    /**
     * One modifier instance is shared by every carrier. It is applied when a stared-at player
     * becomes the target and removed in resetTask.
     */
    private static final AttributeModifier speedBoostModifier = new AttributeModifier(TeleportingBlockCarrier.speedBoostId,
            unscrambleString(new char[] {}, "", 135),
            0.15F, 0).setSaved(false);
    /**
     * Identity set, so membership compares Block instances by reference, not equals. It is filled
     * in the static block at the end and read only by PickUpBlockGoal.
     */
    private static final Set<Block> carriableBlocks = Sets.newIdentityHashSet();

    /**
     * Whether a player has provoked this entity; while set, screaming is not randomly cleared
     */
    private boolean provoked;

    public TeleportingBlockCarrier(final World worldIn) {
        super(worldIn);

        this.setSize(0.6F, 2.9F);
        this.stepHeight = 1.0F;
        // Lower numbers mean higher priority, so the block place and pick-up goals at 10 and 11
        // come last.
        this.goalSelector.addTask(0, new AnimalRestTask(this));
        this.goalSelector.addTask(2, new FollowTargetGoal(this, 1.0D, false));
        this.goalSelector.addTask(7, new WanderGoal(this, 1.0D));
        this.goalSelector.addTask(8, new WatchClosestGoal(this, EntityPlayer.class, 8.0F));
        this.goalSelector.addTask(8, new EntityAIRandomFlight(this));

        this.goalSelector.addTask(10, new PlaceCarriedBlockGoal(this));
        this.goalSelector.addTask(11, new PickUpBlockGoal(this));
        // Targeting order is: whoever hurt it, then a player who stares at it, then player-spawned
        // wisps.
        this.targetSelector.addTask(1, new HurtByTargetTask(this, false));
        this.targetSelector.addTask(2, new TeleportingBlockCarrier.TargetNearbyPlayerGoal(this));
        this.targetSelector.addTask(3, new NearestAttackableTargetGoal(this, SpiritWisp.class, 10,
                true, false, new Predicate<SpiritWisp>() {
                    @Override
                    public boolean apply(final SpiritWisp entity) {
                        // Only wisps flagged as spawned by a player are chosen as targets.
                        return entity.isSpawnedByPlayer();
                    }
        }));
    }

    @Override
    protected void applyEntityAttributes() {
	    super.applyEntityAttributes();
        this.getEntityAttribute(AttributeUtil.maxHealth).setBaseValue(40.0D);
        // This is the float 0.3F widened to double, which is why it prints as 0.30000001192092896
        // rather than 0.3.
        this.getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.30000001192092896D);
        this.getEntityAttribute(AttributeUtil.attackDamage).setBaseValue(7.0D);
        this.getEntityAttribute(AttributeUtil.followRange).setBaseValue(64.0D);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 16 holds the carried state id as a short and slot 18 the screaming byte; both are
        // read back through the getters and setters below.
        this.dataWatcher.addObject(16, new Short((short) 0));
        this.dataWatcher.addObject(17, new Byte((byte) 0));
        this.dataWatcher.addObject(18, new Byte((byte) 0));
    }

    @Override
    public void writeEntityToNBT(final CompoundTag tagCompound) {
        super.writeEntityToNBT(tagCompound);
        // Stores the carried block as its numeric id plus its metadata, each truncated to a short,
        // under two tag names.
        final SortedCollections carriedState = this.getCarriedState();
        tagCompound.setShort(unscrambleString(new char[] {}, "", 209),
                (short) Block.getIdFromBlock(carriedState.getBlock()));
        tagCompound.setShort(unscrambleString(new char[] {}, "", 192),
                (short) carriedState.getBlock().getMetaFromState(carriedState));
    }

    @Override
    public void readEntityFromNBT(final CompoundTag tagCompound) {
        super.readEntityFromNBT(tagCompound);

        final SortedCollections carriedState;
        // Tag type 8 is a string tag. A string value is looked up as a block name, and anything
        // else is read as a numeric block id.
        if (tagCompound.hasTagOfType(unscrambleString(new char[] {}, "", 209), 8)) {
            carriedState = Block
                    .getBlockFromName(tagCompound.getString(unscrambleString(new char[] {}, "", 209)))
                    .getStateFromMeta(tagCompound.getShort(unscrambleString(new char[] {}, "", 192)) & 65535);
        } else {
            carriedState = Block
                    .getBlockById(tagCompound.getShort(unscrambleString(new char[] {}, "", 209)))
                    .getStateFromMeta(tagCompound.getShort(unscrambleString(new char[] {}, "", 192)) & 65535);
        }

        this.setCarriedState(carriedState);
    }

    private boolean isWatchedBy(final EntityPlayer player) {
        // Armor slot 3 is checked first. Wearing the item of block constant372 there means the
        // player never counts as watching.
        final AdventureBlockData itemstack = player.inventory.armorInventory[3];
        if (itemstack != null && itemstack.getItem() == Item.getItemFromBlock(Constants.constant372)) {
            return false;
        } else {
            // Compares the player's look direction with the direction from the player's eyes to
            // the mob's mid-height.
            final Vector3d vec3 = player.getLook(1.0F).normalize();
            Vector3d vec31 = new Vector3d(this.posX - player.posX,
                    this.getBoundingBox().minY + this.height / 2.0F - (player.posY + player.getEyeHeight()),
                    this.posZ - player.posZ);
            final double d0 = vec31.length();
            vec31 = vec31.normalize();
            final double d1 = vec3.dotProduct(vec31);
            // The threshold 1 - 0.025/d narrows with distance: at 5 blocks the dot product must
            // exceed 0.995, and at 25 blocks it must exceed 0.999. A clear line of sight is also
            // required.
            return d1 > 1.0D - 0.025D / d0 ? player.canEntityBeSeen(this) : false;
        }
    }

    @Override
    public float getEyeHeight() {
        // Eye height of 2.55 sits just below the 2.9 hitbox height set in the constructor.
        return 2.55F;
    }

    @Override
    public void onLivingUpdate() {
        if (this.worldObj.isRemote) {
            // Runs only on the client: two portal particles per update, spread across the hitbox
            // with random sideways and downward velocity.
            for (int i = 0; i < 2; ++i) {
                this.worldObj.spawnParticle(ParticleType.PORTAL,
                        this.posX + (this.rand.nextDouble() - 0.5D) * this.width,
                        this.posY + this.rand.nextDouble() * this.height - 0.25D,
                        this.posZ + (this.rand.nextDouble() - 0.5D) * this.width,
                        (this.rand.nextDouble() - 0.5D) * 2.0D, -this.rand.nextDouble(),
                        (this.rand.nextDouble() - 0.5D) * 2.0D, new int[0]);
            }
        }

        this.interpolating = false;

        super.onLivingUpdate();
    }

    @Override
    protected void updateAITasks() {
        // Standing inside an opaque block costs 1 health per AI update.
        if (this.isEntityInsideOpaqueBlock()) {
            this.attackEntityFrom(DamageSource.inWall, 1.0F);
        }

        // While not provoked, screaming has a 1 in 100 chance per update of switching off.
        if (this.isScreaming() && !this.provoked && this.rand.nextInt(100) == 0) {
            this.setScreaming(false);
        }

        if (this.worldObj.isDaytime()) {
            final float f = this.getBrightness(1.0F);

            // Needs brightness above 0.5, open sky above, and a random roll. At brightness 1.0 the
            // roll passes when rand*30 < 1.2, so about 4% of updates.
            if (f > 0.5F && this.worldObj.canSeeSky(new IntVec3(this))
                    && this.rand.nextFloat() * 30.0F < (f - 0.4F) * 2.0F) {
                // Drops the target and both aggression flags before jumping away, so the mob does
                // not resume the chase at once.
                this.setAttackTarget((LivingEntity) null);
                this.setScreaming(false);
                this.provoked = false;
                this.teleportRandomly();
            }
        }

        super.updateAITasks();
    }

    /**
     * Teleport this entity to a random nearby position
     */
    protected boolean teleportRandomly() {
        // X and Z move by up to 32 blocks either way. Y moves by -32 to +31, because nextInt(64) -
        // 32 gives that range.
        final double x = this.posX + (this.rand.nextDouble() - 0.5D) * 64.0D;
        final double y = this.posY + (this.rand.nextInt(64) - 32);
        final double z = this.posZ + (this.rand.nextDouble() - 0.5D) * 64.0D;
        return this.attemptTeleport(x, y, z);
    }

    /**
     * Teleport this entity towards another entity
     */
    protected boolean teleportToEntity(final Entity entity) {
        // Vector from the other entity towards this mob, normalized before it is scaled.
        Vector3d vec3 = new Vector3d(this.posX - entity.posX,
                this.getBoundingBox().minY + this.height / 2.0F - entity.posY + entity.getEyeHeight(),
                this.posZ - entity.posZ);
        vec3 = vec3.normalize();
        final double range = 16.0D;
        // Subtracting 16 times that vector moves the mob 16 blocks towards the entity. The jitter
        // adds ±4 on X and Z and -8 to +7 on Y.
        final double x = this.posX + (this.rand.nextDouble() - 0.5D) * 8.0D - vec3.xCoord * range;
        final double y = this.posY + (this.rand.nextInt(16) - 8) - vec3.yCoord * range;
        final double z = this.posZ + (this.rand.nextDouble() - 0.5D) * 8.0D - vec3.zCoord * range;
        return this.attemptTeleport(x, y, z);
    }

    /**
     * Tries to teleport this entity to the given position, dropping it down onto solid ground
     */
    protected boolean attemptTeleport(final double x, final double y, final double z) {
        // The old position is kept, so a failed attempt can restore it and a successful one can
        // draw particles from it.
        final double prevX = this.posX;
        final double prevY = this.posY;
        final double prevZ = this.posZ;

        this.posX = x;
        this.posY = y;
        this.posZ = z;
        boolean valid = false;
        IntVec3 pos = new IntVec3(this.posX, this.posY, this.posZ);

        // If the target chunk is not loaded, nothing is tried and the move fails.
        if (this.worldObj.isBlockLoaded(pos)) {
            boolean foundGround = false;

            // Steps down one block at a time while the block below lets entities pass. posY drops
            // in step with pos. Reaching y=0 without ground leaves foundGround false.
            while (!foundGround && pos.getY() > 0) {
                IntVec3 below = pos.down();
                final Block blockBelow = this.worldObj.getBlockState(below).getBlock();

                if (blockBelow.getMaterial().blocksMovement()) {
                    foundGround = true;
                } else {
                    --this.posY;
                    pos = below;
                }
            }

            if (foundGround) {
                // Moves there first, so the collision and liquid checks below test the hitbox at
                // its new place.
                super.setPositionAndUpdate(this.posX, this.posY, this.posZ);

                if (this.worldObj.getCollidingBoundingBoxes(this, this.getBoundingBox()).isEmpty()
                        && !this.worldObj.isAnyLiquid(this.getBoundingBox())) {
                    valid = true;
                }
            }
        }

        if (!valid) {
            // Any failure puts the mob back where it was and reports false to the caller.
            this.setPosition(prevX, prevY, prevZ);
            return false;
        } else {
            final int particles = 128;

            for (int p = 0; p < particles; ++p) {
                // t runs from 0 to exactly 1 (p/127), so the 128 particles trail evenly from the
                // old spot to the new one.
                final double t = p / (particles - 1.0D);
                final float vx = (this.rand.nextFloat() - 0.5F) * 0.2F;
                final float vy = (this.rand.nextFloat() - 0.5F) * 0.2F;
                final float vz = (this.rand.nextFloat() - 0.5F) * 0.2F;
                final double px = prevX + (this.posX - prevX) * t + (this.rand.nextDouble() - 0.5D) * this.width * 2.0D;
                final double py = prevY + (this.posY - prevY) * t + this.rand.nextDouble() * this.height;
                final double pz = prevZ + (this.posZ - prevZ) * t + (this.rand.nextDouble() - 0.5D) * this.width * 2.0D;
                this.worldObj.spawnParticle(ParticleType.PORTAL, px, py, pz, vx, vy, vz, new int[0]);
            }

            // The same sound plays twice: once at the old position, then at the new one through
            // the entity.
            this.worldObj.playSound(prevX, prevY, prevZ, unscrambleString(new char[] {}, "", 185),
                    1.0F, 1.0F);
            this.playSound(
                    unscrambleString(new char[] {}, "", 185),
                    1.0F, 1.0F);
            return true;
        }
    }

    @Override
    protected String getLivingSound() {
        // The living sound depends on the screaming flag kept in data-watcher slot 18.
        return this.isScreaming() ? unscrambleString(new char[] {}, "", 138)
                : unscrambleString(new char[] {}, "", 235);
    }

    @Override
    protected String getDeathSound() {
        return unscrambleString(new char[] {}, "", 195);
    }

    @Override
    protected String getAmbientSound() {
        return unscrambleString(new char[] {}, "", 169);
    }

    @Override
    protected Item getLootTable() {
        return Items.enderPearl;
    }

    @Override
    protected void dropFewItems(final boolean recentlyHit, final int lootingLevel) {
        final Item item = this.getLootTable();

        if (item != null) {
            // nextInt(2 + looting) gives 0..1+looting items. At looting 0 that is 0 or 1, and at
            // looting 3 it is 0 to 4. Each is dropped separately.
            final int count = this.rand.nextInt(2 + lootingLevel);

            for (int j = 0; j < count; ++j) {
                this.dropItem(item, 1);
            }
        }
    }

    public void setCarriedState(final SortedCollections state) {
        // The state id is masked to 16 bits and stored as a short. For example, 40000 is stored as
        // -25536, and getCarriedState masks it back to 40000.
        this.dataWatcher.updateObject(16, (short) (Block.getStateId(state) & 65535));
    }

    public SortedCollections getCarriedState() {
        return Block.getStateById(this.dataWatcher.getShort(16) & 65535);
    }

    @Override
    public boolean attackEntityFrom(final DamageSource source, final float amount) {
        // Invulnerable sources are refused before any screaming or teleport logic.
        if (this.isEntityInvulnerable(source)) {
            return false;
        } else {
            // Damage from a wisp skips this whole block and goes straight to normal damage
            // handling.
            if (source.getTrueSource() == null || !(source.getTrueSource() instanceof SpiritWisp)) {
                if (!this.worldObj.isRemote) {
                    this.setScreaming(true);
                }

                if (source instanceof EntityDamage && source.getTrueSource() instanceof EntityPlayer) {
                    // Creative-mode server players cancel the scream. Every other player hit sets
                    // provoked, which stops the random scream timeout.
                    if (source.getTrueSource() instanceof ServerPlayer && ((ServerPlayer) source.getTrueSource()).interactionManager.isCreative()) {
                        this.setScreaming(false);
                    } else {
                        this.provoked = true;
                    }
                }

                // Indirect hits never deal damage. The mob tries up to 64 random teleports and
                // returns true on the first success, or false if all fail.
                if (source instanceof IndirectEntityDamage) {
                    this.provoked = false;

                    for (int i = 0; i < 64; ++i) {
                        if (this.teleportRandomly()) {
                            return true;
                        }
                    }

                    return false;
                }
            }

            final boolean flag = super.attackEntityFrom(source, amount);

            // Armor-bypassing damage still hurts, then triggers a random teleport 9 times in 10.
            if (source.isBypassesArmor() && this.rand.nextInt(10) != 0) {
                this.teleportRandomly();
            }

            return flag;
        }
    }

    public boolean isScreaming() {
        // Any positive value in slot 18 counts as screaming.
        if (this.dataWatcher.getByte(18) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setScreaming(final boolean screaming) {
        this.dataWatcher.updateObject(18, (byte) (screaming ? 1 : 0));
    }

    /**
     * Shifts each char by the offset minus the matching key char.
     */
    private static String unscrambleString(final char[] chars, final String key, final int offset) {
        // Adds offset to each char and subtracts the key char at the same position, cycling
        // through the key. The passed array is changed in place and then copied into the returned
        // String.
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }

        return new String(chars);
    }

    /**
     * Works in two phases. First targetPlayer holds a player who must keep staring. Then, after
     * the cooldown, the inherited targetEntity takes over the chase.
     */
    static class TargetNearbyPlayerGoal extends NearestAttackableTargetGoal {

        private EntityPlayer targetPlayer;
        private int aggroCooldown;
        private int unseenTicks;
        private final TeleportingBlockCarrier carrier;

        public TargetNearbyPlayerGoal(final TeleportingBlockCarrier carrier) {
            super(carrier, EntityPlayer.class, true);
            this.carrier = carrier;
        }

        @Override
        public boolean shouldExecute() {
            // The search box reaches the target distance horizontally and 4 blocks vertically.
            // Matches are sorted with the inherited sorter and the first one is kept.
            final double d0 = this.getTargetDistance();
            final List<EntityPlayer> list = this.taskOwner.worldObj.getEntitiesWithinAABB(EntityPlayer.class,
                    this.taskOwner.getBoundingBox().expand(d0, 4.0D, d0), this.targetEntitySelector);
            Collections.sort(list, this.sorter);

            if (list.isEmpty()) {
                return false;
            } else {
                this.targetPlayer = list.get(0);
                return true;
            }
        }

        @Override
        public void startExecuting() {
            // updateTask decrements before testing, so with 5 the player becomes the target on the
            // fifth update of staring.
            this.aggroCooldown = 5;
            this.unseenTicks = 0;
        }

        @Override
        public void resetTask() {
            // Clears the pending player, the scream and the speed boost together, so any way the
            // goal ends leaves the mob calm and at base speed.
            this.targetPlayer = null;
            this.carrier.setScreaming(false);
            final AttributeInstance speedAttribute = this.carrier.getEntityAttribute(AttributeUtil.movementSpeed);
            speedAttribute.removeModifier(TeleportingBlockCarrier.speedBoostModifier);
            super.resetTask();
        }

        @Override
        public boolean continueExecuting() {
            // While a player is still pending, the goal lasts only as long as that player keeps
            // staring. Each update of staring marks the mob provoked and turns it towards the
            // player.
            if (this.targetPlayer != null) {
                if (!this.carrier.isWatchedBy(this.targetPlayer)) {
                    return false;
                } else {
                    this.carrier.provoked = true;
                    this.carrier.faceEntity(this.targetPlayer, 10.0F, 10.0F);
                    return true;
                }
            } else {
                // Once the player has become targetEntity, the inherited rules decide when the
                // chase ends.
                return super.continueExecuting();
            }
        }

        @Override
        public void updateTask() {
            if (this.targetPlayer != null) {
                if (--this.aggroCooldown <= 0) {
                    this.targetEntity = this.targetPlayer;
                    this.targetPlayer = null;
                    // Runs the inherited start logic now that targetEntity is set, rather than
                    // when the goal first started.
                    super.startExecuting();
                    this.carrier.playSound(
                            unscrambleString(new char[] {}, "", 162),
                            1.0F, 1.0F);
                    this.carrier.setScreaming(true);
                    final AttributeInstance speedAttribute = this.carrier.getEntityAttribute(AttributeUtil.movementSpeed);
                    speedAttribute.applyModifier(TeleportingBlockCarrier.speedBoostModifier);
                }
            } else {
                if (this.targetEntity != null) {
                    // A target within 4 blocks (16 is 4 squared) who stares makes the mob teleport
                    // away. Staring also resets the unseen counter.
                    if (this.targetEntity instanceof EntityPlayer && this.carrier.isWatchedBy((EntityPlayer) this.targetEntity)) {
                        if (this.targetEntity.getDistanceSqToEntity(this.carrier) < 16.0D) {
                            this.carrier.teleportRandomly();
                        }

                        this.unseenTicks = 0;
                    } else if (this.targetEntity.getDistanceSqToEntity(this.carrier) > 256.0D
                            && this.unseenTicks++ >= 30 && this.carrier.teleportToEntity(this.targetEntity)) {
                        this.unseenTicks = 0;
                    }
                }

                super.updateTask();
            }
        }

        /**
         * Same character shift as the outer helper, as a private copy for this nested class.
         */
        private static String unscrambleString(final char[] chars, final String key, final int offset) {
            int keyIndex = 0;
            for (int index = 0; index < chars.length; index++) {
	            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
	            keyIndex++;
            }

            return new String(chars);
        }
    }

    static class PlaceCarriedBlockGoal extends EntityAIBase {

        private final TeleportingBlockCarrier carrier;

        public PlaceCarriedBlockGoal(final TeleportingBlockCarrier carrier) {
            this.carrier = carrier;
        }

        @Override
        public boolean shouldExecute() {
            // Runs only when the game rule is on and something other than air is carried, with a 1
            // in 2000 chance per check.
            return !this.carrier.worldObj.getGameRules().getBoolean(unscrambleString(new char[] {}, "", 226)) ? false
                    : (this.carrier.getCarriedState().getBlock().getMaterial() == Material.AIR ? false
                            : this.carrier.getRandom().nextInt(2000) == 0);
        }

        @Override
        public void updateTask() {
            final Random random = this.carrier.getRandom();
            final World world = this.carrier.worldObj;
            // Picks a spot within ±1 block of the mob horizontally and 0 to 2 blocks above its
            // feet.
            final int x = MathHelper.floor(this.carrier.posX - 1.0D + random.nextDouble() * 2.0D);
            final int y = MathHelper.floor(this.carrier.posY + random.nextDouble() * 2.0D);
            final int z = MathHelper.floor(this.carrier.posZ - 1.0D + random.nextDouble() * 2.0D);
            IntVec3 pos = new IntVec3(x, y, z);
            final Block block = world.getBlockState(pos).getBlock();
            final Block blockBelow = world.getBlockState(pos.down()).getBlock();

            if (this.canPlaceBlock(world, pos, this.carrier.getCarriedState().getBlock(), block, blockBelow)) {
                world.setBlockState(pos, this.carrier.getCarriedState(), 3);
                // After placing, the carried slot is set to replacementBlock's default state.
                this.carrier.setCarriedState(Constants.replacementBlock.getDefaultState());
            }
        }

        private boolean canPlaceBlock(final World worldIn, final IntVec3 pos, final Block carriedBlock, final Block targetBlock,
                                      final Block belowBlock) {
            // Placement needs three things: the carried block must accept the spot, the spot must
            // be air, and the block below must be a full cube that is not air.
            return !carriedBlock.canPlaceBlockAt(worldIn, pos) ? false
                    : (targetBlock.getMaterial() != Material.AIR ? false : (belowBlock.getMaterial() == Material.AIR ? false
                            : belowBlock.isFullCube()));
        }

        /**
         * Same character shift as the outer helper, as a private copy for this nested class.
         */
        private static String unscrambleString(final char[] chars, final String key, final int offset) {
            int keyIndex = 0;
            for (int index = 0; index < chars.length; index++) {
	            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
	            keyIndex++;
            }

            return new String(chars);
        }
    }

    static class PickUpBlockGoal extends EntityAIBase {

        private final TeleportingBlockCarrier carrier;

        public PickUpBlockGoal(final TeleportingBlockCarrier carrier) {
            this.carrier = carrier;
        }

        @Override
        public boolean shouldExecute() {
            // Runs only when the game rule is on and the carried state is air, with a 1 in 20
            // chance per check.
            return !this.carrier.worldObj.getGameRules().getBoolean(unscrambleString(new char[] {}, "", 166)) ? false
                    : (this.carrier.getCarriedState().getBlock().getMaterial() != Material.AIR ? false
                            : this.carrier.getRandom().nextInt(20) == 0);
        }

        @Override
        public void updateTask() {
            final Random random = this.carrier.getRandom();
            final World world = this.carrier.worldObj;
            // Picks a spot within ±2 blocks of the mob horizontally and 0 to 3 blocks above its
            // feet.
            final int x = MathHelper.floor(this.carrier.posX - 2.0D + random.nextDouble() * 4.0D);
            final int y = MathHelper.floor(this.carrier.posY + random.nextDouble() * 3.0D);
            final int z = MathHelper.floor(this.carrier.posZ - 2.0D + random.nextDouble() * 4.0D);
            IntVec3 pos = new IntVec3(x, y, z);
            final SortedCollections state = world.getBlockState(pos);
            final Block block = state.getBlock();

            // Only blocks in carriableBlocks are taken. The world spot gets replacementBlock's
            // default state, and the full state, metadata included, is carried.
            if (TeleportingBlockCarrier.carriableBlocks.contains(block)) {
                this.carrier.setCarriedState(state);
                world.setBlockState(pos, Constants.replacementBlock.getDefaultState());
            }
        }

        /**
         * Same character shift as the outer helper, as a private copy for this nested class.
         */
        private static String unscrambleString(final char[] chars, final String key, final int offset) {
            int keyIndex = 0;
            for (int index = 0; index < chars.length; index++) {
	            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
	            keyIndex++;
            }

            return new String(chars);
        }
    }

    static {
        // Registers the fourteen blocks that PickUpBlockGoal may lift. constant372 also appears in
        // isWatchedBy as the helmet that blocks staring.
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant3);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant4);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant13);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant14);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant40);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant41);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant42);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant43);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant49);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant272);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant282);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant372);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant532);
        TeleportingBlockCarrier.carriableBlocks.add(Constants.constant65);
    }
}
