// Stand-in for the game's three-component vector (engine class not in this program): a point or direction in doubles.
package unnamed;

/**
 * Holds an immutable point of three doubles; every operation returns a new vector, and normalize
 * gives the zero vector instead of dividing when the length is under 1.0E-4.
 */
public class Vector3d {
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    public Vector3d(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    public Vector3d add(double x, double y, double z) {
        return new Vector3d(this.xCoord + x, this.yCoord + y, this.zCoord + z);
    }

    public Vector3d subtract(double x, double y, double z) {
        return this.add(-x, -y, -z);
    }

    public Vector3d subtract(Vector3d other) {
        return new Vector3d(this.xCoord - other.xCoord, this.yCoord - other.yCoord, this.zCoord - other.zCoord);
    }

    public double length() {
        return Math.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
    }

    /** The same direction with length one; a zero vector stays zero. */
    public Vector3d normalize() {
        double length = this.length();
        return length < 1.0E-4D ? new Vector3d(0.0D, 0.0D, 0.0D) : new Vector3d(this.xCoord / length, this.yCoord / length, this.zCoord / length);
    }

    public double dotProduct(Vector3d other) {
        return this.xCoord * other.xCoord + this.yCoord * other.yCoord + this.zCoord * other.zCoord;
    }

    public Vector3d crossProduct(Vector3d other) {
        return new Vector3d(this.yCoord * other.zCoord - this.zCoord * other.yCoord, this.zCoord * other.xCoord - this.xCoord * other.zCoord, this.xCoord * other.yCoord - this.yCoord * other.xCoord);
    }

    public double squareDistanceTo(Vector3d other) {
        double dx = other.xCoord - this.xCoord;
        double dy = other.yCoord - this.yCoord;
        double dz = other.zCoord - this.zCoord;
        return dx * dx + dy * dy + dz * dz;
    }
}
