/*
 * Ranged mob that targets HostileMob implementers, takes damage in water or warm biomes, and
 * leaves snow layers where it walks. The constructor registers movement goals and the target
 * filter. The server-side update applies the damage and places the snow. onProgress builds a
 * projectile and launches it toward the given target. On death the mob drops up to fifteen
 * snowballs.
 */
package unnamed;

public class SnowGolem extends AbstractSlime implements ProgressListener {
	public SnowGolem(World worldIn) {
		super(worldIn);
		setSize(0.7F, 1.9F);
		((PathNavigateGround2) getNavigator()).setCanOpenDoors(true);
		goalSelector.addTask(1, new RangedAttackGoal(this, 1.25D, 20, 10.0F));
		goalSelector.addTask(2, new WanderGoal(this, 1.0D));
		goalSelector.addTask(3, new WatchClosestGoal(this, EntityPlayer.class, 6.0F));
		goalSelector.addTask(4, new EntityAIRandomFlight(this));
		// Targets only entities that pass hostileSelector, meaning HostileMob implementers.
		targetSelector.addTask(1, new NearestAttackableTargetGoal(this, EntityLiving.class, 10, true, false, HostileMob.hostileSelector));
	}
	
	@Override
	protected void applyEntityAttributes() {
		super.applyEntityAttributes();
		getEntityAttribute(AttributeUtil.maxHealth).setBaseValue(4.0D);
		getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.20000000298023224D);
	}
	
	@Override
	public void onLivingUpdate() {
		super.onLivingUpdate();
		
		// Damage and snow placement run only on the server side.
		if(!worldObj.isRemote) {
			int x = MathHelper.floor(this.posX);
			int y = MathHelper.floor(this.posY);
			int z = MathHelper.floor(this.posZ);
			if(this.isInWater()) {
				this.attackEntityFrom(DamageSource.inWall, 1.0F);
			}
			// A biome temperature above 1.0 at the golem's position deals fire damage on every
			// update.
			if(worldObj.getBiome(new IntVec3(x, 0, z)).getFloatTemperature(new IntVec3(x, y, z)) > 1.0F) {
				this.attackEntityFrom(DamageSource.onFire, 1.0F);
			}
			// Leave a snow trail at the four corners around the golem
			for(int i = 0; i < 4; ++i) {
				// i%2 and i/2%2 give offsets of -0.25 or +0.25 on x and z, so i=3 gives (+0.25,
				// +0.25).
				x = MathHelper.floor(this.posX + (double) ((float) (i % 2) * 0.5F - 0.25F));
				y = MathHelper.floor(this.posY);
				z = MathHelper.floor(this.posZ + (double) ((float) (i / 2 % 2) * 0.5F - 0.25F));
				// Snow is placed only into air, in spots colder than 0.8, where a snow layer can
				// be placed.
				if(worldObj.getBlockState(new IntVec3(x, y, z)).getBlock().getMaterial() == Material.AIR && worldObj.getBiome(new IntVec3(x, 0, z)).getFloatTemperature(new IntVec3(x, y, z)) < 0.8F && Constants.snowLayer.canPlaceBlockAt(worldObj, new IntVec3(x, y, z))) {
					worldObj.setBlockState(new IntVec3(x, y, z), Constants.snowLayer.getDefaultState());
				}
			}			
		}
	}
	
	@Override
	protected Item getLootTable() {
		return Items.snowball;
	}

	@Override
	protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier) {
		// nextInt(16) yields 0 to 15, and the looting modifier does not change the count.
		int count = this.rand.nextInt(16);
		for(int i = 0; i < count; ++i) {
			this.dropItem(Items.snowball, 1);
		}
	}
	
	@Override
	public void onProgress(LivingEntity target, float progress) {
		ThrownEgg2 snowball = new ThrownEgg2(this.worldObj, this);
		// Aims about 1.1 below the target's eye level.
		double targetY = target.posY + (double) target.getEyeHeight() - 1.100000023841858D;
		double dx = target.posX - this.posX;
		double dy = targetY - snowball.posY;
		double dz = target.posZ - this.posZ;
		// Adds upward lift in proportion to horizontal distance, so a target 10 blocks away gets
		// 2.0 extra.
		float arc = MathHelper.sqrt(dx * dx + dz * dz) * 0.2F;
		snowball.setThrowableHeading(dx, dy + (double) arc, dz, 1.6F, 12.0F);
		this.playSound(decodeString(new char[]{}, "", 215), 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
		this.worldObj.spawnEntityInWorld(snowball);
	}
	
	@Override
	public float getEyeHeight() {
		return 1.7F;
	}
	
	// Shifts each char by the offset minus the matching key char
	private static String decodeString(char[] chars, String key, int offset) {
		int keyIndex = 0;
		for(int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
