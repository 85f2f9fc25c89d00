// Stand-in for the zombie's renderer (engine class not in this program): a mob renderer with its model; draws nothing.
package unnamed;

public class RenderZombie extends RenderBiped<EntityLiving> {
    public RenderZombie(RenderManager renderManager) {
        super(renderManager, new ModelZombie(), 0.5F);
    }
}
