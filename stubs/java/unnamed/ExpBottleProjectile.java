// Stand-in for the game's thrown experience bottle (engine class not in this program): breaks where it hits.
package unnamed;

public class ExpBottleProjectile extends EntityThrowableProjectile {
    public ExpBottleProjectile(World world) {
        super(world);
    }

    public ExpBottleProjectile(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    public ExpBottleProjectile(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void onImpact(MovingObjectPosition hit) {
        // The game's bottle also drops experience orbs where it breaks.
        this.setDead();
    }
}
