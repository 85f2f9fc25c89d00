// Stand-in for the falling block's renderer (engine class not in this program): keeps what it is given; draws nothing.
package unnamed;

public class EntityBlockShadowRenderer extends LivingRenderer<Entity> {
    public EntityBlockShadowRenderer(RenderManager renderManager) {
        super(renderManager);
    }
}
