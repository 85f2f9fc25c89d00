// Stand-in for the game's path point (engine class not in this program): one block position on a path.
package unnamed;

public class PathPoint {
    public final int xCoord;
    public final int yCoord;
    public final int zCoord;

    /** The point's place in the path finder's open heap; -1 while it is not in it. */
    public int index = -1;
    /** The cost of the way from the start to here. */
    public float gCost;
    /** The estimated cost from here to the end. */
    public float hCost;
    /** The two together: the order the open heap keeps. */
    public float fCost;
    /** The point this one was reached from. */
    public PathPoint nextPoint;
    /** Whether the search has taken this point out of the open heap and looked at its neighbours. */
    public boolean visited;

    public PathPoint(int x, int y, int z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    /** The straight distance to the other point. */
    public float distanceTo(PathPoint other) {
        float dx = other.xCoord - this.xCoord;
        float dy = other.yCoord - this.yCoord;
        float dz = other.zCoord - this.zCoord;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** Whether the point is in the open heap. */
    public boolean isAssigned() {
        return this.index >= 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PathPoint)) {
            return false;
        }
        PathPoint point = (PathPoint) other;
        return this.xCoord == point.xCoord && this.yCoord == point.yCoord && this.zCoord == point.zCoord;
    }

    @Override
    public int hashCode() {
        return (this.yCoord & 255) | (this.xCoord & 32767) << 8 | (this.zCoord & 32767) << 24;
    }
}
