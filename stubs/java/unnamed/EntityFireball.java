// Stand-in for the game's fireball base (engine class not in this program): flies straight, sped up by its acceleration, and calls onImpact when it hits a living entity other than its shooter.
package unnamed;

public abstract class EntityFireball extends Entity {
    public LivingEntity shootingEntity;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;

    public EntityFireball(World world) {
        super(world);
        this.setSize(1.0F, 1.0F);
    }

    /** Starts at the shooter, its acceleration the given direction scaled to a tenth of a block per tick. */
    public EntityFireball(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        this(world);
        this.shootingEntity = shooter;
        this.setLocationAndAngles(shooter.posX, shooter.posY, shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
        double length = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        if (length > 0.0D) {
            this.accelerationX = accelX / length * 0.1D;
            this.accelerationY = accelY / length * 0.1D;
            this.accelerationZ = accelZ / length * 0.1D;
        }
    }

    protected abstract void onImpact(MovingObjectPosition hit);

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Only overlapping living entities count, never blocks; the game traces its path and hits
        // blocks too.
        for (LivingEntity entity : this.worldObj.<LivingEntity>getEntitiesWithinAABB(LivingEntity.class, this.getBoundingBox())) {
            if (entity != this.shootingEntity) {
                this.onImpact(new MovingObjectPosition(entity));
                return;
            }
        }
        this.motionX = (this.motionX + this.accelerationX) * 0.95D;
        this.motionY = (this.motionY + this.accelerationY) * 0.95D;
        this.motionZ = (this.motionZ + this.accelerationZ) * 0.95D;
    }
}
