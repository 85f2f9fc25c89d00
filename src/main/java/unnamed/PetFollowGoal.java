/*
 * A tameable pet moves toward its owner and teleports beside the owner when walking fails.
 * shouldExecute stores the owner as target, startExecuting turns off water avoidance, updateTask
 * repaths every 10 ticks and tries a teleport, and resetTask clears the path. The constructor
 * rejects any navigator that is not a PathNavigateGround2 because later steps cast to it.
 */
package unnamed;

public class PetFollowGoal extends EntityAIBase {

    private TameableCreature pet;

    private LivingEntity target;

    World world;

    private double followSpeed;

    private PathNavigateGround2 navigator;

    private int pathTimer;

    float maxDist;

    float minDist;

    private boolean oldAvoidWater;

    public PetFollowGoal(TameableCreature pet, double followSpeed, float minDist, float maxDist) {
        this.pet = pet;
        this.world = pet.worldObj;
        this.followSpeed = followSpeed;
        this.navigator = pet.getNavigator();
        this.minDist = minDist;
        this.maxDist = maxDist;
        // Goals whose mutex bits overlap 3 cannot run alongside this one.
        setMutexBits(3);
        
        if(!(pet.getNavigator() instanceof PathNavigateGround2))
            throw new IllegalArgumentException("");
    }

    @Override
    public boolean shouldExecute() {
        LivingEntity entitylivingbase = this.pet.getOwner();
        if (entitylivingbase == null)
            return false;
        if ((entitylivingbase instanceof EntityPlayer) && ((EntityPlayer)entitylivingbase).isPlayerSleeping())
            return false;
        if (this.pet.isSitting())
            return false;
        // Distances are compared squared; with minDist 10 the pet follows only once the owner is
        // 100 squared or farther.
        if (this.pet.getDistanceSqToEntity(entitylivingbase) < (this.minDist * this.minDist))
            return false;
        this.target = entitylivingbase;
        return true;
    }

    @Override
    public boolean continueExecuting() {
        // The goal ends when the path runs out, the pet sits, or it comes within maxDist.
        if (!this.navigator.noPath() && this.pet.getDistanceSqToEntity(this.target) > (this.maxDist * this.maxDist) && !this.pet.isSitting())
            return true;
        return false;
    }

    @Override
    public void startExecuting() {
        this.pathTimer = 0;
        this.oldAvoidWater = ((PathNavigateGround2)this.pet.getNavigator()).getAvoidsWater();
        ((PathNavigateGround2)this.pet.getNavigator()).setAvoidsWater(false);
    }

    @Override
    public void resetTask() {
        this.target = null;
        this.navigator.clearPath();
        ((PathNavigateGround2)this.pet.getNavigator()).setAvoidsWater(true);
    }

    private boolean isTeleportFriendlyBlock(IntVec3 pos) {
        SortedCollections state = world.getBlockState(pos);
        Block block = state.getBlock();
        // A bed counts as passable; any other block only if it is not a full cube.
        return (block == Constants.BED ? true : !block.isFullCube());
    }

    @Override
    public void updateTask() {
        this.pet.getLookHelper().setLookPositionWithEntity(this.target, 10.0F, this.pet.getVerticalFaceSpeed());
        if (this.pet.isSitting())
            return;
        if (--this.pathTimer > 0)
            return;
        this.pathTimer = 10;
        // Teleport is tried only when no path was set, the pet is out of water, and the owner is
        // at least 12 blocks (144) away.
        if (!this.navigator.tryMoveToEntityLiving(this.target, this.followSpeed) && !
                this.pet.isInWater() &&
                this.pet.getDistanceSqToEntity(this.target) >= 144.0D) {
            // Shifting by -2 lets dx and dz from 0 to 4 cover a 5x5 square centred on the owner's
            // column.
            int x = MathHelper.floor(target.posX) - 2;
            int z = MathHelper.floor(target.posZ) - 2;
            int y = MathHelper.floor((target.getBoundingBox()).minY);
            // Search the outer ring of a 5x5 area around the target for a safe spot to teleport to
            for (int dx = 0; dx <= 4; dx++) {
                for (int dz = 0; dz <= 4; dz++) {
                    // Needs a solid block below and two passable blocks above; dx=2, dz=0 is
                    // tested, but dx=2, dz=2 is skipped.
                    if ((dx < 1 || dz < 1 || dx > 3 || dz > 3) &&
                            World.isSolidBlock(world, new IntVec3(x + dx, y - 1, z + dz)) &&
                            isTeleportFriendlyBlock(new IntVec3(x + dx, y, z + dz)) &&
                            isTeleportFriendlyBlock(new IntVec3(x + dx, y + 1, z + dz))) {
                        // Adding 0.5 centres the pet on the block; the first fitting cell ends the
                        // search.
                        this.pet.setLocationAndAngles(((x + dx) + 0.5F), y, ((z + dz) + 0.5F), this.pet.rotationYaw, this.pet
                                .rotationPitch);
                        this.navigator.clearPath();
                        return;
                    }
                }
            }
        }
    }
}
