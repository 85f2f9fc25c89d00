// Stand-in for the squid's renderer (engine class not in this program): a mob renderer with the model it is given; draws nothing.
package unnamed;

public class BatRenderer extends RenderLiving<EntityLiving> {
    public BatRenderer(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }
}
