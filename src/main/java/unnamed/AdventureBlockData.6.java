package unnamed;

import com.google.common.collect.Multimap;

public final class AdventureBlockData {
	private Item item;
	private CompoundTag tagCompound;
	// last block passed to canDestroy and the result computed for it
	private Block blockState = null;
	private boolean dirty = false;

}
