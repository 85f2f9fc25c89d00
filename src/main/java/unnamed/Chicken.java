/*
 * Defines a chicken mob that the constructor sizes and gives an ordered list of AI goals, where a
 * lower number means a higher priority. Each tick, onLivingUpdate advances the wing-flap state,
 * slows falling and, on the server side only, counts down an egg timer that drops an egg when it
 * expires. The jockey flag and the egg timer are saved and loaded under matching tag keys, so a
 * reloaded chicken keeps its timer. When ridden, updatePassenger places the rider just ahead of
 * the body and turns it to match.
 */
package unnamed;

public class Chicken extends AbstractBat {

	public float wingRotation;
	public float wingRotDelta;
	public float prevWingRotDelta;
	public float prevWingRotation;
	public float flapSpeed = 1.0F;
	/** the time until the next egg is spawned. */
	public int timeUntilNextEgg;
	public boolean chickenJockey;

	public Chicken(World worldIn) {
		super(worldIn);
		this.setSize(0.4F, 0.7F);
		// Gives a value from 6000 to 11999 ticks, the same range used after each egg is laid.
		this.timeUntilNextEgg = this.rand.nextInt(6000) + 6000;
		this.goalSelector.addTask(0, new AnimalRestTask(this));
		this.goalSelector.addTask(1, new AttackGoal(this, 1.4D));
		this.goalSelector.addTask(2, new BreedAnimalTask(this, 1.0D));
		this.goalSelector.addTask(3, new TemptGoal(this, 1.0D, Items.wheatSeeds, false));
		this.goalSelector.addTask(4, new FollowParentGoal(this, 1.1D));
		this.goalSelector.addTask(5, new WanderGoal(this, 1.0D));
		this.goalSelector.addTask(6, new WatchClosestGoal(this, EntityPlayer.class, 6.0F));
		this.goalSelector.addTask(7, new EntityAIRandomFlight(this));

	}

	@Override
	public float getEyeHeight() {
		// The eye sits at the full hitbox height, 0.7 as set in the constructor.
		return this.height;
	}

	@Override
	protected void applyEntityAttributes() {
		super.applyEntityAttributes();
		this.getEntityAttribute(AttributeUtil.maxHealth).setBaseValue(4.0D);
		this.getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.25D);
	}

	/**
	 * Called every tick so the entity can update its state.
	 */
	@Override
	public void onLivingUpdate() {
		super.onLivingUpdate();
		this.prevWingRotation = this.wingRotation;
		this.prevWingRotDelta = this.wingRotDelta;
		// Adds 1.2 per tick in the air and subtracts 0.3 on the ground before clamping to 0..1. So
		// a grounded chicken goes 1 → 0.7 → 0.4 → 0.1 → 0 in four ticks, while one jump brings it
		// to 1 at once.
		this.wingRotDelta = (float) ((double) this.wingRotDelta + (double) (this.onGround ? -1 : 4) * 0.3D);
		this.wingRotDelta = MathHelper.clamp(this.wingRotDelta, 0.0F, 1.0F);

		// In the air flapSpeed is reset to 1 and then scaled by 0.9, so it holds at 0.9. On the
		// ground it only decays (0.9, 0.81, ...), which slows the wing angle gain from 1.8 per
		// tick toward zero.
		if (!this.onGround && this.flapSpeed < 1.0F) {
			this.flapSpeed = 1.0F;
		}

		this.flapSpeed = (float) ((double) this.flapSpeed * 0.9D);

		if (!this.onGround && this.motionY < 0.0D) {
			// Scaling downward speed by 0.6 on every airborne tick gives the slow glide.
			this.motionY *= 0.6D;
		}

		this.wingRotation += this.flapSpeed * 2.0F;
		// Thanks to short-circuiting, the countdown only runs for server-side adults that are not
		// jockeys. For the others the timer stays frozen and no egg is laid.
		if (!this.worldObj.isRemote && !this.isChild() && !this.isChickenJockey() && --this.timeUntilNextEgg <= 0) {
			this.playSound(decryptString(new char[] {}, "", 208), 1.0F,
					(this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
			this.dropItem(Items.egg, 1);
			this.timeUntilNextEgg = this.rand.nextInt(6000) + 6000;
		}
	}

	/**
	 * Chickens take no fall damage.
	 */
	@Override

	public void fall(float distance, float damageMultiplier) {

	}

	/**
	 * Returns the sound this mob makes while it's alive.
	 */
	@Override
	protected String getLivingSound() {
		return decryptString(new char[] {}, "", 222);
	}

	/**
	 * Returns the sound this mob makes when it is hurt.
	 */
	@Override
	protected String getHurtSound() {
		return decryptString(new char[] {}, "", 224);
	}

	/**
	 * Returns the sound this mob makes on death.
	 */
	@Override
	protected String getDeathSound() {
		return decryptString(new char[] {}, "", 224);
	}

	@Override
	protected void playStepSound(IntVec3 pos, Block blockIn) {
		this.playSound(decryptString(new char[] {}, "", 205), 0.15F, 1.0F);
	}

	@Override
	protected Item getLootTable() {
		return Items.feather;
	}

	/**
	 * Drops 0-2 feathers (more with the bonus) and one raw or cooked chicken.
	 */
	@Override
	protected void dropFewItems(boolean recentlyHit, int lootingModifier) {
		// nextInt(3) gives 0 to 2 and nextInt(1 + looting) gives 0 to looting. With looting 2, the
		// total ranges from 0 to 4 feathers.
		int count = this.rand.nextInt(3) + this.rand.nextInt(1 + lootingModifier);

		for (int i = 0; i < count; ++i) {
			this.dropItem(Items.feather, 1);
		}

		// The meat is chosen by whether the chicken is on fire when the drops happen.
		if (isBurning()) {
			this.dropItem(Items.cookedChicken, 1);
		}
		else {
			this.dropItem(Items.rawChicken, 1);
		}
	}

	public Chicken createChild(AgeableCreature ageable) {
		// The child is a new chicken, so it starts with a fresh egg timer and no jockey flag.
		return new Chicken(this.worldObj);
	}

	/**
	 * Checks if the parameter is an item which this creature can be tempted by.
	 */
	@Override
	public boolean isTameFood(AdventureBlockData stack) {
		return stack != null && stack.getItem() == Items.wheatSeeds;
	}

	/**
	 * Reads this chicken's data from NBT.
	 */
	@Override
	public void readEntityFromNBT(CompoundTag tagCompund) {
		super.readEntityFromNBT(tagCompund);
		this.chickenJockey = tagCompund.getBoolean(decryptString(new char[] {}, "", 237));

		// If the tag has no timer, the random timer set in the constructor is kept.
		if (tagCompund.contains(decryptString(new char[] {}, "", 194))) {
			this.timeUntilNextEgg = tagCompund.getInt(decryptString(new char[] {}, "", 194));
		}
	}

	/**
	 * Writes this chicken's data to NBT.
	 */
	@Override
	public void writeEntityToNBT(CompoundTag tagCompound) {
		super.writeEntityToNBT(tagCompound);
		tagCompound.setBoolean(decryptString(new char[] {}, "", 237), this.chickenJockey);
		tagCompound.setInt(decryptString(new char[] {}, "", 194), this.timeUntilNextEgg);
	}

	/**
	 * True for a chicken jockey that has no rider.
	 */
	@Override
	protected boolean canTriggerWalking() {
		return this.isChickenJockey() && this.riddenByEntity == null;
	}

	@Override
	public void updatePassenger() {
		super.updatePassenger();
		float sinYaw = MathHelper.sin(this.bodyYaw * (float) Math.PI / 180.0F);
		float cosYaw = MathHelper.cos(this.bodyYaw * (float) Math.PI / 180.0F);
		float offset = 0.1F;
		float yOffset = 0.0F;
		// Dereferences riddenByEntity with no null check, so this needs a rider. Yaw is turned
		// into radians: at yaw 0 the rider sits 0.1 back along Z, and at yaw 90 it sits 0.1 along
		// +X. It is raised by half the height (0.35) plus the rider's own offset.
		this.riddenByEntity.setPosition(this.posX + (double) (offset * sinYaw), this.posY + (double) (this.height * 0.5F) + this.riddenByEntity.getYOffset() + (double) yOffset, this.posZ - (double) (offset * cosYaw));

		if (this.riddenByEntity instanceof LivingEntity) {
			((LivingEntity) this.riddenByEntity).bodyYaw = this.bodyYaw;
		}
	}

	public boolean isChickenJockey() {
		return this.chickenJockey;
	}

	public void setChickenJockey(boolean jockey) {
		this.chickenJockey = jockey;
	}

	@Override
	protected int getExperiencePoints(EntityPlayer player) {
		// Jockeys give a fixed 10 experience instead of the base amount.
		return isChickenJockey() ? 10 : super.getExperiencePoints(player);
	}

	@Override
	public AgeableCreature createOffspring(AgeableCreature ageable) {
		return this.createChild(ageable);
	}
	
	private static String decryptString(char[] chars, String key, int shift) {
		int keyIndex = 0;
		for(int i = 0;i < chars.length;i++) {
			// Changes the passed array in place, moving each char by shift minus the key char at
			// the same index, cycling through the key.
			chars[i] = (char)(chars[i] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
