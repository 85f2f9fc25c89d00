/*
 * Tracks villages in a world by scanning around queued positions for wooden doors and grouping
 * those doors into villages. Each tick advances a counter, ticks every village, drops villages
 * whose door list is empty, scans around one queued position, then assigns the doors that scan
 * found to the nearest village in range or to a new one. Scanning refreshes the age of doors
 * already known and queues unknown ones in pendingDoors, which are handed out and cleared on the
 * same tick. Only the tick counter and the villages are written and read back; queued positions
 * and pending doors are not.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class VillageCollection extends NamedSavedData
{
    private World world;
    /**
     * Positions waiting to be scanned, consumed first-in first-out, one per tick.
     */
    private final List<IntVec3> doorPositions = Lists.<IntVec3>newArrayList();
    private final List<DoorInfo> pendingDoors = Lists.<DoorInfo>newArrayList();
    private final List<Village> villages = Lists.<Village>newArrayList();
    /**
     * Also serves as the timestamp given to doors when they are found or seen again.
     */
    private int tickCounter;

    /**
     * Leaves world null, so setWorld must run before tick, since scanning and new villages both
     * use the world.
     */
    public VillageCollection(String name)
    {
        super(name);
    }

    public VillageCollection(World worldIn)
    {
        super(getDataName(worldIn.provider));
        this.world = worldIn;
        this.markDirty();
    }

    /**
     * Villages loaded by readFromNBT are built without a world, so this is how they receive one.
     */
    public void setWorld(World worldIn)
    {
        this.world = worldIn;

        for (Village village : this.villages)
        {
            village.setWorld(worldIn);
        }
    }

    public void addDoorPosition(IntVec3 pos)
    {
        // Because the check is size <= 64, a position is still accepted when 64 are queued, so the
        // list can hold up to 65; duplicates are rejected by a linear scan.
        if (this.doorPositions.size() <= 64 && !this.containsDoorPosition(pos))
        {
            this.doorPositions.add(pos);
        }
    }

    public void tick()
    {
        ++this.tickCounter;

        for (Village village : this.villages)
        {
            village.tick(this.tickCounter);
        }

        // Empty villages go first, so getNearestVillage cannot hand a new door to a village that
        // is about to be dropped.
        this.removeDeadVillages();
        this.updateFirstDoorPosition();
        this.processPendingDoors();

        // Marks the data for saving every 400 ticks, since the counter changes on every tick.
        if (this.tickCounter % 400 == 0)
        {
            this.markDirty();
        }
    }

    private void removeDeadVillages()
    {
        Iterator<Village> iterator = this.villages.iterator();

        while (iterator.hasNext())
        {
            Village village = iterator.next();

            if (village.isDoorListEmpty())
            {
                iterator.remove();
                this.markDirty();
            }
        }
    }

    public List<Village> getVillages()
    {
        return this.villages;
    }

    public Village getNearestVillage(IntVec3 doorBlock, int radius)
    {
        Village village = null;
        // Starts at the largest float value, so the first village is always tested; the radius
        // check then decides whether it is accepted, and null comes back when none is in range.
        double d0 = 3.4028234663852886E38D;

        for (Village village1 : this.villages)
        {
            double d1 = village1.getCenter().distanceSq(doorBlock);

            if (d1 < d0)
            {
                // Reach is the sum of both radii; with radius 32 and a village radius of 10, f is
                // 42 and squared distances up to 1764 match.
                float f = (float)(radius + village1.getRadius());

                if (d1 <= (double)(f * f))
                {
                    village = village1;
                    d0 = d1;
                }
            }
        }

        return village;
    }

    private void updateFirstDoorPosition()
    {
        if (!this.doorPositions.isEmpty())
        {
            this.scanForDoors(this.doorPositions.remove(0));
        }
    }

    private void processPendingDoors()
    {
        for (int i = 0; i < this.pendingDoors.size(); ++i)
        {
            DoorInfo villagedoorinfo = this.pendingDoors.get(i);
            Village village = this.getNearestVillage(villagedoorinfo.getDoorPos(), 32);

            if (village == null)
            {
                village = new Village(this.world);
                this.villages.add(village);
                this.markDirty();
            }

            village.addDoor(villagedoorinfo);
        }

        this.pendingDoors.clear();
    }

    /**
     * Covers x and z from -16 to 15 and y from -4 to 3 around the center, 32 by 8 by 32, or 8192
     * positions.
     */
    private void scanForDoors(IntVec3 central)
    {
        int i = 16;
        int j = 4;
        int k = 16;

        for (int l = -i; l < i; ++l)
        {
            for (int i1 = -j; i1 < j; ++i1)
            {
                for (int j1 = -k; j1 < k; ++j1)
                {
                    IntVec3 blockpos = central.add(l, i1, j1);

                    if (this.isWoodenDoor(blockpos))
                    {
                        DoorInfo villagedoorinfo = this.findDoorInfo(blockpos);

                        if (villagedoorinfo == null)
                        {
                            this.addDoorInfo(blockpos);
                        }
                        else
                        {
                            // A known door is not added again; only its age is set to the current
                            // tick.
                            villagedoorinfo.setAge(this.tickCounter);
                        }
                    }
                }
            }
        }
    }

    // Pending doors match on X and Z with at most one block of vertical difference; otherwise ask the known villages.
    private DoorInfo findDoorInfo(IntVec3 doorBlock)
    {
        Iterator<DoorInfo> iterator = this.pendingDoors.iterator();
        DoorInfo villagedoorinfo;

        do
        {
            if (!iterator.hasNext())
            {
                Iterator<Village> iterator1 = this.villages.iterator();
                DoorInfo villagedoorinfo1;

                do
                {
                    if (!iterator1.hasNext())
                    {
                        return null;
                    }

                    Village village = iterator1.next();
                    // Villages are asked in list order and the first one that knows the door wins.
                    villagedoorinfo1 = village.getDoorInfo(doorBlock);
                }
                while (villagedoorinfo1 == null);

                return villagedoorinfo1;
            }

            villagedoorinfo = iterator.next();
        }
        while (villagedoorinfo.getDoorPos().getX() != doorBlock.getX() || villagedoorinfo.getDoorPos().getZ() != doorBlock.getZ() || Math.abs(villagedoorinfo.getDoorPos().getY() - doorBlock.getY()) > 1);

        return villagedoorinfo;
    }

    private void addDoorInfo(IntVec3 doorBlock)
    {
        // Counts sky-visible blocks on each side of the door and stores the side with fewer as the
        // door's facing; a tie drops the door. The second count stops at i + 1 because that is
        // enough to decide the comparison: with i = 2, reaching 3 means i < j, so enumfacing is
        // kept.
        EnumFacing enumfacing = BlockDoor.getFacing((WorldSource) this.world, doorBlock);
        EnumFacing enumfacing1 = enumfacing.getOpposite();
        int i = this.countSkyBlocks(doorBlock, enumfacing, 5);
        int j = this.countSkyBlocks(doorBlock, enumfacing1, i + 1);

        if (i != j)
        {
            this.pendingDoors.add(new DoorInfo(doorBlock, i < j ? enumfacing : enumfacing1, this.tickCounter));
        }
    }

    private int countSkyBlocks(IntVec3 centerPos, EnumFacing direction, int limitation)
    {
        int i = 0;

        // Always checks offsets 1 through 5, not only adjacent blocks, so the count need not be a
        // contiguous run; it returns early once the limit is reached.
        for (int j = 1; j <= 5; ++j)
        {
            if (this.world.canSeeSky(centerPos.offset(direction, j)))
            {
                ++i;

                if (i >= limitation)
                {
                    return i;
                }
            }
        }

        return i;
    }

    private boolean containsDoorPosition(IntVec3 pos)
    {
        for (IntVec3 blockpos : this.doorPositions)
        {
            if (blockpos.equals(pos))
            {
                return true;
            }
        }

        return false;
    }

    private boolean isWoodenDoor(IntVec3 doorPos)
    {
        Block block = this.world.getBlockState(doorPos).getBlock();
        // Doors of any other material are ignored.
        return block instanceof BlockDoor ? block.getMaterial() == Material.WOOD : false;
    }

    @Override
    public void readFromNBT(CompoundTag nbt)
    {
        this.tickCounter = nbt.getInt(decryptString(new char[] {}, "", 199));
        // Entries are appended without clearing villages first, so this assumes an empty
        // collection.
        ListTag nbttaglist = nbt.getList(decryptString(new char[] {}, "", 163), 10);

        for (int i = 0; i < nbttaglist.size(); ++i)
        {
            CompoundTag nbttagcompound = nbttaglist.getCompound(i);
            // Loaded villages have no world until setWorld is called.
            Village village = new Village();
            village.readFromNBT(nbttagcompound);
            this.villages.add(village);
        }
    }

    @Override
    public void writeToNBT(CompoundTag nbt)
    {
        // Uses the same key arguments as readFromNBT, so written keys match the ones read back.
        nbt.setInt(decryptString(new char[] {}, "", 199), this.tickCounter);
        ListTag nbttaglist = new ListTag();

        for (Village village : this.villages)
        {
            CompoundTag nbttagcompound = new CompoundTag();
            village.writeToNBT(nbttagcompound);
            nbttaglist.add(nbttagcompound);
        }

        nbt.put(decryptString(new char[] {}, "", 163), nbttaglist);
    }

    public static String getDataName(WorldProvider provider)
    {
        // Appending the dimension name gives each dimension its own saved-data name, which the
        // World constructor passes to the superclass.
        return new StringBuilder(decryptString(new char[] {}, "", 164)).append(provider.getDimensionName()).toString();
    }

    // Shifts each char by the offset minus the cycling key char.
    private static String decryptString(char[] chars, String key, int offset)
    {
        int keyIndex = 0;

        for (int charIndex = 0; charIndex < chars.length; ++charIndex)
        {
            // Overwrites the given array in place before wrapping it in a new String.
            chars[charIndex] = (char) (chars[charIndex] + offset - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }

        return new String(chars);
    }
}
