// Stand-in for the arrow's renderer (engine class not in this program): keeps what it is given; draws nothing.
package unnamed;

public class ArrowRenderer extends LivingRenderer<Entity> {
    public ArrowRenderer(RenderManager renderManager) {
        super(renderManager);
    }
}
