/*
 * Defines a tameable cat-like creature whose behaviour is driven by prioritized goals. Untamed, it
 * avoids players, can be tempted with fish and can be tamed by feeding. Tamed, it follows its
 * owner, sits on command and breeds with other tamed ocelots. The skin type lives in data watcher
 * slot 18: it is registered in entityInit, read and written through getTameSkin and setTameSkin,
 * persisted via NBT and copied to children. onTameStateChanged adds or removes the player-avoid
 * goal, and updateAITasks turns the current move speed into sneaking or sprinting flags.
 */
package unnamed;

public class EntityOcelot extends TameableCreature {
   /**
    * Created lazily in onTameStateChanged and registered at priority 4 only while untamed; its
    * sprint speed of 1.33 is the value updateAITasks checks for sprinting.
    */
   private AvoidEntityGoal<EntityPlayer> avoidAI;
   /**
    * Kept as a field so processInteract can require the fish temptation to be running before a
    * taming attempt.
    */
   private TemptGoal temptAI;

   public EntityOcelot(World worldIn) {
      super(worldIn);
      this.setSize(0.6F, 0.7F);
      ((PathNavigateGround)this.getNavigator()).setAvoidsWater(true);
      // Priority 4 is left free here for avoidAI, which onTameStateChanged inserts or removes as
      // the tame state changes.
      this.goalSelector.addTask(1, new AnimalRestTask(this));
      this.goalSelector.addTask(2, this.tameAI);
      this.goalSelector.addTask(3, this.temptAI = new TemptGoal(this, 0.6D, Items.fish, true));
      this.goalSelector.addTask(5, new PetFollowGoal(this, 1.0D, 10.0F, 5.0F));
      this.goalSelector.addTask(6, new FollowOwnerGoal(this, 0.8D));
      this.goalSelector.addTask(7, new LeapAtTargetAI(this, 0.3F));
      this.goalSelector.addTask(8, new EntityAIRandomFlight(this));
      this.goalSelector.addTask(9, new BreedAnimalTask(this, 0.8D));
      this.goalSelector.addTask(10, new WanderGoal(this, 0.8D));
      this.goalSelector.addTask(11, new WatchClosestGoal(this, EntityPlayer.class, 10.0F));
      this.targetSelector.addTask(1, new NearestAttackableTargetGoal(this, Chicken.class, false, null));
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // Slot 18 holds the skin as a byte and starts at 0, the value an untamed ocelot keeps until
      // setTameSkin is called.
      this.dataWatcher.addObject(18, Byte.valueOf((byte)0));
   }

   @Override
   public void updateAITasks() {
      // Speed is matched exactly against goal speeds: 0.6 is temptAI's speed, so being tempted
      // shows as sneaking, and 1.33 is avoidAI's fleeing speed, so fleeing shows as sprinting. Any
      // other speed, or standing still, clears both flags.
      if (this.getMoveHelper().isMoving()) {
         double d0 = this.getMoveHelper().getSpeed();

         if (d0 == 0.6D) {
            this.setSneaking(true);
            this.setSprinting(false);
         } else if (d0 == 1.33D) {
            this.setSneaking(false);
            this.setSprinting(true);
         } else {
            this.setSneaking(false);
            this.setSprinting(false);
         }
      } else {
         this.setSneaking(false);
         this.setSprinting(false);
      }
   }

   /**
    * True only for untamed ocelots that have existed for more than 2400 ticks.
    */
   @Override
   protected boolean canTriggerWalking() {
      if (!this.isTamed() && this.ticksExisted > 2400) {
         return true;
      }
      return false;
   }

   @Override
   protected void applyEntityAttributes() {
      super.applyEntityAttributes();
      // Health is set to 10, and speed to the double nearest the float 0.3F.
      this.getEntityAttribute(AttributeUtil.maxHealth).setBaseValue(10.0D);
      this.getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.30000001192092896D);
   }

   /**
    * Does nothing, so falling has no effect on ocelots.
    */
   @Override
   public void fall(float distance, float damageMultiplier) {
   }

   /**
    * Writes the skin type along with the inherited entity data.
    */
   @Override
   public void writeEntityToNBT(CompoundTag tagCompound) {
      super.writeEntityToNBT(tagCompound);
      // The skin is saved under the same key that readEntityFromNBT reads, so the two calls must
      // stay in step.
      tagCompound.setInt(decodeString(new char[]{}, "", 142), this.getTameSkin());
   }

   /**
    * Reads the skin type along with the inherited entity data.
    */
   @Override
   public void readEntityFromNBT(CompoundTag tagCompund) {
      super.readEntityFromNBT(tagCompund);
      this.setTameSkin(tagCompund.getInt(decodeString(new char[]{}, "", 142)));
   }

   @Override
   protected String getAmbientSound() {
      // Untamed ocelots return an empty sound; tamed ones choose a sound by their in-love state.
      return this.isTamed() ? (this.isInLove() ? decodeString(new char[]{}, "", 208) : (this.rand.nextInt(4) == 0 ? decodeString(new char[]{}, "", 137) : decodeString(new char[]{}, "", 137))) : "";
   }

   /**
    * Returns the sound this mob makes when it is hurt.
    */
   @Override
   protected String getHurtSound() {
      return decodeString(new char[]{}, "", 140);
   }

   /**
    * Returns the sound this mob makes on death.
    */
   @Override
   protected String getDeathSound() {
      return decodeString(new char[]{}, "", 140);
   }

   /**
    * Returns the height of the eyes.
    */
   @Override
   public float getEyeHeight() {
      return 0.4F;
   }

   @Override
   protected Item getLootTable() {
      return Items.rawFish;
   }

   /**
    * Deals 3 points of mob damage to the given entity.
    */
   @Override
   public boolean attackEntityAsMob(Entity entityIn) {
      return entityIn.attackEntityFrom(DamageSource.causeMobDamage(this), 3.0F);
   }

   /**
    * Called when the entity is attacked.
    */
   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      if (this.isEntityInvulnerable(source)) {
         return false;
      } else {
         // A hit from a source it is not invulnerable to always makes the ocelot stand up before
         // the inherited damage handling runs; invulnerable hits leave sitting unchanged.
         this.tameAI.setSitting(false);
         return super.attackEntityFrom(source, amount);
      }
   }

   @Override
   protected void handleTameStatus(boolean tamed, int skinId) {
   }

   /**
    * Handles clicking entity
    */
   @Override
   public boolean processInteract(EntityPlayer player) {
      AdventureBlockData itemstack = player.inventory.getCurrentItem();

      // The owner toggles sitting on the server unless holding fish, in which case the click falls
      // through to the inherited handling.
      if (this.isTamed()) {
         if (this.isOwner(player) && !this.worldObj.isRemote && !this.isTameFood(itemstack)) {
            this.tameAI.setSitting(!this.isSitting());
         }
      } else if (this.temptAI.isRunning() && itemstack != null && itemstack.getItem() == Items.fish && player.getDistanceSqToEntity(this) < 9.0D) {
         if (!player.capabilities.isCreativeMode) {
            --itemstack.count;
         }

         // Once the held stack reaches zero the slot is cleared; in creative mode the count is not
         // lowered, so the stack stays.
         if (itemstack.count <= 0) {
            player.inventory.setInventorySlotContents(player.inventory.currentItem, (AdventureBlockData)null);
         }

         if (!this.worldObj.isRemote) {
            // The chance of success is one in three. On success the skin is 1 + nextInt(3), so 1
            // to 3 and never the untamed 0; the ocelot is then bound to this player, made to sit,
            // and state 7 is broadcast. A failure broadcasts state 6.
            if (this.rand.nextInt(3) == 0) {
               this.setTamed(true);
               this.setTameSkin(1 + this.worldObj.rand.nextInt(3));
               this.setOwnerUuid(player.getUniqueId().toString());
               this.spawnTameParticles(true);
               this.tameAI.setSitting(true);
               this.worldObj.setEntityState(this, (byte)7);
            } else {
               this.spawnTameParticles(false);
               this.worldObj.setEntityState(this, (byte)6);
            }
         }

         // True is returned on both client and server once fish was offered, so the inherited
         // interaction does not also run.
         return true;
      }

      return super.processInteract(player);
   }

   public EntityOcelot createChild(AgeableCreature ageable) {
      EntityOcelot entityocelot = new EntityOcelot(this.worldObj);

      // Only this parent's owner, tame state and skin are copied; the other parent passed in is
      // not used.
      if (this.isTamed()) {
         entityocelot.setOwnerUuid(this.getOwnerId());
         entityocelot.setTamed(true);
         entityocelot.setTameSkin(this.getTameSkin());
      }

      return entityocelot;
   }

   @Override
   public boolean isTameFood(AdventureBlockData stack) {
      if (stack != null && stack.getItem() == Items.fish) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean canMateWith(AbstractBat otherAnimal) {
      if (otherAnimal == this) {
         return false;
      } else if (!this.isTamed()) {
         return false;
      } else if (!(otherAnimal instanceof EntityOcelot)) {
         return false;
      } else {
         EntityOcelot entityocelot = (EntityOcelot)otherAnimal;
         // Mating requires two distinct tamed ocelots that are both in love.
         return !entityocelot.isTamed() ? false : this.isInLove() && entityocelot.isInLove();
      }
   }

   /**
    * the type (0-3) of ocelot
    */
   public int getTameSkin() {
      // Returns the stored byte widened to int; setTameSkin casts to byte, so values outside the
      // byte range wrap.
      return this.dataWatcher.getByte(18);
   }

   /**
    * the type (0-3) of ocelot
    */
   public void setTameSkin(int skinId) {
      this.dataWatcher.updateObject(18, Byte.valueOf((byte)skinId));
   }

   @Override
   public boolean canContinue() {
      // nextInt(3) gives 0, 1 or 2, so this returns true two times out of three.
      return this.worldObj.rand.nextInt(3) != 0;
   }

   /**
    * Checks if the entity's current position is a valid location to spawn this entity.
    */
   @Override
   public boolean canSpawnHere() {
      // Spawning first requires no overlapping entities, no colliding blocks and no liquid in the
      // bounding box.
      if (this.worldObj.checkNoEntityCollision(this.getBoundingBox(), this) && this.worldObj.getCollidingBoundingBoxes(this, this.getBoundingBox()).isEmpty() && !this.worldObj.isAnyLiquid(this.getBoundingBox())) {
         IntVec3 blockpos = new IntVec3(this.posX, this.getBoundingBox().minY, this.posZ);

         // The feet position must be at or above sea level, and the block beneath it must be
         // Constants.constant3 or have grass material.
         if (blockpos.getY() < this.worldObj.getSeaLevel()) {
            return false;
         } else {
            Block block = this.worldObj.getBlockState(blockpos.down()).getBlock();

            if (block == Constants.constant3 || block.getMaterial() == Material.GRASS) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Returns the custom name if one is set, a translated name when tamed, otherwise the default name.
    */
   @Override
   public String getName() {
      return this.hasCustomName() ? this.getCustomNameTag() : (this.isTamed() ? Translator.translate(decodeString(new char[]{}, "", 157)) : super.getName());
   }

   /**
    * Set whether this cat is tamed or not.
    */
   @Override
   public void setTamed(boolean tamed) {
      super.setTamed(tamed);
   }

   @Override
   protected void onTameStateChanged() {
      // The goal is built once and reused so removeTask always refers to the same instance;
      // removing it before adding keeps it from being registered twice.
      if (this.avoidAI == null) {
         this.avoidAI = new AvoidEntityGoal<EntityPlayer>(this, EntityPlayer.class, 16.0F, 0.8D, 1.33D);
      }

      this.goalSelector.removeTask(this.avoidAI);

      if (!this.isTamed()) {
         this.goalSelector.addTask(4, this.avoidAI);
      }
   }

   /**
    * Sets up spawn data; one time in seven it also spawns two ocelot kittens at this position.
    */
   @Override
   public MarkerInterface onInitialSpawn(DifficultyInstance difficulty,
                                          MarkerInterface livingdata) {
      livingdata = super.onInitialSpawn(difficulty, livingdata);

      // One spawn in seven also adds two ocelots at this position and yaw with age -24000; both
      // branches return the same spawn data.
      if (this.worldObj.rand.nextInt(7) == 0) {
         for (int i = 0; i < 2; ++i) {
            EntityOcelot entityocelot = new EntityOcelot(this.worldObj);
            entityocelot.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
            entityocelot.setAge(-24000);
            this.worldObj.spawnEntityInWorld(entityocelot);
         }

         return livingdata;
      } else {
         return livingdata;
      }
   }

   @Override
   public AgeableCreature createOffspring(AgeableCreature ageable) {
      // Delegates to createChild, so both child-creation entry points produce the same result.
      return this.createChild(ageable);
   }

   /**
    * Shifts each character by the given offset minus the matching key character.
    */
   private static String decodeString(char[] chars, String key, int shift) {
      int index = 0;
      // Each character becomes its value plus shift minus the key character at pos modulo the key
      // length; for example, 'a' (97) with shift 3 and key character 'b' (98) becomes 96. The
      // array is changed in place before it is wrapped in a String.
      for (int pos = 0; pos < chars.length; pos++) {
         chars[pos] = (char) (chars[pos] + shift - key.charAt(index % key.length()));
         index++;
      }
      return new String(chars);
   }
}
