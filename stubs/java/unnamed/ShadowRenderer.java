// Stand-in for the experience orb's renderer (engine class not in this program): keeps what it is given; draws nothing.
package unnamed;

public class ShadowRenderer extends LivingRenderer<Entity> {
    public ShadowRenderer(RenderManager renderManager) {
        super(renderManager);
    }
}
