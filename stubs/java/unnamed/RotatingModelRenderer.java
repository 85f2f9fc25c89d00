// Stand-in for the thrown potion's renderer (engine class not in this program): keeps what it is given; draws nothing.
package unnamed;

public class RotatingModelRenderer extends LivingRenderer<Entity> {
    public RotatingModelRenderer(RenderManager renderManager) {
        super(renderManager);
    }
}
