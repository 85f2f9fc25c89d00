// Stand-in for the game's second thrown-item kind, id 11 (engine class not in this program): breaks where it hits.
package unnamed;

public class ThrownEgg2 extends EntityThrowableProjectile {
    public ThrownEgg2(World world) {
        super(world);
    }

    public ThrownEgg2(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    public ThrownEgg2(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void onImpact(MovingObjectPosition hit) {
        this.setDead();
    }
}
