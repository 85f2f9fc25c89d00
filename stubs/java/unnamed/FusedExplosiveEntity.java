// Stand-in for the game's explosive cart (engine class not in this program): a rail cart of its kind.
package unnamed;

public class FusedExplosiveEntity extends EntityMinecart {
    public FusedExplosiveEntity(World world) {
        super(world);
    }

    public FusedExplosiveEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public MinecartType getMinecartType() {
        return MinecartType.TNT;
    }

    /** Ticks left before it explodes; -1 while unlit. */
    private int fuseTime = -1;

    /**
     * Nothing counts it down, unlike the game's cart.
     */
    public int getFuseTime() {
        return this.fuseTime;
    }

    public void setFuseTime(int fuseTime) {
        this.fuseTime = fuseTime;
    }
}
