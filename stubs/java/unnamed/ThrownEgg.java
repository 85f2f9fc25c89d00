// Stand-in for the game's thrown egg (engine class not in this program): breaks where it hits.
package unnamed;

public class ThrownEgg extends EntityThrowableProjectile {
    public ThrownEgg(World world) {
        super(world);
    }

    public ThrownEgg(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    public ThrownEgg(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void onImpact(MovingObjectPosition hit) {
        // The game's egg can hatch chicks on impact; this only breaks.
        this.setDead();
    }
}
