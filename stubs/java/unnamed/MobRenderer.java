// Stand-in for the snow golem's renderer (engine class not in this program): a mob renderer with its model; draws nothing.
package unnamed;

public class MobRenderer extends RenderLiving<EntityLiving> {
    public MobRenderer(RenderManager renderManager) {
        super(renderManager, new ModelBase(), 0.5F);
    }
}
