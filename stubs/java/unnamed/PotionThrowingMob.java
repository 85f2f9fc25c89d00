// Stand-in for the game's potion-throwing mob (engine class not in this program): only its place in the entity registry.
package unnamed;

public class PotionThrowingMob extends AbstractHostileMob {
    public PotionThrowingMob(World world) {
        super(world);
    }
}
