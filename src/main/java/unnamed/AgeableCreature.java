/*
 * Gives a steering mob an age: negative means child, and the server moves it one step toward zero
 * each tick, calling onGrowingAdult when it climbs to zero. setAge stores the real age, syncs only
 * its sign through data watcher slot 12, and rescales the body. setSize keeps the unscaled size
 * and setScale multiplies it, so children are drawn at half size. Age and forcedAge are saved to
 * and loaded from NBT.
 */
package unnamed;

public abstract class AgeableCreature extends AbstractSteeringMob {

	protected int age;
	protected int forcedAge;
	protected int loveTicks;
	// unscaled size, set through setSize and scaled by setScale
	private float baseWidth = -1;
	private float baseHeight;

	public AgeableCreature(World worldIn) {
		super(worldIn);
	}

	public abstract AgeableCreature createChild(AgeableCreature mate);

	@Override
	public boolean processInteract(EntityPlayer player) {
		AdventureBlockData itemstack = player.inventory.getCurrentItem();

		// A spawn egg whose id maps to this exact class spawns a child here; it returns true on
		// both sides, and only the server spawns.
		if (itemstack != null && itemstack.getItem() == Items.spawnEgg) {
			if (!this.worldObj.isRemote) {
				Class<? extends Entity> clazz = EntityRegistry.getClassById(itemstack.getMetadata());

				if (clazz != null && this.getClass() == clazz) {
					AgeableCreature child = this.createChild(this);

					if (child != null) {
						// A negative age marks a child, which the server ticks up to zero.
						child.setAge(-24000);
						child.setLocationAndAngles(this.posX, this.posY, this.posZ, 0.0F, 0.0F);
						this.worldObj.spawnEntityInWorld(child);

						if (itemstack.hasDisplayName()) {
							child.setCustomNameTag(itemstack.getDisplayName());
						}

						if (!player.capabilities.isCreativeMode) {
							itemstack.count--;

							if (itemstack.count <= 0) {
								player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
							}
						}
					}
				}
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		this.dataWatcher.addObject(12, Byte.valueOf((byte) 0));
	}

	// the client only sees the sign of the age, synced as a byte clamped to -1..1
	public int getAge() {
		return this.worldObj.isRemote ? dataWatcher.getByte(12) : this.age;
	}

	/**
	 * Adds age*20 ticks, capped at zero. For example, with age -500 and ageUp(100), i becomes
	 * 1500, so it is capped at 0, onGrowingAdult fires, and k is 500.
	 */
	public void ageUp(int age, boolean changeScale) {
		int i = this.getAge();
		int j = i;
		i += age * 20;

		if (i > 0) {
			i = 0;

			if (j < 0) {
				this.onGrowingAdult();
			}
		}

		int k = i - j;
		this.setAge(i);

		if (changeScale) {
			this.forcedAge += k;

			if (this.loveTicks == 0) {
				this.loveTicks = 40;
			}
		}

		// On reaching zero, the age is replaced with the total stored in forcedAge.
		if (this.getAge() == 0) {
			this.setAge(this.forcedAge);
		}
	}

	public void addGrowth(int growth) {
		this.ageUp(growth, false);
	}

	public void setAge(int age) {
		this.dataWatcher.updateObject(12, Byte.valueOf((byte) MathHelper.clamp(age, -1, 1)));
		this.age = age;
		this.setScaleForAge(this.isChild());
	}

	@Override
	public void writeEntityToNBT(CompoundTag tagCompound) {
		super.writeEntityToNBT(tagCompound);
		tagCompound.setInt(decrypt(new char[] {}, "", 238), this.getAge());
		tagCompound.setInt(decrypt(new char[] {}, "", 175), this.forcedAge);
	}

	@Override
	public void readEntityFromNBT(CompoundTag tagCompund) {
		super.readEntityFromNBT(tagCompund);
		this.setAge(tagCompund.getInt(decrypt(new char[] {}, "", 238)));
		this.forcedAge = tagCompund.getInt(decrypt(new char[] {}, "", 175));
	}

	@Override
	public void onLivingUpdate() {
		super.onLivingUpdate();

		if (this.worldObj.isRemote) {
			if (this.loveTicks > 0) {
				// Spawns a heart every fourth tick at a random spot within one width of the mob on
				// either side.
				if (this.loveTicks % 4 == 0) {
					this.worldObj.spawnParticle(ParticleType.HEART,
							this.posX + this.rand.nextFloat() * this.width * 2.0F - this.width,
							this.posY + 0.5D + this.rand.nextFloat() * this.height,
							this.posZ + this.rand.nextFloat() * this.width * 2.0F - this.width, 0.0D, 0.0D, 0.0D);
				}

				--this.loveTicks;
			}

			// The client rescales every tick, since its age comes only from the synced byte.
			this.setScaleForAge(this.isChild());
		} else {
			int i = this.getAge();

			if (i < 0) {
				++i;
				this.setAge(i);

				if (i == 0) {
					this.onGrowingAdult();
				}
			} else if (i > 0) {
				--i;
				this.setAge(i);
			}
		}
	}

	protected void onGrowingAdult() {
	}

	@Override
	public boolean isChild() {
		if (this.getAge() < 0) {
			return true;
		} else {
			return false;
		}
	}

	public void setScaleForAge(boolean child) {
		this.setScale(child ? 0.5F : 1.0F);
	}

	@Override
	protected final void setSize(float width, float height) {
		// baseWidth starts at -1, so only the first call applies a scale; later calls store the
		// size until the next setScale.
		boolean flag = this.baseWidth > 0;
		this.baseWidth = width;
		this.baseHeight = height;

		if (!flag) {
			this.setScale(1.0F);
		}
	}

	protected final void setScale(float scale) {
		super.setSize(this.baseWidth * scale, this.baseHeight * scale);
	}

	/**
	 * Shifts each char of source by base minus a key char taken in turn, writing into source.
	 */
	private static String decrypt(char source[], String key, int base) {
		int i = 0;

		for (int j = 0; j < source.length; j++) {
			source[j] = (char) (source[j] + base - key.charAt(i % key.length()));
			i++;
		}

		return new String(source);
	}
}
