// Stand-in for the game's map decoration (engine class not in this program): four bytes, a type and a place and rotation on the map.
package unnamed;

public class Vec4b {
    private final byte x;
    private final byte y;
    private final byte z;
    private final byte w;

    public Vec4b(byte x, byte y, byte z, byte w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public byte getX() {
        return this.x;
    }

    public byte getY() {
        return this.y;
    }

    public byte getZ() {
        return this.z;
    }

    public byte getW() {
        return this.w;
    }
}
