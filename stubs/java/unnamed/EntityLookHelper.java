// Stand-in for the game's mob look helper (engine class not in this program): turns the head toward a looked-at point, limited per tick.
package unnamed;

public class EntityLookHelper {
    private final EntityLiving entity;
    private double posX;
    private double posY;
    private double posZ;
    private float deltaYaw;
    private boolean looking;

    public EntityLookHelper(EntityLiving entity) {
        this.entity = entity;
    }

    public void setLookPositionWithEntity(Entity target, float deltaYaw, float deltaPitch) {
        this.setLookPosition(target.posX, target.posY + target.getEyeHeight(), target.posZ, deltaYaw, deltaPitch);
    }

    /**
     * The pitch limit is ignored and only the head's yaw turns in this stub, unlike the game's
     * look helper, which also pitches toward the point.
     */
    public void setLookPosition(double x, double y, double z, float deltaYaw, float deltaPitch) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.deltaYaw = deltaYaw;
        this.looking = true;
    }

    public boolean isLooking() {
        return this.looking;
    }

    public void onUpdateLook() {
        if (this.looking) {
            this.looking = false;
            float yaw = (float) (MathHelper.atan2(this.posZ - this.entity.posZ, this.posX - this.entity.posX) * 180.0D / Math.PI) - 90.0F;
            float step = MathHelper.clamp(MathHelper.wrapDegrees(yaw - this.entity.rotationYawHead), -this.deltaYaw, this.deltaYaw);
            this.entity.rotationYawHead += step;
        }
    }
}
