// Stand-in for the game's item renderer (engine class not in this program): keeps the last stack it was asked to render (for an entity, how; in a screen, no transform); draws nothing.
package unnamed;

public class ItemRenderer {
    /** The depth items in screens are drawn at. */
    public float zLevel;
    private AdventureBlockData lastStack;
    private ItemCameraTransforms.TransformType lastTransform;

    public void renderItem(LivingEntity entity, AdventureBlockData stack, ItemCameraTransforms.TransformType transform) {
        this.lastStack = stack;
        this.lastTransform = transform;
    }

    /** Draws the stack's icon in a screen at x, y (nothing is drawn; the stack is kept). */
    public void renderItemIntoGUI(AdventureBlockData stack, int x, int y) {
        this.lastStack = stack;
        this.lastTransform = null;
    }

    public AdventureBlockData getLastStack() {
        return this.lastStack;
    }

    public ItemCameraTransforms.TransformType getLastTransform() {
        return this.lastTransform;
    }
}
