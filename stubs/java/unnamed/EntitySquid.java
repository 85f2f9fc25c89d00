// Stand-in for the game's water squid (engine class not in this program): only its place in the entity registry.
package unnamed;

public class EntitySquid extends EntityLiving {
    public EntitySquid(World world) {
        super(world);
    }
}
