// Stand-in for the game's furnace cart (engine class not in this program): a rail cart of its kind.
package unnamed;

public class FurnaceMinecart extends EntityMinecart {
    public FurnaceMinecart(World world) {
        super(world);
    }

    public FurnaceMinecart(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public MinecartType getMinecartType() {
        return MinecartType.FURNACE;
    }
}
