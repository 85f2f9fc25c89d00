// Stand-in for the game's entity box (engine class not in this program): an axis-aligned box in doubles.
package unnamed;

public class BoundingBox2 {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public BoundingBox2(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    /** Grows the box by the amounts on both sides of each axis. */
    public BoundingBox2 expand(double x, double y, double z) {
        return new BoundingBox2(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public BoundingBox2 grow(double x, double y, double z) {
        return this.expand(x, y, z);
    }

    /** Stretches the box by the amounts along each axis: a positive amount moves its max side out, a negative one its min side. */
    public BoundingBox2 stretch(double x, double y, double z) {
        return new BoundingBox2(this.minX + Math.min(x, 0.0D), this.minY + Math.min(y, 0.0D), this.minZ + Math.min(z, 0.0D), this.maxX + Math.max(x, 0.0D), this.maxY + Math.max(y, 0.0D), this.maxZ + Math.max(z, 0.0D));
    }

    public BoundingBox2 offset(double x, double y, double z) {
        return new BoundingBox2(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public boolean intersectsWith(BoundingBox2 other) {
        return other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY && other.maxZ > this.minZ && other.minZ < this.maxZ;
    }

    public boolean isVecInside(Vector3d vec) {
        return vec.xCoord > this.minX && vec.xCoord < this.maxX && vec.yCoord > this.minY && vec.yCoord < this.maxY && vec.zCoord > this.minZ && vec.zCoord < this.maxZ;
    }
}
