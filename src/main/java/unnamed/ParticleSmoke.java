/*
 * Creates a smoke particle that falls under gravity 0.04 and steps its texture once at spawn.
 * Nested Factory passes the position and speed straight through and ignores the particle id and
 * parameters.
 */
package unnamed;

public class ParticleSmoke extends ParticleBase
{
    protected ParticleSmoke(final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn) {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn);
        gravity = 0.04F;
        advanceTexture();
        // The given speed is used only when it is purely horizontal, and then 0.1 of upward lift
        // is added; otherwise the base class motion stays.
        if (ySpeedIn == 0.0 && (xSpeedIn != 0.0 || zSpeedIn != 0.0)) {
            motionX = xSpeedIn;
            motionY = ySpeedIn + 0.1;
            motionZ = zSpeedIn;
        }
    }

    public static class Factory implements ParticleFactory
    {
        @Override
        public ParticleSmoke createParticle(final int particleID, final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final int... parameters) {
            return new ParticleSmoke(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        }
    }
}
