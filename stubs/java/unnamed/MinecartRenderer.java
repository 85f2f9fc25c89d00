// Stand-in for the minecart's renderer (engine class not in this program): keeps what it is given; draws nothing.
package unnamed;

public class MinecartRenderer extends LivingRenderer<Entity> {
    public MinecartRenderer(RenderManager renderManager) {
        super(renderManager);
    }
}
