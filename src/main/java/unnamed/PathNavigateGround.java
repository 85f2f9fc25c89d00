package unnamed;

public class PathNavigateGround extends PathNavigateGround2
{
    private IntVec3 destination;

    public PathNavigateGround(EntityLiving entityLivingIn, World worldIn)
    {
        super(entityLivingIn, worldIn);
    }

    /**
     * Returns the path to the given position. Args : pos
     */
    @Override
	public Path getPathToPos(IntVec3 pos)
    {
        // Set before the search so the target is kept even if no path is found.
        this.destination = pos;
        return super.getPathToPos(pos);
    }

    /**
     * Returns the path to the given entity. Args : entity
     */
    @Override
	public Path getPathToEntity(Entity entityIn)
    {
        this.destination = new IntVec3(entityIn);
        return super.getPathToEntity(entityIn);
    }

    /**
     * Try to find and set a path to the entity. Without a path, the entity's position is kept as the
     * destination to move to directly and true is returned. Args : entity, speed
     */
    @Override
	public boolean tryMoveToEntityLiving(Entity entityIn, double speedIn)
    {
        // With no path, this still returns true and stores the target and speed. updateNavigation
        // then steers straight at the target.
        Path pathentity = this.getPathToEntity(entityIn);

        if (pathentity != null)
        {
            return this.setPath(pathentity, speedIn);
        }
        else
        {
            this.destination = new IntVec3(entityIn);
            this.speed = speedIn;
            return true;
        }
    }

    /**
     * Updates the path
     */
    @Override
	public void updateNavigation()
    {
        if (!this.noPath())
        {
            super.updateNavigation();
        }
        else
        {
            if (this.destination != null)
            {
                // Squared width, so a width of 0.6 gives 0.36, about 0.6 blocks.
                double d0 = (double)(this.entity.width * this.entity.width);

                // Keeps steering until within one width of the target, or, when above it, within
                // one width of the target's column at the entity's own height.
                if (this.entity.getDistanceSq(this.destination) >= d0 && (this.entity.posY <= (double)this.destination.getY() || this.entity.getDistanceSq(new IntVec3(this.destination.getX(), MathHelper.floor(this.entity.posY), this.destination.getZ())) >= d0))
                {
                    this.entity.getMoveHelper().setMoveTo((double)this.destination.getX(), (double)this.destination.getY(), (double)this.destination.getZ(), this.speed);
                }
                else
                {
                    this.destination = null;
                }
            }
        }
    }
}
