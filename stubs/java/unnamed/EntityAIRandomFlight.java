// Stand-in for the game's look-idle task (engine class not in this program): the mob turns its head to a random direction for a short while.
package unnamed;

public class EntityAIRandomFlight extends EntityAIBase {
    private final EntityLiving entity;
    private double lookX;
    private double lookZ;
    private int idleTime;

    public EntityAIRandomFlight(EntityLiving entity) {
        this.entity = entity;
        this.setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        return this.entity.getRandom().nextFloat() < 0.02F;
    }

    @Override
    public boolean continueExecuting() {
        return this.idleTime >= 0;
    }

    @Override
    public void startExecuting() {
        double angle = Math.PI * 2.0D * this.entity.getRandom().nextDouble();
        this.lookX = Math.cos(angle);
        this.lookZ = Math.sin(angle);
        this.idleTime = 20 + this.entity.getRandom().nextInt(20);
    }

    @Override
    public void updateTask() {
        --this.idleTime;
        this.entity.getLookHelper().setLookPosition(this.entity.posX + this.lookX, this.entity.posY + this.entity.getEyeHeight(), this.entity.posZ + this.lookZ, 10.0F, this.entity.getVerticalFaceSpeed());
    }
}
