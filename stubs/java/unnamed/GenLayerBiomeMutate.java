// Stand-in for the game's shore layer (engine class not in this program): land next to ocean becomes the mushroom shore when it is the mushroom biome, else keeps its biome.
package unnamed;

public class GenLayerBiomeMutate extends GenLayerCellular {
    public GenLayerBiomeMutate(long seed, GenLayer parent) {
        super(seed, parent);
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        boolean oceanNear = isSpecialBiomeId(north) || isSpecialBiomeId(east) || isSpecialBiomeId(south) || isSpecialBiomeId(west);
        return here == Biome.biomeAc.id && oceanNear ? Biome.biomeAd.id : here;
    }
}
