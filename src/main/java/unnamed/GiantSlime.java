/*
 * Defines a hostile mob that is six times the inherited width and height. It has fixed health,
 * speed and damage, and its path weighting favours brighter blocks.
 */
package unnamed;

public class GiantSlime extends AbstractHostileMob
{
	public GiantSlime(World worldIn) 
	{
		super(worldIn);
		this.setSize(this.width * 6.0F, this.height * 6.0F);
	}
	
	@Override
	public double getMountedYOffset()
	{
		// Riders sit 8.7 × 1.2 = 10.44 above the mob.
		return 8.7F * 1.2F;
	}
	
	protected void applyEntityAttributes()
	{
		super.applyEntityAttributes();
		this.getEntityAttribute(AttributeUtil.maxHealth).setBaseValue(100.0D);
		this.getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.5D);
		this.getEntityAttribute(AttributeUtil.attackDamage).setBaseValue(50.0D);
	}
	
    public float getBlockPathWeight(IntVec3 pos)
    {
        return this.worldObj.getLightBrightness(pos) - 0.5F;
    }
}
