/*
 * Holds one target position and speed for an entity and steers the entity toward it each time
 * updateNavigation runs. setMoveTo stores the target and raises the moving flag. updateNavigation
 * always zeroes forward movement, then clears the flag and, if it was set, turns the yaw by at
 * most 30 degrees, sets the AI move speed and may request a jump. Because the flag is cleared on
 * every update, setMoveTo has to be called again before each update for movement to continue. The
 * constructor seeds the target with the entity's current position.
 */
package unnamed;

public class EntityMover {
	protected EntityLiving entity;
	protected double posX;
	protected double posY;
	protected double posZ;
	protected double speed;
	protected boolean moving;

	public EntityMover(EntityLiving entityLivingIn) {
		entity = entityLivingIn;
		posX = entityLivingIn.posX;
		posY = entityLivingIn.posY;
		posZ = entityLivingIn.posZ;
	}

	public boolean isMoving() {
		return moving;
	}

	public double getSpeed() {
		return speed;
	}

	public void setMoveTo(double x, double y, double z, double speedIn) {
		posX = x;
		posY = y;
		posZ = z;
		speed = speedIn;
		moving = true;
	}

	public void updateNavigation() {
		entity.setMoveForward(0.0F);

		if (moving) {
			moving = false;
			// The vertical difference uses the floor of Y plus 0.5, so a Y of 64.6 gives 65.
			int i = MathHelper.floor(entity.getPosition().getY() + 0.5D);
			double d0 = posX - entity.posX;
			double d1 = posZ - entity.posZ;
			double d2 = posY - i;
			// This is the squared distance, so the threshold below corresponds to a distance of
			// about 0.0005.
			double d3 = d0 * d0 + d2 * d2 + d1 * d1;

			// Only turn and move when the target is not practically reached
			if (d3 >= 2.500000277905201E-7D) {
				// atan2 gives the heading in degrees, and subtracting 90 turns it into yaw, so a
				// target straight along +Z gives atan2(1, 0) = 90, which becomes a yaw of 0.
				float f = (float) (MathHelper.atan2(d1, d0) * 180.0D / Math.PI) - 90.0F;
				entity.rotationYaw = limitAngle(entity.rotationYaw, f, 30.0F);
				entity.setAIMoveSpeed(
						(float) (speed * entity.getEntityAttribute(AttributeUtil.movementSpeed).getAttributeValue()));

				// A jump is requested only when the target is higher and lies within one block
				// horizontally, because the squared horizontal distance must be under 1.
				if (d2 > 0.0D && d0 * d0 + d1 * d1 < 1.0D) {
					entity.getJumpHelper().setJumping();
				}
			}
		}
	}

	// Turns from the current angle towards the target angle by at most maxStep degrees
	protected float limitAngle(float current, float target, float maxStep) {
		// wrapDegrees puts the difference in the -180..180 range so the turn takes the shorter
		// way: from 350 toward 10 the difference is 20, not -340.
		float f = MathHelper.wrapDegrees(target - current);

		if (f > maxStep) {
			f = maxStep;
		}

		if (f < -maxStep) {
			f = -maxStep;
		}

		float f1 = current + f;

		// The result is brought back into 0..360, so 10 plus a step of -30 gives 340.
		if (f1 < 0.0F) {
			f1 += 360.0F;
		} else if (f1 > 360.0F) {
			f1 -= 360.0F;
		}

		return f1;
	}

	public double getX() {
		return posX;
	}

	public double getY() {
		return posY;
	}

	public double getZ() {
		return posZ;
	}
}
