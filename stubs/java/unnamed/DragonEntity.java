// Stand-in for the game's flying boss of the end (engine class not in this program): only its place in the entity registry.
package unnamed;

public class DragonEntity extends EntityLiving {
    public DragonEntity(World world) {
        super(world);
    }
}
