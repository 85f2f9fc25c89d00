// Stand-in for an entry of the game's chest loot tables (engine class not in this program): a stack, how many of it (min to max) and its weight in the draw.
package unnamed;

public class ChestLoot extends WeightedRandom.Item {
    private final AdventureBlockData stack;
    private final int minStackSize;
    private final int maxStackSize;

    public ChestLoot(AdventureBlockData stack, int minStackSize, int maxStackSize, int itemWeight) {
        super(itemWeight);
        this.stack = stack;
        this.minStackSize = minStackSize;
        this.maxStackSize = maxStackSize;
    }

    public ChestLoot(Item item, int meta, int minStackSize, int maxStackSize, int itemWeight) {
        this(new AdventureBlockData(item, 1, meta), minStackSize, maxStackSize, itemWeight);
    }

    /** A new list of the entries with the extra ones added. */
    public static java.util.List<ChestLoot> withEntry(java.util.List<ChestLoot> entries, ChestLoot... extra) {
        java.util.List<ChestLoot> list = new java.util.ArrayList<ChestLoot>(entries);
        java.util.Collections.addAll(list, extra);
        return list;
    }

    /** Draws the given number of entries by weight and puts a stack of each, min to max big, in a random slot of the chest. */
    public static void addChestItems(java.util.Random rand, java.util.List<ChestLoot> entries, TileEntityChest chest, int count) {
        for (int i = 0; i < count; ++i) {
            ChestLoot entry = WeightedRandom.getRandomItem(rand, entries);
            AdventureBlockData stack = entry.stack.copy();
            // Counts past the stack limit stay one stack; the game splits them into singles.
            stack.count = entry.minStackSize + rand.nextInt(entry.maxStackSize - entry.minStackSize + 1);
            chest.setInventorySlotContents(rand.nextInt(chest.getSizeInventory()), stack);
        }
    }
}
