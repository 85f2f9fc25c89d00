package unnamed;

public class TemptGoal extends EntityAIBase {
    private AbstractSteeringMob temptedEntity;
    private double speed;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double lastPlayerX;
    private double lastPlayerZ;
    private EntityPlayer closestPlayer;
    private int cooldown;
    private boolean running;
    private Item temptItem;
    
    /**
     * Whether the tempted entity stops following once the player moves or turns too much while close by.
     */
    private boolean scaredByPlayerMovement;
    private boolean savedNavigationFlag;

    /**
     * Initializes this task, making the given mob the tempted entity.
     */
    public TemptGoal(AbstractSteeringMob temptedEntityIn, double speedIn, Item temptItemIn, boolean scaredByPlayerMovementIn) {
        this.temptedEntity = temptedEntityIn;
        this.speed = speedIn;
        this.temptItem = temptItemIn;
        this.scaredByPlayerMovement = scaredByPlayerMovementIn;
        this.setMutexBits(3);

        if (!(temptedEntityIn.getNavigator() instanceof PathNavigateGround2)) {
            throw new IllegalArgumentException(decodeString(new char[]{}, "", 224));
        }
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
    public boolean shouldExecute() {
        if (this.cooldown > 0) {
            --this.cooldown;
            return false;
        } else {
            this.closestPlayer = this.temptedEntity.worldObj.getClosestPlayerToEntity(this.temptedEntity, 10.0D);

            if (this.closestPlayer == null) {
                return false;
            } else {
                AdventureBlockData itemstack = this.closestPlayer.getHeldItem();
                return itemstack == null ? false : itemstack.getItem() == this.temptItem;
            }
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean continueExecuting() {
        if (this.scaredByPlayerMovement) {
            if (this.temptedEntity.getDistanceSqToEntity((Entity) this.closestPlayer) < 6.0D * 6.0D) {
                if (this.closestPlayer.getDistanceSq(this.targetX, this.targetY, this.targetZ) > 0.1D * 0.1D) {
                    return false;
                }

                if (Math.abs(this.closestPlayer.rotationPitch - this.lastPlayerX) > 5.0D || Math.abs(this.closestPlayer.rotationYaw - this.lastPlayerZ) > 5.0D) {
                    return false;
                }
            } else {
                this.targetX = this.closestPlayer.posX;
                this.targetY = this.closestPlayer.posY;
                this.targetZ = this.closestPlayer.posZ;
            }

            this.lastPlayerX = this.closestPlayer.rotationPitch;
            this.lastPlayerZ = this.closestPlayer.rotationYaw;
        }

        return this.shouldExecute();
    }

    /**
     * Remembers the player's position and saves the navigator flag before clearing it.
     */
    @Override
    public void startExecuting() {
        this.targetX = this.closestPlayer.posX;
        this.targetY = this.closestPlayer.posY;
        this.targetZ = this.closestPlayer.posZ;
        this.running = true;
        this.savedNavigationFlag = ((PathNavigateGround2) this.temptedEntity.getNavigator()).getAvoidsWater();
        ((PathNavigateGround2) this.temptedEntity.getNavigator()).setAvoidsWater(false);
    }

    /**
     * Reset the task's internal state.
     */
    @Override
    public void resetTask() {
        this.closestPlayer = null;
        this.temptedEntity.getNavigator().clearPath();
        this.cooldown = 100;
        this.running = false;
        ((PathNavigateGround2) this.temptedEntity.getNavigator()).setAvoidsWater(this.savedNavigationFlag);
    }

    /**
     * Looks at the player and walks toward it until close enough.
     */
    @Override
    public void updateTask() {
        this.temptedEntity.getLookHelper().setLookPositionWithEntity(this.closestPlayer, 30.0F, this.temptedEntity.getVerticalFaceSpeed());

        if (this.temptedEntity.getDistanceSqToEntity((Entity) this.closestPlayer) < 2.5D * 2.5D) {
           this.temptedEntity.getNavigator().clearPath();
        } else {
           this.temptedEntity.getNavigator().tryMoveToEntityLiving(this.closestPlayer, this.speed);
        }

    }

    /**
     * returns a bool telling you if the task is running or not
     */
    public boolean isRunning() {
        return this.running;
    }

    /**
     * Decodes a string by shifting each char by the offset minus the matching key char.
     */
    private static String decodeString(char[] chars, String key, int offset) {
		int keyIndex=0;
		for(int i=0;i<chars.length;i++) {
			chars[i]=(char) (chars[i]+offset-key.charAt(keyIndex%key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
