// Stand-in for the game's second mob kind that spawns in water (engine class not in this program): only its class, a key of the spawn-placement table.
package unnamed;

public class Cow extends EntityLiving {
    public Cow(World world) {
        super(world);
    }
}
