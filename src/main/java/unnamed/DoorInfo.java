/*
 * Describes one door as a position, a facing, and a point two steps out along that facing, with an
 * age, a visited flag and a running score. Direction can be given as a facing or as a sign-only
 * x/z delta. Distance queries return squared distances cast to int. isInFront uses the sign of a
 * dot product against the facing.
 */
package unnamed;

public class DoorInfo {
    private final IntVec3 doorPos;
    private final IntVec3 outsidePos;
    private final EnumFacing facing;
    private int age;
    private boolean visited;
    private int score;

    public DoorInfo(IntVec3 pos, int deltaX, int deltaZ, int age) {
        this(pos, getFacing(deltaX, deltaZ), age);
    }

    /**
     * The x sign is checked before z, and a zero delta on both axes gives SOUTH; for example, (0,
     * -3) gives NORTH.
     */
    private static EnumFacing getFacing(int deltaX, int deltaZ) {
        return deltaX < 0 ? EnumFacing.WEST : deltaX > 0 ? EnumFacing.EAST : deltaZ < 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
    }

    public DoorInfo(IntVec3 doorPos, EnumFacing facing, int age) {
        this.doorPos = doorPos;
        this.facing = facing;
        // Computed once from the final door position and facing, so it never changes after
        // construction.
        this.outsidePos = doorPos.offset(facing, 2);
        this.age = age;
    }

    public int squaredDistance(int x, int y, int z) {
        // The cast to int drops any fractional part of the squared distance.
        return (int)this.doorPos.distanceSq(x, y, z);
    }

    public int squaredDistanceToDoor(IntVec3 pos) {
        return (int)pos.distanceSq(this.getDoorPos());
    }

    public int squaredDistanceToOutside(IntVec3 pos) {
        return (int)this.outsidePos.distanceSq(pos);
    }

    public boolean isInFront(IntVec3 pos) {
        int i = pos.getX() - this.doorPos.getX();
        int j = pos.getZ() - this.doorPos.getZ();
        // Projects the horizontal offset onto the facing; a point level with the door scores 0 and
        // counts as in front. For example, facing EAST with a point three west gives -3, so false.
        return (i * facing.getOffsetX() + j * facing.getOffsetZ()) >= 0;
    }

    public void resetScore() {
        this.score = 0;
    }

    public void incrementScore() {
        ++this.score;
    }

    public int getScore() {
        return this.score;
    }

    public IntVec3 getDoorPos() {
        return this.doorPos;
    }

    public IntVec3 getOutsidePos() {
        return this.outsidePos;
    }

    public EnumFacing getFacing() {
        return this.facing;
    }

    public int getWidthX() {
        // Twice the facing's x offset, so the result's sign follows the facing direction.
        return this.facing.getOffsetX() * 2;
    }

    public int getWidthZ() {
        return this.facing.getOffsetZ() * 2;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isVisited() {
        return this.visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }
}
