// Stand-in for the game's flying boss of the end (engine class not in this program): only its place in the entity registry.
package unnamed;

public class DragonEntity extends EntityLiving {
    public DragonEntity(World world) {
        super(world);
    }

    public float prevFlapPhase;
    public float flapPhase;

    /** The yaw and height back steps ago; the stand-in keeps no history, so always the present ones. */
    public double[] getMovementOffsets(int back, float partialTicks) {
        return new double[] {this.rotationYaw, this.posY};
    }
}
