// Stand-in for the fire-shooting flying mob's renderer (engine class not in this program): a mob renderer with its model; draws nothing.
package unnamed;

public class RenderBat2 extends RenderLiving<EntityLiving> {
    public RenderBat2(RenderManager renderManager) {
        // An empty base model here; the game's renderer draws with the mob's own model.
        super(renderManager, new ModelBase(), 0.5F);
    }
}
