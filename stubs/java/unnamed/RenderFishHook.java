// Stand-in for the fishing hook's renderer (engine class not in this program): keeps what it is given; draws nothing.
package unnamed;

public class RenderFishHook extends LivingRenderer<Entity> {
    public RenderFishHook(RenderManager renderManager) {
        super(renderManager);
    }
}
