// Stand-in for the game's deep ocean layer (engine class not in this program): ocean with ocean on all four sides becomes deep ocean.
package unnamed;

public class GenLayerDeepOcean extends GenLayerCellular {
    public GenLayerDeepOcean(long seed, GenLayer parent) {
        super(seed, parent);
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        return here == 0 && north == 0 && east == 0 && south == 0 && west == 0 ? Biome.deepOcean.id : here;
    }
}
