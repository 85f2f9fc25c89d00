// Stand-in for the game's three-headed boss mob (engine class not in this program): only its place in the entity registry.
package unnamed;

public class WitherBoss extends AbstractHostileMob {
    public WitherBoss(World world) {
        super(world);
    }
}
