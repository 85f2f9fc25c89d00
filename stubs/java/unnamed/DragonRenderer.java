// Stand-in for the dragon's renderer (engine class not in this program): a mob renderer with its model; draws nothing.
package unnamed;

public class DragonRenderer extends RenderLiving<EntityLiving> {
    public DragonRenderer(RenderManager renderManager) {
        super(renderManager, new DragonModel(0.0F), 0.5F);
    }
}
