/*
 * Picks a random block position near a mob, optionally biased along a direction. The Toward and
 * Away variants compute that direction relative to the mob, store it in the static targetVec and
 * pass it on, while findRandomTarget passes null. The internal method draws ten samples, drops
 * those pointing against the direction, nudges them toward the mob's target position and keeps the
 * one with the highest path weight. targetVec is static, so it is shared by every caller.
 */
package unnamed;

import java.util.Random;

public class TargetFinder {
	private static Vector3d targetVec = new Vector3d(0.0D, 0.0D, 0.0D);

	public static Vector3d findRandomTarget(AbstractSteeringMob creature, int xz, int y) {
		return findRandomTargetInternal(creature, xz, y, null);
	}

	public static Vector3d findRandomTargetToward(AbstractSteeringMob creature, int xz, int y, Vector3d target) {
		targetVec = target.subtract(creature.posX, creature.posY, creature.posZ);
		return findRandomTargetInternal(creature, xz, y, targetVec);
	}

	public static Vector3d findRandomTargetAway(AbstractSteeringMob creature, int xz, int y, Vector3d target) {
		targetVec = new Vector3d(creature.posX, creature.posY, creature.posZ).subtract(target);
		return findRandomTargetInternal(creature, xz, y, targetVec);
	}

	// Tries ten random offsets and returns the one with the highest path weight, or null
	private static Vector3d findRandomTargetInternal(AbstractSteeringMob creature, int xz, int y, Vector3d target) {
		Random random = creature.getRandom();
		boolean flag = false;
		int i = 0;
		int j = 0;
		int k = 0;
		// The best weight starts very low so that the first accepted sample normally becomes the
		// best one.
		float f = -99999.0F;
		boolean flag1;

		if (creature.hasTarget()) {
			// When this test holds, only samples inside isWithinRange are accepted. For example,
			// with a range of 10 and xz of 6, d1 is 16, and the test holds when the squared
			// distance is under 252.
			double d0 = creature.getTargetPos().distanceSq(MathHelper.floor(creature.posX), MathHelper.floor(creature.posY), MathHelper.floor(creature.posZ)) + 4.0D;
			double d1 = creature.getTargetRange() + xz;
			flag1 = d0 < d1 * d1;
		} else {
			flag1 = false;
		}

		for (int l = 0; l < 10; ++l) {
			// The offsets are uniform in -xz..xz, so an xz of 10 gives values from -10 to 10.
			int i1 = random.nextInt(2 * xz + 1) - xz;
			int j1 = random.nextInt(2 * y + 1) - y;
			int k1 = random.nextInt(2 * xz + 1) - xz;

			// A non-negative horizontal dot product keeps offsets within 90 degrees of the
			// direction, and a zero offset also passes.
			if (target == null || i1 * target.xCoord + k1 * target.zCoord >= 0.0D) {
				// xz must exceed 1 because xz / 2 would otherwise be 0, and Random.nextInt(0)
				// throws. Each axis then moves up to xz / 2 - 1 toward the target position.
				if (creature.hasTarget() && xz > 1) {
					IntVec3 blockpos = creature.getTargetPos();

					if (creature.posX > blockpos.getX()) {
						i1 -= random.nextInt(xz / 2);
					} else {
						i1 += random.nextInt(xz / 2);
					}

					if (creature.posZ > blockpos.getZ()) {
						k1 -= random.nextInt(xz / 2);
					} else {
						k1 += random.nextInt(xz / 2);
					}
				}

				i1 += MathHelper.floor(creature.posX);
				j1 += MathHelper.floor(creature.posY);
				k1 += MathHelper.floor(creature.posZ);
				IntVec3 blockpos1 = new IntVec3(i1, j1, k1);

				if (!flag1 || creature.isWithinRange(blockpos1)) {
					float f1 = creature.getBlockPathWeight(blockpos1);

					if (f1 > f) {
						f = f1;
						i = i1;
						j = j1;
						k = k1;
						flag = true;
					}
				}
			}
		}

		// Null is returned when no sample passed the filters.
		return flag ? new Vector3d(i, j, k) : null;
	}
}
