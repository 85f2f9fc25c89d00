/*
 * A small flying hostile mob that targets and follows players, wanders and flies at random, and
 * dies on the server once a count of despawn-eligible ticks reaches 2400. The constructor
 * registers its AI goals by priority. onLivingUpdate either spawns particles on the client or
 * advances that count on the server. The count and the player-spawn flag persist through the NBT
 * read/write pair.
 */
package unnamed;

public class SpiritWisp extends AbstractHostileMob {

	/**
	 * Counts server ticks in which canDespawn() held; nothing here resets it, so eligible ticks
	 * accumulate even across gaps and across saves.
	 */
	private int idleTicks = 0;
	private boolean spawnedByPlayer = false;
	
	public SpiritWisp(World worldIn) {
		super(worldIn);
		this.attackTimer = 3;
		this.setSize(0.4f, 0.3f);
		// Lower numbers take precedence when goals compete, so resting outranks following,
		// wandering, watching and random flight.
		this.goalSelector.addTask(1, new AnimalRestTask(this));
		this.goalSelector.addTask(2, new FollowTargetGoal(this, EntityPlayer.class, 1d, false));
		this.goalSelector.addTask(3, new WanderGoal(this, 1d));
		this.goalSelector.addTask(7, new WatchClosestGoal(this, EntityPlayer.class, 8.0F));
		this.goalSelector.addTask(8, new EntityAIRandomFlight(this));
		this.targetSelector.addTask(1, new HurtByTargetTask(this, true));
		this.targetSelector.addTask(2, new NearestAttackableTargetGoal<EntityPlayer>(this, EntityPlayer.class, true));
	}

	@Override
	public float getEyeHeight() {
		return 0.1f;
	}
	
    @Override
    protected void applyEntityAttributes() {
    	super.applyEntityAttributes();
        this.getEntityAttribute(AttributeUtil.maxHealth).setBaseValue(8.0);
        this.getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.25);
        this.getEntityAttribute(AttributeUtil.attackDamage).setBaseValue(2);
    }


	@Override
	protected boolean canTriggerWalking() {
		return false;
	}

	@Override
	protected String getHurtSound() {
		return "";
	}

	@Override
	protected String getDeathSound() {
		return "";
	}

	@Override
	protected String getAmbientSound() {
		return "";
	}

	@Override
	protected void playStepSound(IntVec3 pos, Block blockIn) {
		this.playSound("", 0.15f, 1f);
		
	}

	@Override
	protected Item getLootTable() {
		return null;
	}

	@Override
	public void readEntityFromNBT(CompoundTag tagCompund) {
		super.readEntityFromNBT(tagCompund);
		// Keys must match those written in writeEntityToNBT, or the counter restarts at 0 and the
		// flag at false after loading.
		this.idleTicks = tagCompund.getInt("");
		this.spawnedByPlayer = tagCompund.getBoolean("");
	}

	@Override
	public void writeEntityToNBT(CompoundTag tagCompound) {
		super.writeEntityToNBT(tagCompound);
		tagCompound.setInt("", this.idleTicks);
		tagCompound.setBoolean("", this.spawnedByPlayer);
	}

	@Override
	public void onUpdate() {
        // Copies yaw before the base update, so the previous-rotation value holds this tick's
        // starting yaw.
        this.prevRotationYaw = this.rotationYaw;
		super.onUpdate();
	}

	public boolean isSpawnedByPlayer() {
		return spawnedByPlayer;
	}
	
	public void setSpawnedByPlayer(boolean spawnedByPlayer) {
		this.spawnedByPlayer = spawnedByPlayer;
	}
	
	@Override
	public void onLivingUpdate() {
		super.onLivingUpdate();
		
        if (this.worldObj.isRemote)
        {
			// Two particles per client tick, placed inside the body box. Horizontal velocity falls
			// in [-1, 1) and vertical in (-1, 0]; the return keeps clients from counting idle
			// ticks.
			for(int i = 0; i < 2; i++) {
				this.worldObj.spawnParticle(ParticleType.PORTAL,
						this.posX + (this.rand.nextDouble() - 0.5d) * (double)this.width, this.posY + this.rand.nextDouble() * (double)this.height,
						this.posZ + (this.rand.nextDouble() - 0.5d) * (double)this.width, (this.rand.nextDouble() - 0.5d) * 2.0d,
						-this.rand.nextDouble(), (this.rand.nextDouble() - 0.5d) * 2.0d, new int[0]);
			}
        	return;
        }
		
		// Despawns after idling 2400 ticks without a target
		if(this.canDespawn()) {
			idleTicks++;
		}
		if(idleTicks >= 2400) {
			this.setDead();
		}
	}
	

	@Override
	protected boolean checkSpawnConditions() {
		// Spawn checks always pass, whatever the location.
		return true;
	}
	
	@Override
	public boolean canContinue() {
		if(super.canContinue()) {
			// Example: base allows continuing but a player stands 3 blocks away, so this returns
			// false.
			EntityPlayer entityplayer = this.worldObj.getClosestPlayerToEntity(this, 5d);
			if(entityplayer == null) {
				return true;
			}
			
			return false;
		}
		return false;
	}
	
	@Override
	public MobType getCreatureAttribute()
	{
		return MobType.wisp;
	}
	
}
