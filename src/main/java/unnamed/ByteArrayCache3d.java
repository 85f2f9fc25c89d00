/*
 * Holds a 3D byte grid addressed by coordinates minus an offset, with every cell starting at -1 to
 * mark it as unset. Callers move the window with setOffset, which also wipes the grid. They then
 * read a cell with get and, if needed, fill it with setLast, which writes to whichever cell the
 * most recent get located.
 */
package unnamed;

public class ByteArrayCache3d {
    private int sizeX;
    private int sizeY;
    private int sizeZ;
    private int offsetX;
    private int offsetY;
    private int offsetZ;
    private byte[][][] data;
    private byte[] currentRow;
    private int currentIndex;
    
    public ByteArrayCache3d(int xSize, int ySize, int zSize) {
        // These defaults are immediately replaced by the constructor arguments.
        sizeX = 18;
        sizeY = 128;
        sizeZ = 18;
        offsetX = 0;
        offsetY = 0;
        offsetZ = 0;
        data = null;
        currentRow = null;
        currentIndex = 0;
        sizeX = xSize;
        sizeY = ySize;
        sizeZ = zSize;
        // With 18, 128 and 18 as sizes this allocates 41,472 bytes.
        data = new byte[xSize][ySize][zSize];
        reset();
    }
    
    public void reset() {
        for(int i = 0; i < sizeX; i++) {
            byte[][] abyte0 = data[i];
            for(int j = 0; j < sizeY; j++) {
                byte[] abyte1 = abyte0[j];
                for(int k = 0; k < sizeZ; k++) {
                    abyte1[k] = -1;
                }
            }
        }
    }
    
    public void setOffset(int x, int y, int z) {
        offsetX = x;
        offsetY = y;
        offsetZ = z;
        // Moving the window clears every cell, because old values would otherwise answer for
        // different coordinates.
        reset();
    }
    
    // Remembers the looked-up cell so that setLast can write to it
    public byte get(int x, int y, int z) {
        try {
            // With offset (16, 0, 32), get(20, 5, 40) reads data[4][5][8].
            currentRow = data[x - offsetX][y - offsetY];
            currentIndex = z - offsetZ;
            return currentRow[currentIndex];
        } catch (ArrayIndexOutOfBoundsException arrayindexoutofboundsexception) {
            arrayindexoutofboundsexception.printStackTrace();
            // An index outside the grid also returns -1, the same value as an unset cell.
            return -1;
        }
    }
    
    public void setLast(byte value) {
        try {
            // Before any get, currentRow is null; the resulting exception is caught and printed
            // and nothing is written.
            currentRow[currentIndex] = value;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
