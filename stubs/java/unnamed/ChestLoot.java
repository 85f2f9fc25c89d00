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
}
