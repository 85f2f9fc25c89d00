// Stand-in for the splitting slime's renderer (engine class not in this program): a mob renderer with its model; draws nothing.
package unnamed;

public class ScaledLivingRenderer2 extends RenderLiving<EntityLiving> {
    public ScaledLivingRenderer2(RenderManager renderManager) {
        super(renderManager, new SlimeModel(0), 0.25F);
    }
}
