// Stand-in for the game's golem kind registered beside the snow golem (engine class not in this program): only its place in the entity registry.
package unnamed;

public class VillagerGolem extends AbstractGolem {
    public VillagerGolem(World world) {
        super(world);
    }
}
