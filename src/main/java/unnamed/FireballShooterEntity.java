/*
 * Defines a large flying hostile mob that wanders at random, turns toward its attack target and
 * fires explosive fireballs at it. RandomFlyGoal picks waypoints that FireballMoveHelper steers
 * toward by pushing motion directly. FireballAttackGoal counts ticks, sets the charging flag held
 * in data-watcher slot 16, and spawns a fireball whose power comes from the fireballPower field.
 * That field is saved and loaded through NBT. The slot must be registered in entityInit before
 * isCharging or setCharging run.
 */
package unnamed;

import java.util.Random;

public class FireballShooterEntity extends FlyingEntity implements HostileMob
{
	/**
	 * Explosion power given to each fireball; it stays 1 unless readEntityFromNBT loads a saved
	 * value.
	 */
	private int fireballPower = 1;

	public FireballShooterEntity(World worldIn)
	{
		super(worldIn);

		setSize(4.0F, 4.0F);

		isImmuneToFire = true;

		experienceValue = 5;

		// Replaces the default mover so setMoveTo targets are reached by adding to motion on all
		// three axes, which lets the mob fly.
		moveHelper = new FireballMoveHelper(this);

		// FaceTargetGoal uses mutex bit 2 and RandomFlyGoal uses bit 1, so turning and wandering
		// can run in the same tick.
		goalSelector.addTask(5, new RandomFlyGoal(this));
		goalSelector.addTask(7, new FaceTargetGoal(this));
		goalSelector.addTask(7, new FireballAttackGoal(this));
		targetSelector.addTask(1, new AttackNearestTarget(this));
	}

	public boolean isCharging()
	{
		// Any nonzero byte counts as charging, though setCharging only ever writes 0 or 1.
		if (dataWatcher.getByte(16) != 0)
		{
			return true;
		}

		return false;
	}

	public void setCharging(boolean charging)
	{
		dataWatcher.updateObject(16, (byte)(charging ? 1 : 0));
	}

	public int getFireballPower()
	{
		return fireballPower;
	}

	@Override
	public void onLivingUpdate()
	{
		super.onLivingUpdate();

		// Only the server side removes the mob, so switching to peaceful despawns it there.
		if (!worldObj.isRemote && worldObj.getDifficulty() == Difficulty.PEACEFUL)
		{
			setDead();
		}
	}

	@Override
	public boolean attackEntityFrom(DamageSource source, float amount)
	{
		if (isEntityInvulnerable(source))
		{
			return false;
		}

		// Damage of this type from a player-caused source is replaced by 1000 damage and the
		// player gets a stat; true is returned whatever the superclass reports.
		if (decodeText(new char[]{}, "", 237).equals(source.getDamageType()) && source.getTrueSource() instanceof EntityPlayer)
		{
			super.attackEntityFrom(source, 1000.0F);
			((EntityPlayer)source.getTrueSource()).addStat(ItemTypes.IRON_HELMET);

			return true;
		}

		return super.attackEntityFrom(source, amount);
	}

	@Override
	protected void entityInit()
	{
		super.entityInit();

		dataWatcher.addObject(16, (byte)0);
	}

	@Override
	protected void applyEntityAttributes()
	{
		super.applyEntityAttributes();

		getEntityAttribute(AttributeUtil.maxHealth).setBaseValue(10.0D);
		getEntityAttribute(AttributeUtil.followRange).setBaseValue(100.0D);
	}

	@Override
	protected String getAmbientSound()
	{
		return decodeText(new char[]{}, "", 166);
	}

	@Override
	protected String getHurtSound()
	{
		return decodeText(new char[]{}, "", 154);
	}

	@Override
	protected String getDeathSound()
	{
		return decodeText(new char[]{}, "", 236);
	}

	@Override
	protected Item getLootTable()
	{
		return Items.COMMON_DROP;
	}

	@Override
	protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier)
	{
		// Rare drops number 0 to 1 plus 0 to lootingModifier, so looting 2 yields 0 to 3. The
		// common loop below allows 0 to 2 plus the same bonus.
		int count = rand.nextInt(2) + rand.nextInt(1 + lootingModifier);

		for (int j = 0; j < count; j++)
		{
			dropItem(Items.RARE_DROP, 1);
		}

		count = rand.nextInt(3) + rand.nextInt(1 + lootingModifier);

		for (int k = 0; k < count; k++)
		{
			dropItem(Items.COMMON_DROP, 1);
		}
	}

	@Override
	protected float getSoundVolume()
	{
		return 10.0F;
	}

	@Override
	public boolean canSpawnHere()
	{
		// The 1-in-20 roll is evaluated first, so the superclass placement checks only run on that
		// twentieth of attempts.
		if (rand.nextInt(20) == 0 && super.canSpawnHere() && worldObj.getDifficulty() != Difficulty.PEACEFUL)
		{
			return true;
		}

		return false;
	}

	@Override
	public int getMaxSpawnedInChunk()
	{
		return 1;
	}

	@Override
	public void writeEntityToNBT(CompoundTag tagCompound)
	{
		super.writeEntityToNBT(tagCompound);

		// readEntityFromNBT reads back the same key, so the two must stay identical.
		tagCompound.setInt(decodeText(new char[]{}, "", 142), fireballPower);
	}

	@Override
	public void readEntityFromNBT(CompoundTag tagCompound)
	{
		super.readEntityFromNBT(tagCompound);

		// A missing entry, or one of another type, leaves fireballPower at its default of 1.
		if (tagCompound.hasTagOfType(decodeText(new char[]{}, "", 142), 99))
		{
			fireballPower = tagCompound.getInt(decodeText(new char[]{}, "", 142));
		}
	}

	@Override
	public float getEyeHeight()
	{
		return 2.6F;
	}

	static class FaceTargetGoal extends EntityAIBase
	{
		private FireballShooterEntity shooter;

		public FaceTargetGoal(FireballShooterEntity shooter)
		{
			this.shooter = shooter;
			setMutexBits(2);
		}

		@Override
		public boolean shouldExecute()
		{
			return true;
		}

		@Override
		public void updateTask()
		{
			if (shooter.getAttackTarget() == null)
			{
				// Without a target the mob faces its direction of travel; negated atan2(x, z) in
				// degrees gives the yaw, so motion purely along +X gives -90.
				shooter.bodyYaw = shooter.rotationYaw = -(float)MathHelper.atan2(shooter.motionX, shooter.motionZ) * 180.0F / 3.1415927F;
			}
			else
			{
				LivingEntity target = shooter.getAttackTarget();
				double maxDistance = 64.0D;

				// Beyond 64 blocks the yaw is left unchanged instead of tracking the target.
				if (target.getDistanceSqToEntity(shooter) < maxDistance * maxDistance)
				{
					double distX = target.posX - shooter.posX;
					double distZ = target.posZ - shooter.posZ;
					shooter.bodyYaw = shooter.rotationYaw = -(float)MathHelper.atan2(distX, distZ) * 180.0F / 3.1415927F;
				}
			}
		}
	}

	static class FireballAttackGoal extends EntityAIBase
	{
		private FireballShooterEntity shooter;
		public int attackTimer;

		public FireballAttackGoal(FireballShooterEntity shooter)
		{
			this.shooter = shooter;
		}

		@Override
		public boolean shouldExecute()
		{
			if (shooter.getAttackTarget() != null)
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		@Override
		public void startExecuting()
		{
			// When the goal starts, the timer restarts from zero, discarding any cooldown left
			// from before.
			attackTimer = 0;
		}

		@Override
		public void resetTask()
		{
			// Clears the flag so the mob is not left showing as charging after the goal ends.
			shooter.setCharging(false);
		}

		@Override
		public void updateTask()
		{
			LivingEntity target = shooter.getAttackTarget();
			double maxDistance = 64.0D;

			// The timer only advances while the target is within 64 blocks and visible. Otherwise
			// a positive timer counts back down, while a negative cooldown stays where it is.
			if (target.getDistanceSqToEntity(shooter) < maxDistance * maxDistance && shooter.canEntityBeSeen(target))
			{
				World world = shooter.worldObj;
				++attackTimer;

				// Tick 10 plays one event and tick 20 fires. Resetting to -40 means the next shot
				// needs 60 more ticks with the target in sight.
				if (attackTimer == 10)
				{
					world.playEvent(null, 1007, new IntVec3(shooter), 0);
				}

				if (attackTimer == 20)
				{
					// The fireball spawns 4 blocks ahead along the look direction, so its velocity
					// is aimed from that spawn point to the target's vertical center, not from the
					// mob's own position.
					double leadDistance = 4.0D;
					Vector3d vector3d = shooter.getLook(1.0F);
					double velocityX = target.posX - (shooter.posX + vector3d.xCoord * leadDistance);
					double velocityY = target.getBoundingBox().minY + target.height / 2.0F - (0.5D + shooter.posY + shooter.height / 2.0F);
					double velocityZ = target.posZ - (shooter.posZ + vector3d.zCoord * leadDistance);
					world.playEvent(null, 1008, new IntVec3(shooter), 0);
					ExplosiveFireball largeFireball = new ExplosiveFireball(world, shooter, velocityX, velocityY, velocityZ);
					largeFireball.explosionPower = shooter.getFireballPower();
					largeFireball.posX = shooter.posX + vector3d.xCoord * leadDistance;
					largeFireball.posY = shooter.posY + shooter.height / 2.0F + 0.5D;
					largeFireball.posZ = shooter.posZ + vector3d.zCoord * leadDistance;
					world.spawnEntityInWorld(largeFireball);
					attackTimer = -40;
				}
			}
			else if (attackTimer > 0)
			{
				--attackTimer;
			}

			// Only values 11 to 19 leave the flag on here, since 20 was reset to -40 above, so
			// charging shows for up to nine ticks before a shot.
			shooter.setCharging(attackTimer > 10);
		}
	}

	static class FireballMoveHelper extends EntityMover
	{
		private FireballShooterEntity shooter;
		private int cooldown;

		public FireballMoveHelper(FireballShooterEntity shooter)
		{
			super(shooter);
			this.shooter = shooter;
		}

		@Override
		public void updateNavigation()
		{
			if (moving)
			{
				double distX = posX - shooter.posX;
				double distY = posY - shooter.posY;
				double distZ = posZ - shooter.posZ;
				double distance = distX * distX + distY * distY + distZ * distZ;

				// Post-decrement: when the counter reaches 0 it drops to -1, then gains 2 to 6, so
				// steering is recomputed every 2 to 6 ticks.
				if (cooldown-- <= 0)
				{
					cooldown += shooter.getRandom().nextInt(5) + 2;
					distance = MathHelper.sqrt(distance);

					if (isPathClear(posX, posY, posZ, distance))
					{
						// Each recompute adds a push of length 0.1 toward the waypoint, split
						// across the axes by the unit direction.
						shooter.motionX += distX / distance * 0.1D;
						shooter.motionY += distY / distance * 0.1D;
						shooter.motionZ += distZ / distance * 0.1D;
					}
					else
					{
						// A blocked line ends the move, so no further pushes are applied until a
						// new target is set.
						moving = false;
					}
				}
			}
		}

		/**
		 * Sweeps the bounding box along the line in unit-length steps at positions 1 through steps
		 * minus 1. For a distance of 5.0 it tests offsets 1 to 4. For a distance of 1 or less
		 * nothing is tested and the path counts as clear.
		 */
		private boolean isPathClear(double x, double y, double z, double steps)
		{
			double stepX = (x - shooter.posX) / steps;
			double stepY = (y - shooter.posY) / steps;
			double stepZ = (z - shooter.posZ) / steps;
			BoundingBox2 box = shooter.getBoundingBox();

			for (int i = 1; i < steps; i++)
			{
				box = box.offset(stepX, stepY, stepZ);

				if (!shooter.worldObj.getCollidingBoundingBoxes(shooter, box).isEmpty())
				{
					return false;
				}
			}

			return true;
		}
	}

	static class RandomFlyGoal extends EntityAIBase
	{
		private FireballShooterEntity shooter;

		public RandomFlyGoal(FireballShooterEntity shooter)
		{
			this.shooter = shooter;
			setMutexBits(1);
		}

		@Override
		public boolean shouldExecute()
		{
			EntityMover moveHelper = shooter.getMoveHelper();

			// A new waypoint is chosen when the mover is idle, when the waypoint is within 1 block
			// (squared distance below 1), or when it is over 60 blocks away (squared distance
			// above 3600).
			if (!moveHelper.isMoving())
			{
				return true;
			}
			else
			{
				double distX = moveHelper.getX() - shooter.posX;
				double distY = moveHelper.getY() - shooter.posY;
				double distZ = moveHelper.getZ() - shooter.posZ;
				double distance = distX * distX + distY * distY + distZ * distZ;

				if (distance < 1.0D || distance > 3600.0D)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		}

		@Override
		public boolean continueExecuting()
		{
			// Returning false ends the goal right after startExecuting, so each selection only
			// sets one waypoint.
			return false;
		}

		@Override
		public void startExecuting()
		{
			Random random = shooter.getRandom();
			// Each axis gets a random offset in [-16, 16) from the current position.
			double x = shooter.posX + (random.nextFloat() * 2.0F - 1.0F) * 16.0F;
			double y = shooter.posY + (random.nextFloat() * 2.0F - 1.0F) * 16.0F;
			double z = shooter.posZ + (random.nextFloat() * 2.0F - 1.0F) * 16.0F;
			shooter.getMoveHelper().setMoveTo(x, y, z, 1.0D);
		}
	}

	// Shifts each char by the given amount minus the cycling key char.
	private static String decodeText(char[] chars, String key, int shift)
	{
		int keyIndex = 0;

		for (int charIndex = 0; charIndex < chars.length; charIndex++)
		{
			// Writes the shifted chars back into the caller's array before building the string
			// from it.
			chars[charIndex] = (char)(chars[charIndex] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}

		return new String(chars);
	}
}
