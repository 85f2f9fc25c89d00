/*
 * Sends a mob to the nearest door of the nearest village that it has not reached recently,
 * optionally only at night. shouldExecute picks the door and builds the path, startExecuting hands
 * that path to the navigator, and resetTask records the door once it counts as reached. Paths are
 * planned with door entry switched off, and the navigator's earlier setting is restored straight
 * afterwards. If the door itself cannot be reached, the goal falls back to a random point toward
 * it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class VillageDoorGoal extends EntityAIBase {
	private AbstractSteeringMob entity;
	private double speed;
	private Path path;
	private DoorInfo target;
	private boolean nocturnal;
	private List<DoorInfo> recentDoors;
	
	public VillageDoorGoal(AbstractSteeringMob entityIn, double speedIn, boolean nocturnalIn) {
		recentDoors = Lists.newArrayList();
		entity = entityIn;
		speed = speedIn;
		nocturnal = nocturnalIn;
		setMutexBits(1);
		// The cast in shouldExecute depends on this check.
		if(!(entityIn.getNavigator() instanceof PathNavigateGround2)) {
			throw new IllegalArgumentException(decode(new char[]{}, "", 163));
		}
	}
	
	@Override
	public boolean shouldExecute() {
		// Trimming happens before each attempt and removes only one entry, so the list loses its
		// oldest door once it holds more than 15.
		trimRecentDoors();
		// Mobs that move at night skip the whole search in daytime.
		if(nocturnal && entity.worldObj.isDaytime()) {
			return false;
		}
		Village village = entity.worldObj.getVillageCollection().getNearestVillage(new IntVec3(entity), 0);
		if(village == null) {
			return false;
		}
		target = findNearestDoor(village);
		if(target == null) {
			return false;
		}
		PathNavigateGround2 navigator = (PathNavigateGround2)entity.getNavigator();
		boolean canEnterDoors = navigator.getEnterDoors();
        // Door entry is off only while this path is planned, then put back so other goals keep the
        // navigator's earlier setting.
        navigator.setEnterDoors(false);
        path = navigator.getPathToPos(target.getDoorPos());
        navigator.setEnterDoors(canEnterDoors);
        if(path != null) {
        	return true;
        } else {
        	// No direct path to the door: head for a random spot towards it instead
        	Vector3d randomPos = TargetFinder.findRandomTargetToward(entity, 10, 7, new Vector3d(target.getDoorPos().getX(), target.getDoorPos().getY(), target.getDoorPos().getZ()));
        	if(randomPos == null) {
        		return false;
        	} else {
        		navigator.setEnterDoors(false);
                path = entity.getNavigator().getPathToXYZ(randomPos.xCoord, randomPos.yCoord, randomPos.zCoord);
                navigator.setEnterDoors(canEnterDoors);
                // The goal starts only when the fallback point also has a path.
                if(path != null) {
                	return true;
                } else {
                	return false;
                }
        	}
        }
	}
	
	@Override
	public boolean continueExecuting() {
		if(entity.getNavigator().noPath()) {
			return false;
		}
		// Stops within width + 4 of the door, compared in squared form; for example, width 0.6
		// gives 4.6, which squares to 21.16.
		float range = entity.width + 4.0F;
		if(entity.getDistanceSq(target.getDoorPos()) > range * range) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void startExecuting()	{
		entity.getNavigator().setPath(path, speed);
	}
	
	@Override
	public void resetTask() {
		// A door counts as visited when navigation ended or the mob came within 4 blocks (16
		// squared).
		if(entity.getNavigator().noPath() || entity.getDistanceSq(target.getDoorPos()) < 16.0) {
			recentDoors.add(target);
		}
	}
	
	private DoorInfo findNearestDoor(Village village) {
		DoorInfo nearest = null;
		// Because the comparison is strict, the first door seen wins a tie, and doors on the
		// recent list are never chosen.
		int minDistance = Integer.MAX_VALUE;
		for(DoorInfo doorInfo : village.getDoorInfos()) {
			int distance = doorInfo.squaredDistance(MathHelper.floor(entity.posX), MathHelper.floor(entity.posY), MathHelper.floor(entity.posZ));
			if(distance < minDistance && !isRecentDoor(doorInfo)) {
				nearest = doorInfo;
				minDistance = distance;
			}
		}
		return nearest;
	}
	
	private boolean isRecentDoor(DoorInfo doorInfo) {
		for(DoorInfo door : recentDoors) {
			// Doors match by position, so a separate DoorInfo for the same block still counts as
			// recent.
			if(doorInfo.getDoorPos().equals(door.getDoorPos())) {
				return true;
			}
		}
		return false;
	}
	
	private void trimRecentDoors() {
		if(recentDoors.size() > 15) {
			// Index 0 is the oldest entry, so the list drops doors in the order they were added.
			recentDoors.remove(0);
		}
	}

	// Shifts each char by the offset minus the matching key char
	private static String decode(char[] chars, String key, int offset) {
		int index = 0;
		for(int i = 0; i < chars.length; i++) {
			// The array is changed in place, and index wraps around the key, so a short key
			// repeats across longer input.
			chars[i] = (char)(chars[i] + offset - key.charAt(index % key.length()));
			index++;
		}
		return new String(chars);
	}

}
