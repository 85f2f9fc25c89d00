// Stand-in for the item frame's renderer (engine class not in this program): keeps the item renderer; draws nothing.
package unnamed;

public class ItemFrameRenderer extends LivingRenderer<Entity> {
    protected final ItemRenderer itemRenderer;

    public ItemFrameRenderer(RenderManager renderManager, ItemRenderer itemRenderer) {
        super(renderManager);
        this.itemRenderer = itemRenderer;
    }
}
