// Stand-in for the dropped item's renderer (engine class not in this program): keeps the item renderer; draws nothing.
package unnamed;

public class EntityItemRenderer extends LivingRenderer<Entity> {
    protected final ItemRenderer itemRenderer;

    public EntityItemRenderer(RenderManager renderManager, ItemRenderer itemRenderer) {
        super(renderManager);
        this.itemRenderer = itemRenderer;
        this.shadowSize = 0.15F;
    }
}
