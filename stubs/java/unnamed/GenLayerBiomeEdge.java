// Stand-in for the game's biome edge layer (engine class not in this program): a desert next to a snowy biome becomes plains.
package unnamed;

public class GenLayerBiomeEdge extends GenLayerCellular {
    public GenLayerBiomeEdge(long seed, GenLayer parent) {
        super(seed, parent);
    }

    private static boolean isSnowy(int id) {
        Biome biome = Biome.getBiome(id);
        return biome != null && biome.enableSnow;
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        return here == Biome.DESERT.id && (isSnowy(north) || isSnowy(east) || isSnowy(south) || isSnowy(west)) ? Biome.plains.id : here;
    }
}
