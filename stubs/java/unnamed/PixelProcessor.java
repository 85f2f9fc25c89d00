// Stand-in for the game's read-back pixel helper (engine class not in this program): GL hands pixels over from the bottom row up; this turns the rows over in place so the first row is the top one.
package unnamed;

public class PixelProcessor {
    public static void processPixels(int[] pixels, int width, int height) {
        int[] row = new int[width];
        for (int top = 0, bottom = height - 1; top < bottom; ++top, --bottom) {
            System.arraycopy(pixels, top * width, row, 0, width);
            System.arraycopy(pixels, bottom * width, pixels, top * width, width);
            System.arraycopy(row, 0, pixels, bottom * width, width);
        }
    }
}
