// Stand-in for the renderer of any other entity (its box) (engine class not in this program): keeps what it is given; draws nothing.
package unnamed;

public class EntityPositionRenderer extends LivingRenderer<Entity> {
    public EntityPositionRenderer(RenderManager renderManager) {
        super(renderManager);
    }
}
