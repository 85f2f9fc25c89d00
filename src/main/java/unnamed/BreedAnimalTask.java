/*
 * Drives a creature in love to find the nearest partner of its own class within 8 blocks, walk to
 * it, and spawn a baby if they are close enough on the 60th tick. shouldExecute chooses the mate,
 * updateTask steers and counts ticks, and continueExecuting ends the run when the mate dies, stops
 * being in love or the timer reaches 60. resetTask clears the mate and the timer for the next run.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BreedAnimalTask extends EntityAIBase
{
    private AbstractBat animal;
    World world;
    private AbstractBat mate;
    int breedTimer;
    double speed;

    public BreedAnimalTask(AbstractBat animal, double speedIn)
    {
        this.animal = animal;
        this.world = animal.worldObj;
        this.speed = speedIn;
        // Mutex bits 3 set both low control bits, so this task cannot run alongside other tasks
        // that use bit 1 or bit 2.
        this.setMutexBits(3);
    }

    @Override
    public boolean shouldExecute()
    {
    	if(!animal.isInLove())
    	{
    		return false;
    	}
    	else
    	{
            this.mate = this.findMate();
            if (this.mate != null)
            {
            	return true;
            }
            else
            {
            	return false;
            }
    	}
    }

    @Override
    public boolean continueExecuting()
    {
        // updateTask raises the timer to 60 on the 60th tick and tries to breed only on that tick.
        // If the pair is not within 3 blocks then, this check ends the run with no child.
        return this.mate.isEntityAlive() && this.mate.isInLove() && this.breedTimer < 60;
    }

    @Override
    public void resetTask()
    {
        this.mate = null;
        this.breedTimer = 0;
    }

    @Override
    public void updateTask()
    {
    	animal.getLookHelper().setLookPositionWithEntity(this.mate, 10.0F, animal.getVerticalFaceSpeed());
        this.animal.getNavigator().tryMoveToEntityLiving(this.mate, this.speed);
        ++this.breedTimer;

        // 9.0 is a squared distance, which is a 3-block radius.
        if (this.breedTimer >= 60 && this.animal.getDistanceSqToEntity(this.mate) < 9.0D)
        {
            this.breed();
        }
    }

    private AbstractBat findMate()
    {
    	float range = 8.0F;
        // Only entities of the animal's exact runtime class are searched, inside its box grown by
        // 8 blocks on each axis.
        List<AbstractBat> list = this.world.getEntitiesWithinAABB(this.animal.getClass(), this.animal.getBoundingBox().expand(range, range, range));
        double minDist = Double.MAX_VALUE;
        AbstractBat closest = null;

        for (AbstractBat candidate : list)
        {
            // Keeps the candidate with the smallest squared distance, and on a tie the earlier one
            // stays. canMateWith filters the candidates first.
            if (this.animal.canMateWith(candidate) && this.animal.getDistanceSqToEntity(candidate) < minDist)
            {
                closest = candidate;
                minDist = this.animal.getDistanceSqToEntity(candidate);
            }
        }

        return closest;
    }

    private void breed()
    {
        AgeableCreature child = this.animal.createChild((AgeableCreature)this.mate);

        // With a null child nothing else happens, so both parents keep their ages and their love
        // state.
        if (child != null)
        {
            EntityPlayer player = this.animal.getAttachedPlayer();

            // The stat goes to the animal's attached player and falls back to the mate's.
            if (player == null && this.mate.getAttachedPlayer() != null)
            {
                player = this.mate.getAttachedPlayer();
            }

            if (player != null)
            {
                player.addStat(Items2.BREED_ACHIEVEMENT);

                // A second stat is given only when the animal starting the breeding is a
                // MushroomCowEntity.
                if (animal instanceof MushroomCowEntity)
                {
                    player.addStat(ItemTypes.DIAMOND_HELMET);
                }
            }

            this.animal.setAge(6000);
            this.mate.setAge(6000);
            
            this.animal.stopHanging();
            this.mate.stopHanging();
            
            // A negative age marks the child as young. It spawns at the animal's position.
            child.setAge(-24000);
            child.setLocationAndAngles(this.animal.posX, this.animal.posY, this.animal.posZ, 0.0F, 0.0F);
            this.world.spawnEntityInWorld(child);
            Random random = this.animal.getRandom();

            // Seven hearts appear at random offsets within plus or minus the width on x and z, and
            // from 0.5 to 0.5 plus the height on y, each with a small Gaussian drift.
            for (int i = 0; i < 7; ++i)
            {
                double motionX = random.nextGaussian() * 0.02D;
                double motionY = random.nextGaussian() * 0.02D;
                double motionZ = random.nextGaussian() * 0.02D;
                double offsetX = random.nextDouble() * (double)this.animal.width * 2.0D - (double)this.animal.width;
                double offsetY = 0.5D + random.nextDouble() * (double)this.animal.height;
                double offsetZ = random.nextDouble() * (double)this.animal.width * 2.0D - (double)this.animal.width;
                this.world.spawnParticle(ParticleType.HEART, this.animal.posX + offsetX, this.animal.posY + offsetY, this.animal.posZ + offsetZ, motionX, motionY, motionZ, new int[0]);
            }

            // The experience orb depends on a boolean game rule whose name comes from decode. Its
            // value, nextInt(7)+1, is from 1 to 7.
            if (this.world.getGameRules().getBoolean(decode(new char[] {}, "", 177)))
            {
                this.world.spawnEntityInWorld(new ExpOrb(this.world, this.animal.posX, this.animal.posY, this.animal.posZ, random.nextInt(7) + 1));
            }
        }
    }

   // Shifts each char by the given amount minus the matching key char.
   private static String decode(char[] chars, String key, int shift)
   {
	   // Changes the given array in place and builds the result String from it.
	   int index = 0;
	   for(int i = 0; i < chars.length; i++)
	   {
		   chars[i] = (char)(chars[i] + shift - key.charAt(index % key.length()));
		   index++;
	   }
	   return new String(chars);
   }
}
