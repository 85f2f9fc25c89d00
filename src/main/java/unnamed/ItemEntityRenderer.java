/*
 * Supplies the data drawn for a thrown potion. The constructor passes the potion item to the
 * superclass, and createStack combines super.layerModel, a count of 1 and the entity's potion
 * damage into an AdventureBlockData.
 */
package unnamed;

public class ItemEntityRenderer extends LayerRenderer
{
    public ItemEntityRenderer(final RenderManager renderManagerIn, final ItemRenderer itemRendererIn) {
        super(renderManagerIn, Items.potion, itemRendererIn);
    }
    
    public AdventureBlockData createStack(final EntityPotion entityIn) {
        return new AdventureBlockData(super.layerModel, 1, entityIn.getPotionDamage());
    }
    
    @Override
    public AdventureBlockData createStack(final Entity h) {
        // An argument that is not an EntityPotion makes this cast throw ClassCastException.
        return this.createStack((EntityPotion)h);
    }
}
