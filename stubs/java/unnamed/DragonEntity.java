// Stand-in for the game's flying boss of the end (engine class not in this program): its place in the entity registry, and its body as a part that takes the hits on it.
package unnamed;

public class DragonEntity extends EntityLiving implements RenderCondition {
    public DragonEntity(World world) {
        super(world);
    }

    /** Its body: a part as large as the dragon that passes the hits it takes on to the dragon. */
    public final EntityPart body = new EntityPart(this, "body", this.width, this.height);

    @Override
    public boolean hurtPart(EntityPart entityPart, DamageSource damageSource, float damageValue) {
        // Full damage passes; the game's dragon takes less on parts other than the head.
        return this.attackEntityFrom(damageSource, damageValue);
    }

    @Override
    public World getWorld() {
        return this.worldObj;
    }

    public float prevFlapPhase;
    public float flapPhase;

    /** The yaw and height back steps ago; the stand-in keeps no history, so always the present ones. */
    public double[] getMovementOffsets(int back, float partialTicks) {
        return new double[] {this.rotationYaw, this.posY};
    }
}
