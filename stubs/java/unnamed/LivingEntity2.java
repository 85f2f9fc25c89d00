// Stand-in for the game's water squid (engine class not in this program): only its place in the entity registry.
package unnamed;

public class LivingEntity2 extends EntityLiving {
    public LivingEntity2(World world) {
        super(world);
    }
}
