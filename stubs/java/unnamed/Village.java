// Stand-in for the game's village (engine class not in this program): the wooden doors found close together, their centre and the radius
// holding them; a door not seen again for a while is forgotten.
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class Village {
    /** Ticks a door may go unseen before the village forgets it. */
    private static final int DOOR_MEMORY = 1200;
    private World world;
    private final List<DoorInfo> doors = Lists.newArrayList();
    private IntVec3 center = IntVec3.ZERO;
    private int radius;

    public Village() {
    }

    public Village(World world) {
        this.world = world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public void tick(int tickCounter) {
        boolean changed = false;
        Iterator<DoorInfo> iterator = this.doors.iterator();

        while (iterator.hasNext()) {
            if (tickCounter - iterator.next().getAge() > DOOR_MEMORY) {
                iterator.remove();
                changed = true;
            }
        }

        if (changed) {
            this.updateBounds();
        }
    }

    public void addDoor(DoorInfo door) {
        this.doors.add(door);
        this.updateBounds();
    }

    /** The centre is the doors' average place; the radius reaches the farthest door. */
    private void updateBounds() {
        if (this.doors.isEmpty()) {
            this.center = IntVec3.ZERO;
            this.radius = 0;
            return;
        }

        long x = 0L;
        long y = 0L;
        long z = 0L;

        for (DoorInfo door : this.doors) {
            x += door.getDoorPos().getX();
            y += door.getDoorPos().getY();
            z += door.getDoorPos().getZ();
        }

        int n = this.doors.size();
        this.center = new IntVec3((int) (x / n), (int) (y / n), (int) (z / n));
        double farthest = 0.0D;

        for (DoorInfo door : this.doors) {
            farthest = Math.max(farthest, door.getDoorPos().distanceSq(this.center));
        }

        // This radius is the farthest door's distance rounded up, with no floor; the game's
        // village never lets its radius fall below 32.
        this.radius = (int) Math.ceil(Math.sqrt(farthest));
    }

    public boolean isDoorListEmpty() {
        return this.doors.isEmpty();
    }

    public IntVec3 getCenter() {
        return this.center;
    }

    public int getRadius() {
        return this.radius;
    }

    public List<DoorInfo> getDoorInfos() {
        return this.doors;
    }

    /** The door at the place or next to it (the nearest within one block, diagonals included), or null. */
    public DoorInfo getDoorInfo(IntVec3 pos) {
        DoorInfo found = null;
        int nearest = 3;

        for (DoorInfo door : this.doors) {
            int distance = door.squaredDistanceToDoor(pos);

            if (distance <= nearest) {
                found = door;
                nearest = distance;
            }
        }

        return found;
    }

    /** The door nearest the place, or null when the village has none. */
    public DoorInfo getNearestDoor(IntVec3 pos) {
        DoorInfo found = null;
        int nearest = Integer.MAX_VALUE;

        for (DoorInfo door : this.doors) {
            int distance = door.squaredDistanceToDoor(pos);

            if (distance < nearest) {
                found = door;
                nearest = distance;
            }
        }

        return found;
    }

    public void readFromNBT(CompoundTag tag) {
        ListTag list = tag.getList("Doors", 10);

        for (int i = 0; i < list.size(); ++i) {
            CompoundTag door = list.getCompound(i);
            this.doors.add(new DoorInfo(new IntVec3(door.getInt("X"), door.getInt("Y"), door.getInt("Z")), EnumFacing.byIndex(door.getInt("Facing")), door.getInt("Age")));
        }

        this.updateBounds();
    }

    public void writeToNBT(CompoundTag tag) {
        ListTag list = new ListTag();

        for (DoorInfo door : this.doors) {
            CompoundTag doorTag = new CompoundTag();
            doorTag.setInt("X", door.getDoorPos().getX());
            doorTag.setInt("Y", door.getDoorPos().getY());
            doorTag.setInt("Z", door.getDoorPos().getZ());
            doorTag.setInt("Facing", door.getFacing().getIndex());
            doorTag.setInt("Age", door.getAge());
            list.add(doorTag);
        }

        tag.put("Doors", list);
    }
}
