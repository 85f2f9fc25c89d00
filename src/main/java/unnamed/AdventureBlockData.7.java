package unnamed;

public final class AdventureBlockData
{
/** Tag data holding the list of blocks to check against. */
private CompoundTag tagCompound;
/** The block that was most recently checked with this predicate. */
private Block lastCheckedBlock = null;
/** The result of the most recent check. */
private boolean verified = false;


}
