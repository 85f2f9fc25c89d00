/*
 * Base mob that steers toward its entity target. Each tick of updateTask copies the entity's
 * position into a block target with range 5 and, on the first such tick, registers a movement goal
 * and turns off door entering. It then paths toward the entity, nudges its velocity or calls
 * setMoving, depending on distance. Losing the entity target undoes that setup and clears the
 * target.
 */
package unnamed;

import java.util.UUID;

public abstract class AbstractSteeringMob extends EntityLiving
{
	public static final UUID modifierId = UUID.fromString(decode(new char[]{},
	        "", 192));
	public static final AttributeModifier speedModifier = new AttributeModifier(modifierId,
	        decode(new char[]{},
	        "", 128), 2.0, 2).setSaved(false);
	private IntVec3 targetPos = IntVec3.ZERO;
	/**
	 * A range of -1 means no target, and range checks then pass everywhere; clearTarget resets
	 * only this field, so targetPos keeps its last value.
	 */
	private float targetRange = -1.0F;
	private EntityAIBase movementGoal = new RandomWalkGoal(this, 1.0);
	/**
	 * True while movementGoal is registered, so the goal is added once and removed once for each
	 * entity target.
	 */
	private boolean hasStarted;
	
	public AbstractSteeringMob(World worldIn)
	{
		super(worldIn);
	}
	
	/**
	 * A subclass can return a negative weight at the mob's feet to make canContinue fail; the
	 * default 0 never does.
	 */
	public float getBlockPathWeight(IntVec3 pos)
	{
		return 0.0F;
	}
	
	@Override
	public boolean canContinue()
	{
		return super.canContinue() && this.getBlockPathWeight(new IntVec3(this.posX, this.getBoundingBox().minY, this.posZ)) >= 0.0F;
	}
	
	public boolean hasPath()
	{
		return !this.navigator.noPath();
	}
	
	public boolean isWithinTargetRange()
	{
		return this.isWithinRange(new IntVec3(this));
	}
	
	public boolean isWithinRange(IntVec3 pos)
	{
		// Squared distances are compared, so with range 5 a block at distanceSq 24 is inside and
		// one at 25 is not.
		return this.targetRange == -1.0F ? true : this.targetPos.distanceSq(pos) < this.targetRange * this.targetRange;
	}
	
	public void setTarget(IntVec3 pos, int distance)
	{
		this.targetPos = pos;
		this.targetRange = distance;
	}
	
	public IntVec3 getTargetPos()
	{
		return this.targetPos;
	}
	
	public float getTargetRange()
	{
		return this.targetRange;
	}
	
	public void clearTarget()
	{
		this.targetRange = -1.0F;
	}
	
	public boolean hasTarget()
	{
		if (this.targetRange != -1.0F)
		{
			return true;
		}
		
		return false;
	}
	
	@Override
	protected void updateTask()
	{
		super.updateTask();
		
		if (this.hasEntityTarget() && this.getEntityTarget() != null && this.getEntityTarget().worldObj == this.worldObj)
		{
			Entity entity = this.getEntityTarget();
			this.setTarget(new IntVec3((int)entity.posX, (int)entity.posY, (int)entity.posZ), 5);
			float f = this.getDistanceTo(entity);
			
			// A sitting tameable skips pathing and velocity nudges, and only calls setMoving once
			// it is more than 10 away.
			if (this instanceof TameableCreature && ((TameableCreature)this).isSitting())
			{
				if (f > 10.0F)
				{
					this.setMoving(true, true);
				}
				
				return;
			}
			
			if (!this.hasStarted)
			{
				this.goalSelector.addTask(2, movementGoal);
				
				if (this.getNavigator() instanceof PathNavigateGround2)
				{
					((PathNavigateGround2)this.getNavigator()).setEnterDoors(false);
				}
				
				this.hasStarted = true;
			}
			
			this.onDistanceChanged(f);
			
			if (f > 4.0F)
			{
				this.getNavigator().tryMoveToEntityLiving(entity, 1.0D);
			}
			
			if (f > 6.0F)
			{
				double d0 = (entity.posX - this.posX) / (double)f;
				double d1 = (entity.posY - this.posY) / (double)f;
				double d2 = (entity.posZ - this.posZ) / (double)f;
				// Multiplying each direction component by its absolute value keeps its sign but
				// weakens the minor axes: a component of 0.6 adds 0.144, while 0.2 adds only
				// 0.016.
				this.motionX += d0 * Math.abs(d0) * 0.4D;
				this.motionY += d1 * Math.abs(d1) * 0.4D;
				this.motionZ += d2 * Math.abs(d2) * 0.4D;
			}
			
			if (f > 10.0F)
			{
				this.setMoving(true, true);
			}
		}
		else if (!this.hasEntityTarget() && this.hasStarted)
		{
			// Reverses the first-tick setup so the mob's other goals and door entering apply
			// again.
			this.hasStarted = false;
			this.goalSelector.removeTask(movementGoal);
			
			if (this.getNavigator() instanceof PathNavigateGround2)
			{
				((PathNavigateGround2)this.getNavigator()).setEnterDoors(true);
			}
			
			this.clearTarget();
		}
	}
	
	protected void onDistanceChanged(float distance)
	{
	}
	
	// Shifts each character by the offset minus the matching key character.
	private static String decode(char[] cs, String s, int i)
	{
		int k = 0;
		
		for (int l = 0; l < cs.length; l++)
		{
			cs[l] = (char)(cs[l] + i - s.charAt(k % s.length()));
			k++;
		}
		
		return new String(cs);
	}
}
