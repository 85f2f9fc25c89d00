// Stand-in for the game's thrown teleport pearl (engine class not in this program): moves its thrower where it hits.
package unnamed;

public class TeleportingProjectile extends EntityThrowableProjectile {
    public TeleportingProjectile(World world) {
        super(world);
    }

    public TeleportingProjectile(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    public TeleportingProjectile(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void onImpact(MovingObjectPosition hit) {
        if (this.getThrower() != null) {
            // The game's pearl also deals the thrower fall damage.
            this.getThrower().setPosition(this.posX, this.posY, this.posZ);
        }
        this.setDead();
    }
}
