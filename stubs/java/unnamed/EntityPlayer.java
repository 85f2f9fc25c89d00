// Stand-in for the game's player entity (engine class not in this program): a living entity with a name.
package unnamed;

public class EntityPlayer extends LivingEntity {
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
