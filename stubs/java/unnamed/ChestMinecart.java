// Stand-in for the game's chest cart (engine class not in this program): a rail cart of its kind.
package unnamed;

public class ChestMinecart extends EntityMinecart {
    public ChestMinecart(World world) {
        super(world);
    }

    public ChestMinecart(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public MinecartType getMinecartType() {
        return MinecartType.CHEST;
    }
}
