// Stand-in for the game's spawner cart (engine class not in this program): a rail cart of its kind.
package unnamed;

public class MinecartSpawner extends EntityMinecart {
    public MinecartSpawner(World world) {
        super(world);
    }

    public MinecartSpawner(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public MinecartType getMinecartType() {
        return MinecartType.SPAWNER;
    }
}
