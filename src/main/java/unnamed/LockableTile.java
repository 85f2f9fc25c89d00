/*
 * Base for tile entities guarded by a lock code, which is read from and written into the same NBT
 * compound as the parent's state.
 */
package unnamed;

public abstract class LockableTile extends TileEntity implements IInteractionObject, Nameable {
	
	private LockCode lock = LockCode.EMPTY;
	
	@Override
	public void readFromNBT(CompoundTag compound) {
		super.readFromNBT(compound);
		this.lock = LockCode.fromNBT(compound);
	}

	@Override
	public void writeToNBT(CompoundTag compound) {
		super.writeToNBT(compound);
		// setLockKey can store null, so saving then writes no lock entry.
		if(this.lock != null) {
			this.lock.toNBT(compound);
		}
	}
	
	@Override
	public boolean isLocked() {
		// A null code and an empty code both mean unlocked.
		return this.lock != null && !this.lock.isEmpty();
	}

	@Override
	public LockCode getLockKey() {
		return this.lock;
	}

	@Override
	public void setLockKey(LockCode code) {
		this.lock = code;
	}
	
	@Override
	public ChatComponent getDisplayName() {
		return this.hasCustomName() ? new ChatComponentText2(this.getName()) : new FormattedText(this.getName());
	}

}
