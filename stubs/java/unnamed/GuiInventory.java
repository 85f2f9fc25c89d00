// Stand-in for the game's player inventory screen (engine class not in this program): the player's own inventory window, its
// potion effects listed beside it.
package unnamed;

public class GuiInventory extends PotionEffectOverlay {
    public GuiInventory(EntityPlayer player) {
        super(player.inventoryContainer);
    }

    /** Draws the entity at the place and scale, facing the mouse (draws nothing). */
    public static void drawEntity(int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
    }
}
