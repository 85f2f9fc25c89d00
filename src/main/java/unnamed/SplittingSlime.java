/*
 * A fire-immune Slime variant that stays away on peaceful difficulty, spawns only where its
 * bounding box overlaps no entity, block or liquid, renders at full brightness, and never despawns
 * naturally. Its overrides scale jump speed, the per-chunk cap and slime-ball drops with
 * getSize(). It also waits four times the inherited delay between jumps and returns a new
 * SplittingSlime as its child.
 */
package unnamed;

public class SplittingSlime extends Slime
{
	public SplittingSlime(World worldIn) 
	{
		super(worldIn);
		this.isImmuneToFire = true;
	}
	
	protected void applyEntityAttributes()
	{
		super.applyEntityAttributes();
		this.getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.2F);
	}
	
	/**
	 * Spawns on any difficulty except peaceful.
	 */
	@Override
	public boolean canContinue()
	{
		return this.worldObj.getDifficulty() != Difficulty.PEACEFUL;
	}
	
	/**
	 * Checks that the entity is not colliding with any blocks / liquids
	 */
	@Override
	public boolean canSpawn()
	{
		if (this.worldObj.checkNoEntityCollision(this.getBoundingBox(), this) && this.worldObj.getCollidingBoundingBoxes(this, this.getBoundingBox()).isEmpty() && !this.worldObj.isAnyLiquid(this.getBoundingBox()))
		{
            return true;
		}
        else
        {
        	return false;
        }
	}
	
    public int getMaxSpawnedInChunk()
    {
        // The cap grows with size, so a size-2 slime allows 6 per chunk.
        return this.getSize() * 3;
    }
	
    public int getBrightnessForRender(float partialTicks) { return 15728880; } // max brightness of 15

    public float getBrightness(float partialTicks) { return 1.0F; }
    
    protected ParticleType getParticleType()
    {
    	return ParticleType.SLIME;
    }
    
    protected Slime createChild()
    {
    	// Children are the same variant, so split-off slimes keep fire immunity and these
    	// overrides.
    	return new SplittingSlime(this.worldObj);
    }
    
    protected Item getLootTable()
    {
        return Items.SLIME_BALL;
    }
    
    protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier)
    {
        Item item = this.getLootTable();

        // A null loot item or a size-1 slime drops nothing.
        if (item != null && this.getSize() > 1)
        {
            // The base count ranges from -2 to 1, and any count of zero or less skips the loop, so
            // without looting at most one ball drops. With looting 2, the extra 0 to 2 widens the
            // range to -2 to 3.
            int i = this.rand.nextInt(4) - 2;

            if (lootingModifier > 0)
            {
                i += this.rand.nextInt(lootingModifier + 1);
            }

            for (int j = 0; j < i; ++j)
            {
                this.dropItem(item, 1);
            }
        }
    }
    
    public boolean canDespawnNaturally()
    {
        return false;
    }
    
   /**
    * Gets the amount of time the slime needs to wait between jumps.
    */
	@Override
    protected int getJumpDelay()
    {
        return super.getJumpDelay() * 4;
    }
	
    protected void decreaseSquish()
    {
        // Squish decays by 10% on each call, so 1.0 falls to 0.81 after two calls.
        this.targetSquish *= 0.9F;
    }
    
    protected void jump()
    {
        // Upward speed grows by 0.1 per size step, so size 3 gives 0.42 + 0.3 = 0.72.
        this.motionY = (double)(0.42F + (float)this.getSize() * 0.1F);
        this.isAirBorne = true;
    }
    
    protected void setSizeSmall()
    {
        // This gains half of jump()'s per-size step, so size 2 gives 0.22 + 0.1 = 0.32.
        this.motionY = (double)(0.22F + (float)this.getSize() * 0.05F);
        this.isAirBorne = true;
    }
    
   /**
    * Slimes take no fall damage.
    */
    public void fall(float distance, float damageMultiplier) {}
	
    protected boolean isBig()
    {
        return true;
    }
	
    protected int getAttackDamage()
    {
        return super.getAttackDamage() + 2;
    }
	
	/**
	 * Returns the name of the sound played when the slime jumps.
	 */
	@Override
	protected String getSoundName()
	{
		return this.getSize() > 1 ? decodeString(new char[]{}, "", 169) : decodeString(new char[]{}, "", 168);
	}
	
	protected boolean isLarge()
	{
		return true;
	}
	
	private static String decodeString(char[] chars, String key, int shift)
	{
		int keyIndex = 0;
		for(int i = 0; i < chars.length; i++)
		{
			chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
