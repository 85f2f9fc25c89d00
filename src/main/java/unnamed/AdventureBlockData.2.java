package unnamed;

public final class AdventureBlockData {

  public int count;
  private Item item;
  private CompoundTag tagCompound;
  private int damage;


}
