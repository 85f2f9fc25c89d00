/*
 * At night, stops a creature that stands at a nearby village door from entering or opening doors,
 * and raises that door's score on each tick. shouldExecute finds the nearest village within 16 and
 * the door info for the creature's position, and stores it for continueExecuting and updateTask.
 * resetTask restores door use and clears the stored door.
 */
package unnamed;

public class VillageSleepTask extends EntityAIBase {
    private AbstractSteeringMob creature;
    private DoorInfo villageDoor;

    public VillageSleepTask(AbstractSteeringMob creatureIn) {
        this.creature = creatureIn;

        // startExecuting and resetTask cast the navigator, so any other navigator type is rejected
        // here.
        if (!(creatureIn.getNavigator() instanceof PathNavigateGround2)) {
            throw new IllegalArgumentException(decrypt(new char[]{}, "", 220));
        }
    }

    @Override
    public boolean shouldExecute() {
        if (this.creature.worldObj.isDaytime()) {
            return false;
        } else {
            IntVec3 blockpos = new IntVec3(this.creature);
            Village village = this.creature.worldObj.getVillageCollection().getNearestVillage(blockpos, 16);

            if (village == null) {
                return false;
            } else {
                this.villageDoor = village.getDoorInfo(blockpos);
                // 2.25 is 1.5 squared, so the creature must be within 1.5 blocks of the door.
                return this.villageDoor == null ? false : this.villageDoor.squaredDistanceToDoor(blockpos) < 2.25;
            }
        }
    }

    @Override
    public boolean continueExecuting() {
        // Stops at daybreak, once the door counts as visited, or when the creature is no longer in
        // front of it. shouldExecute only returns true with a non-null door.
        return this.creature.worldObj.isDaytime() ? false : !this.villageDoor.isVisited() && this.villageDoor.isInFront(new IntVec3(this.creature));
    }

    @Override
    public void startExecuting() {
        ((PathNavigateGround2) this.creature.getNavigator()).setEnterDoors(false);
        ((PathNavigateGround2) this.creature.getNavigator()).setCanOpenDoors(false);
    }

    @Override
    public void resetTask() {
        ((PathNavigateGround2) this.creature.getNavigator()).setEnterDoors(true);
        ((PathNavigateGround2) this.creature.getNavigator()).setCanOpenDoors(true);
        // After this, shouldExecute must set the door again before continueExecuting or updateTask
        // use it.
        this.villageDoor = null;
    }

    @Override
    public void updateTask() {
        this.villageDoor.incrementScore();
    }

    // Shifts each char by the offset minus the cycling key char.
    private static String decrypt(char[] chars, String key, int shift) {int keyIndex=0;for (int i = 0; i < chars.length; ++i) {chars[i] = (char)(chars[i] + shift - key.charAt(keyIndex % key.length()));++keyIndex;}
        return new String(chars);
    }
}
