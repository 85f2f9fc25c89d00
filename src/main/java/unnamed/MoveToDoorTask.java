/*
 * Sends a mob toward the outside of the nearest village door at night, or in rain in a biome
 * without snow, but never in worlds with a ceiling. Starting is also limited by a 1-in-50 roll and
 * by a door it used last time while the mob is still near it. The run lasts while the navigator
 * has a path, and resetTask records that door's X and Z for the next check.
 */
package unnamed;

public class MoveToDoorTask extends EntityAIBase
{
    private AbstractSteeringMob entity;
    private DoorInfo doorInfo;
    private int lastDoorX = -1;
    private int lastDoorZ = -1;

    public MoveToDoorTask(AbstractSteeringMob entityObjIn)
    {
        this.entity = entityObjIn;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute()
    {
        IntVec3 pos = new IntVec3(this.entity);

        if ((this.entity.worldObj.isDaytime() && (!this.entity.worldObj.isRaining() || this.entity.worldObj.getBiome(pos).getEnableSnow())) || this.entity.worldObj.provider.hasCeilingFlag())
        {
            return false;
        }
        else if (this.entity.getRandom().nextInt(50) != 0)
        {
            // Only about one check in 50 gets past this random gate.
            return false;
        }
        else if (this.lastDoorX != -1 && this.entity.getDistanceSq((double)this.lastDoorX, this.entity.posY, (double)this.lastDoorZ) < 4.0D)
        {
            // A lastDoorX of -1 means no door has been used yet. Otherwise the task is skipped
            // while the mob is within 2 blocks horizontally (squared 4) of the last door.
            return false;
        }
        else
        {
            Village village = this.entity.worldObj.getVillageCollection().getNearestVillage(pos, 14);

            if (village == null)
            {
                return false;
            }
            else
            {
                this.doorInfo = village.getNearestDoor(pos);
                return this.doorInfo != null;
            }
        }
    }

    @Override
    public boolean continueExecuting()
    {
        return !this.entity.getNavigator().noPath();
    }

    @Override
    public void startExecuting()
    {
        // Clearing the remembered door here keeps it from blocking shouldExecute during this run.
        // resetTask sets it again.
        this.lastDoorX = -1;
        IntVec3 pos = this.doorInfo.getOutsidePos();
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();

        // Beyond 16 blocks (squared 256) the mob moves to a point that TargetFinder picks toward
        // the door's block centre, so long trips go in stages. If no point is found, no path is
        // set and continueExecuting ends the run.
        if (this.entity.getDistanceSqToCenter(pos) > 256.0D)
        {
            Vector3d target = TargetFinder.findRandomTargetToward(this.entity, 14, 3, new Vector3d(x + 0.5D, (double)y, z + 0.5D));

            if (target != null)
            {
                this.entity.getNavigator().tryMoveToXYZ(target.xCoord, target.yCoord, target.zCoord, 1.0D);
            }
        }
        else
        {
            this.entity.getNavigator().tryMoveToXYZ(x + 0.5D, (double)y, z + 0.5D, 1.0D);
        }
    }

    @Override
    public void resetTask()
    {
        // resetTask needs doorInfo to be set, as it is after shouldExecute succeeds.
        this.lastDoorX = this.doorInfo.getOutsidePos().getX();
        this.lastDoorZ = this.doorInfo.getOutsidePos().getZ();
        this.doorInfo = null;
    }
}
