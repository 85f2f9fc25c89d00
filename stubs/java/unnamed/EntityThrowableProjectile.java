// Stand-in for the game's thrown-thing base (engine class not in this program): flies from its thrower along its look, falls by its gravity, and calls onImpact when it hits a living entity.
package unnamed;

public abstract class EntityThrowableProjectile extends Entity {
    private LivingEntity thrower;

    public EntityThrowableProjectile(World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public EntityThrowableProjectile(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    /** Starts at the thrower's eyes, thrown along its look at the throw velocity, lifted by the pitch offset. */
    public EntityThrowableProjectile(World world, LivingEntity thrower) {
        this(world);
        this.thrower = thrower;
        this.setLocationAndAngles(thrower.posX, thrower.posY + thrower.getEyeHeight(), thrower.posZ, thrower.rotationYaw, thrower.rotationPitch);
        float yaw = this.rotationYaw * 0.017453292F;
        float pitch = (this.rotationPitch + this.getPitchOffset()) * 0.017453292F;
        float velocity = this.getThrowVelocity();
        this.motionX = -MathHelper.sin(yaw) * MathHelper.cos(pitch) * velocity;
        this.motionY = -MathHelper.sin(pitch) * velocity;
        this.motionZ = MathHelper.cos(yaw) * MathHelper.cos(pitch) * velocity;
    }

    /** Throws along the direction at the velocity, spread by the inaccuracy. */
    public void setThrowableHeading(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length == 0.0D) {
            return;
        }
        this.motionX = (x / length + this.rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        this.motionY = (y / length + this.rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        this.motionZ = (z / length + this.rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
    }

    protected float getGravityVelocity() {
        return 0.03F;
    }

    protected float getThrowVelocity() {
        return 1.5F;
    }

    protected float getPitchOffset() {
        return 0.0F;
    }

    protected abstract void onImpact(MovingObjectPosition hit);

    public LivingEntity getThrower() {
        return this.thrower;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Only living entities overlapping the box count as hits in this stub; the game's
        // projectile also hits blocks along its path.
        for (LivingEntity entity : this.worldObj.<LivingEntity>getEntitiesWithinAABB(LivingEntity.class, this.getBoundingBox())) {
            if (entity != this.thrower || this.ticksExisted >= 5) {
                this.onImpact(new MovingObjectPosition(entity));
                return;
            }
        }
        this.motionX *= 0.99D;
        this.motionY = this.motionY * 0.99D - this.getGravityVelocity();
        this.motionZ *= 0.99D;
    }
}
