// Stand-in for the game's old-format nibble array (engine class not in this program): four bits per block of an old
// chunk column, laid out x, then z, then y with the given number of y bits.
package unnamed;

public class ChunkNibbleArray {
    public final byte[] data;
    private final int depthBits;
    private final int depthBitsPlusFour;

    public ChunkNibbleArray(byte[] data, int depthBits) {
        this.data = data;
        this.depthBits = depthBits;
        this.depthBitsPlusFour = depthBits + 4;
    }

    public int get(int x, int y, int z) {
        int index = x << this.depthBitsPlusFour | z << this.depthBits | y;
        int half = index >> 1;
        return (index & 1) == 0 ? this.data[half] & 15 : this.data[half] >> 4 & 15;
    }
}
