// Stand-in for the game's inventory fullness helper (engine class not in this program): how full an inventory is, from 0 (empty) to 15 (every slot full).
package unnamed;

public class EntityHelper {
    public static int calculateDensity(IInventory inventory) {
        if (inventory == null || inventory.getSizeInventory() == 0) {
            return 0;
        }
        float fill = 0.0F;
        boolean any = false;
        for (int i = 0; i < inventory.getSizeInventory(); ++i) {
            AdventureBlockData stack = inventory.getStackInSlot(i);
            if (stack != null) {
                fill += (float) stack.count / (float) Math.min(inventory.getInventoryStackLimit(), stack.getMaxStackSize());
                any = true;
            }
        }
        fill /= inventory.getSizeInventory();
        return any ? 1 + MathHelper.floor(fill * 14.0F) : 0;
    }
}
