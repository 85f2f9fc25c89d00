// Stand-in for the game's fire-shooting nether mob (engine class not in this program): only its place in the entity registry.
package unnamed;

public class EntityBlaze extends AbstractHostileMob {
    public EntityBlaze(World world) {
        super(world);
    }
}
