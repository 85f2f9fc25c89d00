// Stand-in for the game's block box (engine class not in this program): the blocks from one corner to another, both included.
package unnamed;

public class BoundingBox {
    public int minX;
    public int minY;
    public int minZ;
    public int maxX;
    public int maxY;
    public int maxZ;

    /** The box between two corners given in any order. */
    public BoundingBox(IntVec3 first, IntVec3 second) {
        this.minX = Math.min(first.getX(), second.getX());
        this.minY = Math.min(first.getY(), second.getY());
        this.minZ = Math.min(first.getZ(), second.getZ());
        this.maxX = Math.max(first.getX(), second.getX());
        this.maxY = Math.max(first.getY(), second.getY());
        this.maxZ = Math.max(first.getZ(), second.getZ());
    }

    /** How far the far corner lies from the near one. */
    public IntVec3 getDimensions() {
        return new IntVec3(this.maxX - this.minX, this.maxY - this.minY, this.maxZ - this.minZ);
    }

    public int getXSize() {
        return this.maxX - this.minX + 1;
    }

    public int getYSize() {
        return this.maxY - this.minY + 1;
    }

    public int getZSize() {
        return this.maxZ - this.minZ + 1;
    }

    public boolean contains(IntVec3 pos) {
        return pos.getX() >= this.minX && pos.getX() <= this.maxX && pos.getY() >= this.minY && pos.getY() <= this.maxY && pos.getZ() >= this.minZ && pos.getZ() <= this.maxZ;
    }

    /** The two boxes share a block. */
    public boolean intersects(BoundingBox other) {
        return this.maxX >= other.minX && this.minX <= other.maxX && this.maxY >= other.minY && this.minY <= other.maxY && this.maxZ >= other.minZ && this.minZ <= other.maxZ;
    }
}
