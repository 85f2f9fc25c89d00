// Stand-in for the game's item-sprite entity renderer (engine class not in this program): draws a thrown entity as the stack of its item; draws nothing here.
package unnamed;

public class LayerRenderer<T extends Entity> extends LivingRenderer<T> {
    /** The item the entity is drawn as. */
    protected final Item layerModel;
    protected final ItemRenderer itemRenderer;
    /** The stack made for the entity drawn last. */
    protected AdventureBlockData lastStack;

    public LayerRenderer(RenderManager renderManager, Item item, ItemRenderer itemRenderer) {
        super(renderManager);
        this.layerModel = item;
        this.itemRenderer = itemRenderer;
    }

    @Override
    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.lastStack = this.createStack(entity);
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    public AdventureBlockData createStack(T entity) {
        return new AdventureBlockData(this.layerModel, 1, 0);
    }
}
