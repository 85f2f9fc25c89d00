/*
 * Gives a mob a goal that, after a random wait, searches the blocks around it for one the subclass
 * accepts, walks to stand on top of it, and stays while the subclass still accepts it. The field
 * ticks is shared between the tick and continue checks: it rises each tick the mob is away from
 * the block and falls each tick it stands there, so the goal ends after too long travelling or
 * after a random time spent at the block.
 */
package unnamed;

public abstract class BlockSearchGoal extends EntityAIBase {
	private final AbstractSteeringMob entity;
	private final double speed;
	protected int cooldown;
	private int ticks;
	private int searchTime;
	protected IntVec3 target = IntVec3.ZERO;
	private boolean atTarget;
	private int searchRange;
	
	public BlockSearchGoal(AbstractSteeringMob creature, double speedIn, int length) {
		entity = creature;
		speed = speedIn;
		searchRange = length;
		// Mutex bits 5 combine bits 1 and 4, so this goal cannot run alongside another goal that
		// uses either bit.
		this.setMutexBits(5);
	}

	/**
    * Returns whether the EntityAIBase should begin execution.
    */
	@Override
   public boolean shouldExecute() {
	   // Each call during the cooldown only counts it down, so the block search runs at most once
	   // per 200 to 399 calls.
	   if (this.cooldown > 0) {
		   --this.cooldown;
		   return false;
	   }
	   this.cooldown = 200 + this.entity.getRandom().nextInt(200);
	   return this.findTarget();
   }
   
   /**
    * Decides whether a block is a destination; it is asked during the search and again on every
    * continue check, so the goal ends once the target stops qualifying.
    */
   protected abstract boolean shouldMoveTo(World world, IntVec3 pos);

   /**
    * Returns whether an in-progress EntityAIBase should continue executing
    */
   @Override
   public boolean continueExecuting()
   {
      // Ends after more than 1200 net ticks spent away, or once the net time spent at the target
      // passes searchTime.
      return this.ticks >= -this.searchTime && this.ticks <= 1200 && this.shouldMoveTo(this.entity.worldObj, this.target);
   }

   /**
    * Execute a one shot task or start executing a continuous task
    */
   @Override
   public void startExecuting()
   {
      // Aims at the centre of the block's top face: x + 0.5, y + 1, z + 0.5.
      this.entity.getNavigator().tryMoveToXYZ((double)((float)this.target.getX()) + 0.5D, (double)(this.target.getY() + 1), (double)((float)this.target.getZ()) + 0.5D, this.speed);
      this.ticks = 0;
      // The inner call gives a bound from 1200 to 2399, so searchTime ranges from 1200 to 3598;
      // for example an inner 0 gives 1200 to 2399.
      this.searchTime = this.entity.getRandom().nextInt(this.entity.getRandom().nextInt(1200) + 1200) + 1200;
   }

   /**
    * Resets the task
    */
   @Override
   public void resetTask() {}

   /**
    * Keep ticking a continuous task that has already been started
    */
   @Override
   public void updateTask() {
      if (this.entity.getDistanceSqToCenter(this.target.up()) > 1.0D) {
         this.atTarget = false;
         ++this.ticks;

         // While away, the move order is repeated every 40 ticks in case the navigator dropped its
         // path.
         if (this.ticks % 40 == 0) {
            this.entity.getNavigator().tryMoveToXYZ((double)((float)this.target.getX()) + 0.5D, (double)(this.target.getY() + 1), (double)((float)this.target.getZ()) + 0.5D, this.speed);
         }
      } else {
    	  this.atTarget = true;
    	  --this.ticks;
      }
   }

   protected boolean isAtTarget() {
      return this.atTarget;
   }

   private boolean findTarget() {
	   int i = this.searchRange;
	   int j = 1;
	   IntVec3 blockpos = new IntVec3(this.entity);
	   // k runs 0, 1, -1, so the layers tried are one below the feet, then feet level, then two
	   // below.
	   for (int k = 0; k <= 1; k = k > 0 ? -k : 1 - k) {
		   for (int l = 0; l < i; ++l) {
			   for (int i1 = 0; i1 <= l; i1 = i1 > 0 ? -i1 : 1 - i1) {
				   // Inner columns only take the ring's two edge rows (j1 = l and -l), while the
				   // two outer columns walk j1 from 0 outward, so each ring is visited once; for l
				   // = 1 that gives 8 blocks, and l = 0 gives only the mob's own column.
				   for (int j1 = i1 < l && i1 > -l ? l : 0; j1 <= l; j1 = j1 > 0 ? -j1 : 1 - j1) {
					   IntVec3 blockpos1 = blockpos.add(i1, k - 1, j1);
					   // The first match wins, so nearer rings and the layer one below the feet
					   // take priority.
					   if (this.entity.isWithinRange(blockpos1) && this.shouldMoveTo(this.entity.worldObj, blockpos1)) {
						   this.target = blockpos1;
						   return true;
					   }
				   }
			   }
		   }
	   }
	   return false;
   }
}
