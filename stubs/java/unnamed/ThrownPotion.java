// Stand-in for the game's thrown potion kind registered at id 19 (engine class not in this program): breaks where it hits.
package unnamed;

public class ThrownPotion extends EntityThrowableProjectile {
    public ThrownPotion(World world) {
        super(world);
    }

    public ThrownPotion(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    public ThrownPotion(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void onImpact(MovingObjectPosition hit) {
        this.setDead();
    }
}
