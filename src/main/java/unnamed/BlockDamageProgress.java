/*
 * Holds one entity's mining progress on a block at a fixed position, with a damage level capped at
 * 10 and a settable creation tick.
 */
package unnamed;

public class BlockDamageProgress {
	private final int miningEntityId;
	private final IntVec3 position;
	private int damage;
	private int creationCloudUpdateTick;

	public BlockDamageProgress(int miningPlayerEntIdIn, IntVec3 positionIn) {
		miningEntityId = miningPlayerEntIdIn;
		position = positionIn;
	}

	public IntVec3 getPosition() {
		return position;
	}

	public void setDamage(int damage) {
		// Only the upper bound is clamped: 14 stores 10, while zero and negatives are kept as
		// given.
		if (damage > 10) {
			damage = 10;
		}

		this.damage = damage;
	}

	public int getDamage() {
		return damage;
	}

	public void setCreationCloudUpdateTick(int createdAtCloudUpdateTickIn) {
		creationCloudUpdateTick = createdAtCloudUpdateTickIn;
	}

	public int getCreationCloudUpdateTick() {
		return creationCloudUpdateTick;
	}
}
