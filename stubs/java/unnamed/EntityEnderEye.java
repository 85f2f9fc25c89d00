// Stand-in for the game's thrown eye that flies toward a spot (engine class not in this program).
package unnamed;

public class EntityEnderEye extends Entity {
    public EntityEnderEye(World world) {
        super(world);
    }
}
