/*
 * Moves a mob that is outside its target range to a random reachable point chosen toward its
 * target position, and keeps the goal running until the navigator has no path left.
 */
package unnamed;

public class RandomWalkGoal extends EntityAIBase {
	private AbstractSteeringMob entity;
	private double targetX;
	private double targetY;
	private double targetZ;
	private double speed;
	
	public RandomWalkGoal(AbstractSteeringMob creatureIn, double speedIn) {
		entity = creatureIn;
		speed = speedIn;
		// Mutex bit 1 keeps this goal from running alongside other goals that use that bit.
		setMutexBits(1);
	}

	@Override
	public boolean shouldExecute() {
		if(entity.isWithinTargetRange()) {
			return false;
		}
		IntVec3 pos = entity.getTargetPos();
		Vector3d randomPos = TargetFinder.findRandomTargetToward(entity, 16, 7, new Vector3d(pos.getX(), pos.getY(), pos.getZ()));
		// When TargetFinder returns null, no spot was found and the goal does not start.
		if(randomPos == null) {
			return false;
		} else {
			targetX = randomPos.xCoord;
			targetY = randomPos.yCoord;
			targetZ = randomPos.zCoord;
			return true;
		}
	}

	@Override
	public boolean continueExecuting() {
		// No path means the mob either arrived or the path failed.
		return !entity.getNavigator().noPath();
	}
	
	@Override
	public void startExecuting() {
		entity.getNavigator().tryMoveToXYZ(targetX, targetY, targetZ, speed);
	}

}
