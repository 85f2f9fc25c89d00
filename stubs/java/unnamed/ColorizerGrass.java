// Stand-in for the game's foliage colour map (engine class not in this program): no colour map image here, so the colour blends a dry and a wet green by the climate given.
package unnamed;

public class ColorizerGrass {
    private static final int DRY_RED = 150, DRY_GREEN = 160, DRY_BLUE = 60;
    private static final int WET_RED = 60, WET_GREEN = 140, WET_BLUE = 40;

    /** The foliage colour for a temperature and a rainfall, both from 0 to 1. */
    public static int getFoliageColor(double temperature, double rainfall) {
        double wet = MathHelper.clamp(rainfall * temperature, 0.0D, 1.0D);
        int red = (int) (DRY_RED + (WET_RED - DRY_RED) * wet);
        int green = (int) (DRY_GREEN + (WET_GREEN - DRY_GREEN) * wet);
        int blue = (int) (DRY_BLUE + (WET_BLUE - DRY_BLUE) * wet);
        return red << 16 | green << 8 | blue;
    }

    /** The grass colour for a temperature and a rainfall: the same blend as the foliage here. */
    public static int getGrassColor(double temperature, double rainfall) {
        return getFoliageColor(temperature, rainfall);
    }

    /** The foliage colour at a middle climate. */
    public static int getDefaultFoliageColor() {
        return getFoliageColor(0.5D, 0.5D);
    }
}
