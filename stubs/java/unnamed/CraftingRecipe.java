// Stand-in for the game's crafting recipe (engine class not in this program): a recipe matches a crafting grid and gives a result.
package unnamed;

public interface CraftingRecipe {
    boolean matches(GridInventory inv, World worldIn);

    AdventureBlockData getCraftingResult(GridInventory inv);

    int getCount();

    AdventureBlockData getResponse();

    AdventureBlockData[] getRemainingItems(GridInventory inv);
}
