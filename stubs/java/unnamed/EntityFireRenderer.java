// Stand-in for the fireball and snowball sprite renderer (engine class not in this program): keeps its sprite scale; draws nothing.
package unnamed;

public class EntityFireRenderer extends LivingRenderer<Entity> {
    protected final float scale;

    public EntityFireRenderer(RenderManager renderManager, float scale) {
        super(renderManager);
        this.scale = scale;
    }
}
