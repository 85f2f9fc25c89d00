// Stand-in for the game's river seed layer (engine class not in this program): each land cell a random number from 2 up, ocean 0.
package unnamed;

public class GenLayerRiverInit extends GenLayerCellular {
    public GenLayerRiverInit(long seed, GenLayer parent) {
        super(seed, parent);
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        return here > 0 && here != Biome.deepOcean.id ? this.nextInt(299999) + 2 : 0;
    }
}
