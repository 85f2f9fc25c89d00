// Stand-in for the game's biome tint lookup (engine class not in this program): the biomes here carry no climate, so every position takes the default foliage colour.
package unnamed;

public class BiomeColorHelper {
    public static int getFoliageColorAtPos(WorldSource world, IntVec3 pos) {
        return ColorizerGrass.getDefaultFoliageColor();
    }
}
