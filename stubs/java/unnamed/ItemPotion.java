// Stand-in for the game's potion item (engine class not in this program): a potion's effects come from its damage value.
package unnamed;

import java.util.List;

public class ItemPotion extends Item {
    public ItemPotion() {
        this.setMaxStackSize(1);
    }

    public List<PotionEffect> getEffects(AdventureBlockData stack) {
        // The game first reads custom effects from the stack's tag; this stub uses the damage
        // value only.
        return PotionUtil.buildEffects(stack.getMetadata(), false);
    }
}
