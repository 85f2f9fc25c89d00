// Stand-in for the game's bow-shooting undead mob (engine class not in this program): only its place in the entity registry.
package unnamed;

public class EntitySkeleton extends AbstractHostileMob {
    public EntitySkeleton(World world) {
        super(world);
    }
}
