/*
 * Wraps a save slot's info to expose its fields and to give it a natural order for sorting.
 * compareTo casts its argument to SortableEntry, so comparing against any other type throws
 * ClassCastException.
 */
package unnamed;

public class SortableEntry implements Comparable {

	private SaveSlotInfo entry;

	public SortableEntry(SaveSlotInfo slot) {
		this.entry = slot;
	}

	public int getGameTypeId() {
		return this.entry.getGameType().getID();
	}

	public String getFileName() {
		return this.entry.getFileName();
	}

	public boolean isCheatsEnabled() {
		return this.entry.isCheatsEnabled();
	}

	public boolean isHardcore() {
		return this.entry.isHardcore();
	}

	public boolean isRequiresConversion() {
		return this.entry.isRequiresConversion();
	}

	public String getDisplayName() {
		return this.entry.getDisplayName();
	}

	public long getTimestamp() {
		return this.entry.getLastTimePlayed();
	}

	/**
	 * Delegates to the wrapped slot's own compareSlots, which is separate from the timestamp order
	 * below.
	 */
	public int compareWith(SaveSlotInfo other) {
		return this.entry.compareSlots(other);
	}

	public long getSize() {
		return this.entry.getSizeOnDisk();
	}

	// Newest first, then by file name
	public int compareWith(SortableEntry other) {
		// With this at 100 and other at 200, the result is 1 and this sorts after other. Equal
		// times fall back to String.compareTo on the file names.
		return this.entry.getLastTimePlayed() < other.getTimestamp() ? 1
				: (this.entry.getLastTimePlayed() > other.getTimestamp() ? -1
						: this.entry.getFileName().compareTo(other.getFileName()));
	}

	@Override
	public int compareTo(Object other) {
		return this.compareWith((SortableEntry) other);
	}
}
