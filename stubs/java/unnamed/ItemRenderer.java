// Stand-in for the game's item renderer (engine class not in this program): keeps the last stack it was asked to render for an entity and how; draws nothing.
package unnamed;

public class ItemRenderer {
    private AdventureBlockData lastStack;
    private ItemCameraTransforms.TransformType lastTransform;

    public void renderItem(LivingEntity entity, AdventureBlockData stack, ItemCameraTransforms.TransformType transform) {
        this.lastStack = stack;
        this.lastTransform = transform;
    }

    public AdventureBlockData getLastStack() {
        return this.lastStack;
    }

    public ItemCameraTransforms.TransformType getLastTransform() {
        return this.lastTransform;
    }
}
