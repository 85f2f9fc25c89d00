/*
 * Holds a 3D int grid addressed by coordinates minus an offset, with -1 in every cell meaning
 * unset. setOffset moves the window and clears the whole grid. get reads a cell and records where
 * it is, and setLast then writes to that recorded cell, so each setLast belongs to the get just
 * before it.
 */
package unnamed;

public class IntArrayCache3d {
    private int sizeX;
    private int sizeY;
    private int sizeZ;
    private int offsetX;
    private int offsetY;
    private int offsetZ;
    private int[][][] data;
    private int[] currentRow;
    private int currentIndex;
    
    public IntArrayCache3d(int sizeXIn, int sizeYIn, int sizeZIn) {
        // Overwritten right below by the constructor's size arguments.
        sizeX = 18;
        sizeY = 128;
        sizeZ = 18;
        offsetX = 0;
        offsetY = 0;
        offsetZ = 0;
        data = null;
        currentRow = null;
        currentIndex = 0;
        sizeX = sizeXIn;
        sizeY = sizeYIn;
        sizeZ = sizeZIn;
        // At sizes 18, 128 and 18 this is 41,472 ints, or 165,888 bytes of cell data.
        data = new int[sizeXIn][sizeYIn][sizeZIn];
        reset();
    }
    
    public void reset() {
        for(int i = 0; i < sizeX; i++) {
            int[][] ai = data[i];
            for(int j = 0; j < sizeY; j++) {
                int[] ai1 = ai[j];
                for(int k = 0; k < sizeZ; k++) {
                    ai1[k] = -1;
                }
            }
        }
    }
    
    public void setOffset(int x, int y, int z) {
        offsetX = x;
        offsetY = y;
        offsetZ = z;
        // Clearing keeps values stored for the old window from being read at new coordinates.
        reset();
    }
    
    // Remembers the looked-up cell so that setLast can write to it
    public int get(int x, int y, int z) {
        try {
            // With offset (0, 64, 0), get(3, 70, 9) reads data[3][6][9].
            currentRow = data[x - offsetX][y - offsetY];
            currentIndex = z - offsetZ;
            return currentRow[currentIndex];
        } catch (ArrayIndexOutOfBoundsException arrayindexoutofboundsexception) {
            arrayindexoutofboundsexception.printStackTrace();
            // Out-of-range lookups print a trace and return -1, just like an unset cell.
            return -1;
        }
    }
    
    public void setLast(int value) {
        try {
            // Any exception here, such as a null currentRow before the first get, is printed and
            // the write is skipped.
            currentRow[currentIndex] = value;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
