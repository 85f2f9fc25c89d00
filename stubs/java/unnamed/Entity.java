// Stand-in for the game's entity base (engine class not in this program): place, motion, rotation and the world it is in; it moves by its motion each tick.
package unnamed;

import java.util.UUID;

public class Entity {
    private static int nextEntityId;
    private final int entityId = ++nextEntityId;
    private final UUID uniqueId = UUID.randomUUID();
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public boolean onGround;
    public boolean collidedVertically;
    public boolean inLiquid;
    public float stepHeight = 0.5F;
    public float height = 1.8F;
    public int hurtResistantTime;
    public boolean isDead;
    private boolean sneaking;
    private boolean sprinting;

    public Entity(World world) {
        this.worldObj = world;
    }

    public void playSound(String name, float volume, float pitch) {
    }

    public int getEntityId() {
        return this.entityId;
    }

    public UUID getUniqueId() {
        return this.uniqueId;
    }

    public boolean isEntityAlive() {
        return !this.isDead;
    }

    public String getName() {
        return this.getClass().getSimpleName() + this.entityId;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public float getDistanceToEntity(Entity entity) {
        double dx = this.posX - entity.posX;
        double dy = this.posY - entity.posY;
        double dz = this.posZ - entity.posZ;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float getEyeHeight() {
        return this.height * 0.85F;
    }

    public boolean isSneaking() {
        return this.sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isInWater() {
        return this.inLiquid;
    }

    public boolean canBePushed() {
        return false;
    }

    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
    }
}
