// Stand-in for the game's rare biome layer (engine class not in this program): plains turn to their variant (128 above) one time in fifty-seven.
package unnamed;

public class GenLayerRareBiome extends GenLayerCellular {
    public GenLayerRareBiome(long seed, GenLayer parent) {
        super(seed, parent);
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        return here == Biome.plains.id && this.nextInt(57) == 0 ? here + 128 : here;
    }
}
