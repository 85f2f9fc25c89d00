// Stand-in for the game's block position (engine class not in this program): three whole coordinates.
package unnamed;

/**
 * Whole-number block position with neighbours, offsets, a cross product and squared distances;
 * equal coordinates give equal keys and hashes.
 */
public class IntVec3 {
    public static final IntVec3 ZERO = new IntVec3(0, 0, 0);
    private final int x;
    private final int y;
    private final int z;

    public IntVec3(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public IntVec3(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** The block the entity stands in. */
    public IntVec3(Entity source) {
        this(source.posX, source.posY, source.posZ);
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public IntVec3 add(int x, int y, int z) {
        return new IntVec3(this.getX() + x, this.getY() + y, this.getZ() + z);
    }

    public IntVec3 subtract(IntVec3 other) {
        return new IntVec3(this.x - other.getX(), this.y - other.getY(), this.z - other.getZ());
    }

    public IntVec3 add(IntVec3 other) {
        return this.add(other.getX(), other.getY(), other.getZ());
    }

    public IntVec3 offset(EnumFacing facing) {
        return this.offset(facing, 1);
    }

    public IntVec3 offset(EnumFacing facing, int n) {
        return this.add(facing.getOffsetX() * n, facing.getOffsetY() * n, facing.getOffsetZ() * n);
    }

    /** The cross product of the two vectors. */
    public IntVec3 cross(IntVec3 other) {
        return new IntVec3(this.getY() * other.getZ() - this.getZ() * other.getY(), this.getZ() * other.getX() - this.getX() * other.getZ(), this.getX() * other.getY() - this.getY() * other.getX());
    }

    /** Every position of the box between the two corners, x fastest, then y, then z. */
    public static Iterable<IntVec3> getAllInBox(IntVec3 from, IntVec3 to) {
        // Builds the whole box as one list before returning, where the game's version yields the
        // positions lazily, so a large box here costs memory for every position at once.
        java.util.List<IntVec3> positions = new java.util.ArrayList<IntVec3>();
        for (int z = Math.min(from.getZ(), to.getZ()); z <= Math.max(from.getZ(), to.getZ()); ++z) {
            for (int y = Math.min(from.getY(), to.getY()); y <= Math.max(from.getY(), to.getY()); ++y) {
                for (int x = Math.min(from.getX(), to.getX()); x <= Math.max(from.getX(), to.getX()); ++x) {
                    positions.add(new IntVec3(x, y, z));
                }
            }
        }
        return positions;
    }

    public IntVec3 up() {
        return this.add(0, 1, 0);
    }

    public IntVec3 north() {
        return this.offset(EnumFacing.NORTH);
    }

    public IntVec3 south() {
        return this.offset(EnumFacing.SOUTH);
    }

    public IntVec3 west() {
        return this.offset(EnumFacing.WEST);
    }

    public IntVec3 east() {
        return this.offset(EnumFacing.EAST);
    }

    public IntVec3 down() {
        return this.add(0, -1, 0);
    }

    public double distanceSq(double x, double y, double z) {
        double dx = this.getX() - x;
        double dy = this.getY() - y;
        double dz = this.getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSq(IntVec3 other) {
        return this.distanceSq(other.getX(), other.getY(), other.getZ());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntVec3)) {
            return false;
        }
        IntVec3 pos = (IntVec3) other;
        return pos.getX() == this.getX() && pos.getY() == this.getY() && pos.getZ() == this.getZ();
    }

    @Override
    public int hashCode() {
        return (this.getY() + this.getZ() * 31) * 31 + this.getX();
    }

    @Override
    public String toString() {
        // Gives the plain form "x, y, z", for example "1, 64, -3", where the game's class prints a
        // labelled form.
        return this.getX() + ", " + this.getY() + ", " + this.getZ();
    }

    public IntVec3 up(int n) {
        return this.offset(EnumFacing.UP, n);
    }
}
