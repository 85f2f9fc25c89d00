package unnamed;

public final class AdventureBlockData {

    private Item item;

    private CompoundTag tagCompound;

    private int damage;

}
