/*
 * Accepts a crafting grid holding exactly one filled map and at least one empty map, and turns it
 * into a stack of filled maps. matches and getCraftingResult run the same slot scan, so for an
 * unchanged grid that matches accepts, getCraftingResult returns a non-null stack. Any other item,
 * or a second filled map, rejects the grid. The result keeps the filled map's metadata and display
 * name.
 */
package unnamed;

public class ItemDuplicateRecipe implements CraftingRecipe {

    @Override
    public boolean matches(GridInventory inv, World worldIn) {
        // count tallies empty maps, and found holds the single filled map; a second filled map
        // ends the scan at once.
        int count = 0;
        AdventureBlockData found = null;

        for (int slot = 0; slot < inv.getSizeInventory(); slot++) {
            AdventureBlockData stack = inv.getStackInSlot(slot);

            if (stack != null) {
                if (stack.getItem() == Items.filledMap) {
                    if (found != null) {
                        return false;
                    }
                    found = stack;
                } else {
                    if (stack.getItem() == Items.emptyMap) {
                        count++;
                    } else {
                        return false;
                    }
                }
            }

        }

        // For example, one filled map and two empty maps give count 2 and true, while a lone
        // filled map gives count 0 and false.
        if (found != null && count > 0) {
            return true;
        }

        return false;
    }

    @Override
    public AdventureBlockData getCraftingResult(GridInventory inv) {
        int count = 0;
        AdventureBlockData found = null;

        for (int slot = 0; slot < inv.getSizeInventory(); slot++) {
            AdventureBlockData stack = inv.getStackInSlot(slot);

            if (stack != null) {
                if (stack.getItem() == Items.filledMap) {
                    if (found != null) {
                        return null;
                    }
                    found = stack;
                } else {
                    if (stack.getItem() == Items.emptyMap) {
                        count++;
                    } else {
                        return null;
                    }
                }
            }

        }

        if (found != null && count >= 1) {
            // The second argument is count plus one, so one filled map and two empty maps yield 3;
            // the metadata is copied from the filled map.
            AdventureBlockData result = new AdventureBlockData(Items.filledMap, count + 1, found.getMetadata());

            if (found.hasDisplayName()) {
                result.setDisplayName(found.getDisplayName());
            }

            return result;
        }

        return null;
    }

    @Override
    public int getCount() {
        return 9;
    }

    @Override
    public AdventureBlockData getResponse() {
        return null;
    }

    @Override
    public AdventureBlockData[] getRemainingItems(GridInventory inv) {
        // The array has one entry per slot, and slots whose item has no container item stay null.
        AdventureBlockData[] aitemstack = new AdventureBlockData[inv.getSizeInventory()];

        for (int i = 0; i < aitemstack.length; i++) {
            AdventureBlockData itemstack = inv.getStackInSlot(i);

            if (itemstack != null && itemstack.getItem().hasContainerItem()) {
                aitemstack[i] = new AdventureBlockData(itemstack.getItem().getContainerItem());
            }
        }

        return aitemstack;
    }

}
