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
    
    public IntArrayCache3d(int p_int_1_, int p_int_2_, int p_int_3_) {
        sizeX = 18;
        sizeY = 128;
        sizeZ = 18;
        offsetX = 0;
        offsetY = 0;
        offsetZ = 0;
        data = null;
        currentRow = null;
        currentIndex = 0;
        sizeX = p_int_1_;
        sizeY = p_int_2_;
        sizeZ = p_int_3_;
        data = new int[p_int_1_][p_int_2_][p_int_3_];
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
    
    public void setOffset(int p_setOffset_1_, int p_setOffset_2_, int p_setOffset_3_) {
        offsetX = p_setOffset_1_;
        offsetY = p_setOffset_2_;
        offsetZ = p_setOffset_3_;
        reset();
    }
    
    // Remembers the looked-up cell so that setLast can write to it
    public int get(int p_get_1_, int p_get_2_, int p_get_3_) {
        try {
            currentRow = data[p_get_1_ - offsetX][p_get_2_ - offsetY];
            currentIndex = p_get_3_ - offsetZ;
            return currentRow[currentIndex];
        } catch (ArrayIndexOutOfBoundsException arrayindexoutofboundsexception) {
            arrayindexoutofboundsexception.printStackTrace();
            return -1;
        }
    }
    
    public void setLast(int p_setLast_1_) {
        try {
            currentRow[currentIndex] = p_setLast_1_;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
