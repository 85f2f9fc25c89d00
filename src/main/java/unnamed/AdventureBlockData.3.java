/*
 * Final class that holds a single private NBT tag compound and declares no methods.
 */
package unnamed;

public final class AdventureBlockData {
    private NBTTagCompound tagCompound;

}
