// Stand-in for the leash knot's renderer (engine class not in this program): keeps what it is given; draws nothing.
package unnamed;

public class ModelEntityRenderer extends LivingRenderer<Entity> {
    public ModelEntityRenderer(RenderManager renderManager) {
        super(renderManager);
    }
}
