// Stand-in for the lit explosive block's renderer (engine class not in this program): keeps what it is given; draws nothing.
package unnamed;

public class PrimedTntRenderer extends LivingRenderer<Entity> {
    public PrimedTntRenderer(RenderManager renderManager) {
        super(renderManager);
    }
}
