// Stand-in for the painting's renderer (engine class not in this program): keeps what it is given; draws nothing.
package unnamed;

public class PaintingRenderer extends LivingRenderer<Entity> {
    public PaintingRenderer(RenderManager renderManager) {
        super(renderManager);
    }
}
