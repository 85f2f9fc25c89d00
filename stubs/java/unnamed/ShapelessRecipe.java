// Stand-in for the game's shapeless recipe (engine class not in this program): matches when the grid holds exactly the listed stacks in any places (damage 32767 matches any damage).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapelessRecipe implements CraftingRecipe {
    private final AdventureBlockData output;
    private final List<AdventureBlockData> inputs;

    public ShapelessRecipe(AdventureBlockData output, List<AdventureBlockData> inputs) {
        this.output = output;
        this.inputs = inputs;
    }

    @Override
    public boolean matches(GridInventory inv, World worldIn) {
        List<AdventureBlockData> left = new ArrayList<AdventureBlockData>(this.inputs);

        for (int i = 0; i < inv.getSizeInventory(); ++i) {
            AdventureBlockData stack = inv.getStackInSlot(i);

            if (stack != null) {
                AdventureBlockData found = null;

                for (AdventureBlockData wanted : left) {
                    if (stack.getItem() == wanted.getItem() && (wanted.getMetadata() == 32767 || stack.getMetadata() == wanted.getMetadata())) {
                        found = wanted;
                        break;
                    }
                }

                if (found == null) {
                    return false;
                }

                left.remove(found);
            }
        }

        return left.isEmpty();
    }

    @Override
    public AdventureBlockData getCraftingResult(GridInventory inv) {
        return this.output.copy();
    }

    @Override
    public int getCount() {
        return this.inputs.size();
    }

    @Override
    public AdventureBlockData getResponse() {
        return this.output;
    }

    @Override
    public AdventureBlockData[] getRemainingItems(GridInventory inv) {
        AdventureBlockData[] result = new AdventureBlockData[inv.getSizeInventory()];

        for (int i = 0; i < result.length; ++i) {
            AdventureBlockData stack = inv.getStackInSlot(i);

            if (stack != null && stack.getItem().hasContainerItem()) {
                result[i] = new AdventureBlockData(stack.getItem().getContainerItem());
            }
        }

        return result;
    }
}
