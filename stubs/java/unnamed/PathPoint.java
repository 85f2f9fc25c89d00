// Stand-in for the game's path point (engine class not in this program): one block position on a path.
package unnamed;

public class PathPoint {
    public final int xCoord;
    public final int yCoord;
    public final int zCoord;

    public PathPoint(int x, int y, int z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }
}
