// Stand-in for the game's thrown snowball (engine class not in this program): breaks where it hits.
package unnamed;

public class ThrownSnowball extends EntityThrowableProjectile {
    public ThrownSnowball(World world) {
        super(world);
    }

    public ThrownSnowball(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    public ThrownSnowball(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void onImpact(MovingObjectPosition hit) {
        // The game's snowball also strikes the entity it hits.
        this.setDead();
    }
}
