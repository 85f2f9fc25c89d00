// Stand-in for the small crawling mob's renderer (engine class not in this program): a mob renderer with its model; draws nothing.
package unnamed;

public class SilverfishRenderer extends RenderLiving<EntityLiving> {
    public SilverfishRenderer(RenderManager renderManager) {
        super(renderManager, new ModelBase(), 0.3F);
    }
}
