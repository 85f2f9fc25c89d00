/*
 * Keeps an entity's body yaw and head yaw close on each update. While it moves, the body follows
 * rotationYaw and the head stays within 75 degrees of the body. While it stands still, the body is
 * pulled toward the head, and the allowed gap shrinks once the head has stayed within 15 degrees
 * of one heading for more than 10 ticks.
 */
package unnamed;

public class PositionSmoother
{
	private LivingEntity owner;
	private int stableTicks;
	private float lastHeading;
	
	public PositionSmoother(LivingEntity entityIn)
	{
		this.owner = entityIn;
	}
	
	public void update()
	{
		double d0 = this.owner.posX - this.owner.prevPosX;
		double d1 = this.owner.posZ - this.owner.prevPosZ;
		
		if (d0 * d0 + d1 * d1 > 2.500000277905201E-7D)
		{
			this.owner.bodyYaw = this.owner.rotationYaw;
			this.owner.rotationYawHead = clampAngle(this.owner.bodyYaw, this.owner.rotationYawHead, 75.0F);
			this.lastHeading = this.owner.rotationYawHead;
			this.stableTicks = 0;
		}
		else
		{
			float f = 75.0F;
			
			if (Math.abs(this.owner.rotationYawHead - this.lastHeading) > 15.0F)
			{
				this.stableTicks = 0;
				this.lastHeading = this.owner.rotationYawHead;
			}
			else
			{
				this.stableTicks++;
				int i = 10;
				
				if (this.stableTicks > 10)
				{
					// With stableTicks at 15 the gap is (1 - 0.5) * 75 = 37.5 degrees; from 20 on,
					// the body snaps fully to the head.
					f = Math.max(1.0F - (float)(this.stableTicks - 10) / 10.0F, 0.0F) * 75.0F;
				}
			}
			
			this.owner.bodyYaw = clampAngle(this.owner.rotationYawHead, this.owner.bodyYaw, f);
		}
	}
	
	private float clampAngle(float target, float angle, float maxDifference)
	{
		float f = MathHelper.wrapDegrees(target - angle);
		
		if (f < -maxDifference)
		{
			f = -maxDifference;
		}
		
		if (f >= maxDifference)
		{
			f = maxDifference;
		}
		
		return target - f;
	}
}
