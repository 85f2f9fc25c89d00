// Stand-in for the game's path node source (engine class not in this program): the points an entity may stand on, one block apart, that a path search steps through.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NodeProcessor {
    protected WorldSource blockaccess;
    private final Map<Integer, PathPoint> points = new HashMap<Integer, PathPoint>();

    /** Starts a search in the world for the entity: points are made afresh. */
    public void init(WorldSource blockaccessIn, Entity entityIn) {
        this.blockaccess = blockaccessIn;
        this.points.clear();
    }

    /** Ends a search. */
    public void postProcess() {
        this.blockaccess = null;
    }

    /** The point with those coordinates; the same object for the same place within one search. */
    protected PathPoint openPoint(int x, int y, int z) {
        int key = (y & 255) | (x & 32767) << 8 | (z & 32767) << 24;
        PathPoint point = this.points.get(key);
        if (point == null || point.xCoord != x || point.yCoord != y || point.zCoord != z) {
            point = new PathPoint(x, y, z);
            this.points.put(key, point);
        }
        return point;
    }

    /** The point the entity stands on. */
    public PathPoint getStart(Entity entityIn) {
        return this.openPoint(MathHelper.floor(entityIn.posX), MathHelper.floor(entityIn.getBoundingBox().minY), MathHelper.floor(entityIn.posZ));
    }

    /** The point at the place given. */
    public PathPoint getPathPointTo(Entity entityIn, double x, double y, double z) {
        return this.openPoint(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    /**
     * Fills the array with the points next to current the entity may walk to (one block over, up a step or down to
     * the ground below) and gives their count; points farther than maxDistance from the target are left out.
     */
    public int findNeighbors(PathPoint[] options, Entity entityIn, PathPoint current, PathPoint target, float maxDistance) {
        int count = 0;
        // The game's walker also weighs the entity's size, water, doors and fences; here each
        // place is a one-block column tested by material alone.
        for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
            PathPoint point = this.getSafePoint(current.xCoord + facing.getOffsetX(), current.yCoord, current.zCoord + facing.getOffsetZ());
            if (point != null && !point.visited && point.distanceTo(target) < maxDistance && count < options.length) {
                options[count++] = point;
            }
        }
        return count;
    }

    /** A place to stand at x, z: at y, one step up, or on the ground up to 3 blocks below; null when there is none. */
    private PathPoint getSafePoint(int x, int y, int z) {
        if (this.isOpen(x, y + 1, z) && !this.isOpen(x, y, z)) {
            return this.isOpen(x, y + 2, z) ? this.openPoint(x, y + 1, z) : null;
        }
        for (int down = 0; down <= 3; ++down) {
            if (!this.isOpen(x, y - down, z) || !this.isOpen(x, y - down + 1, z)) {
                return null;
            }
            if (!this.isOpen(x, y - down - 1, z)) {
                return this.openPoint(x, y - down, z);
            }
        }
        return null;
    }

    /** Whether an entity may pass through the block at x, y, z. */
    private boolean isOpen(int x, int y, int z) {
        return !this.blockaccess.getBlockState(new IntVec3(x, y, z)).getBlock().getMaterial().blocksMovement();
    }
}
