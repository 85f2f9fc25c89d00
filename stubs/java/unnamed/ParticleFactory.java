// Stand-in for the game's particle factory (engine class not in this program): makes one kind of particle at a place with a speed.
package unnamed;

public interface ParticleFactory {
    ParticleBase createParticle(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters);
}
