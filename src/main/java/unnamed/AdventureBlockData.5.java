package unnamed;

public final class AdventureBlockData {
	private CompoundTag tagCompound;
	private ItemFrame frame;

}
