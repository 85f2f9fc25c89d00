// Stand-in for the spirit wisp's renderer (engine class not in this program): a mob renderer with its model; draws nothing.
package unnamed;

public class MobRenderer2 extends RenderLiving<EntityLiving> {
    public MobRenderer2(RenderManager renderManager) {
        super(renderManager, new ModelBase(), 0.5F);
    }
}
