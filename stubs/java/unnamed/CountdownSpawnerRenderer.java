// Stand-in for the lightning bolt's renderer (engine class not in this program): keeps what it is given; draws nothing.
package unnamed;

public class CountdownSpawnerRenderer extends LivingRenderer<Entity> {
    public CountdownSpawnerRenderer(RenderManager renderManager) {
        super(renderManager);
    }
}
