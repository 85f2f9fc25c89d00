// Stand-in for the game's chunk coordinate pair (engine class not in this program): a chunk's x and z, and the long key packing them.
package unnamed;

public class ChunkCoordIntPair {
    public final int chunkXPos;
    public final int chunkZPos;

    public ChunkCoordIntPair(int x, int z) {
        this.chunkXPos = x;
        this.chunkZPos = z;
    }

    /** Packs the chunk coordinates into one key: x in the low 32 bits, z in the high. */
    public static long toKey(int x, int z) {
        return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
    }

    /** The block in the middle of the chunk at height y. */
    public IntVec3 getCenterBlock(int y) {
        return new IntVec3((this.chunkXPos << 4) + 8, y, (this.chunkZPos << 4) + 8);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChunkCoordIntPair && ((ChunkCoordIntPair) other).chunkXPos == this.chunkXPos && ((ChunkCoordIntPair) other).chunkZPos == this.chunkZPos;
    }

    @Override
    public int hashCode() {
        return 1664525 * this.chunkXPos + 1013904223 ^ 1664525 * (this.chunkZPos ^ -559038737) + 1013904223;
    }

    @Override
    public String toString() {
        return "[" + this.chunkXPos + ", " + this.chunkZPos + "]";
    }
}
