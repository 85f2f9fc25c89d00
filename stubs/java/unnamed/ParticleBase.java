// Stand-in for the game's particle (engine class not in this program): a point in the world with its motion, the gravity pulling it and its image's index in the particle sheet; draws nothing.
package unnamed;

public class ParticleBase {
    protected final World worldObj;
    protected double posX;
    protected double posY;
    protected double posZ;
    protected double motionX;
    protected double motionY;
    protected double motionZ;
    protected float gravity;
    protected int textureIndex;

    protected ParticleBase(World worldIn, double posXIn, double posYIn, double posZIn) {
        this.worldObj = worldIn;
        this.posX = posXIn;
        this.posY = posYIn;
        this.posZ = posZIn;
    }

    /** Moves on to the next image of the particle sheet. */
    public void advanceTexture() {
        ++this.textureIndex;
    }
}
