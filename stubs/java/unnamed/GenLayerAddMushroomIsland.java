// Stand-in for the game's mushroom island layer (engine class not in this program): open ocean walled by ocean turns to the mushroom biome one time in a hundred.
package unnamed;

public class GenLayerAddMushroomIsland extends GenLayerCellular {
    public GenLayerAddMushroomIsland(long seed, GenLayer parent) {
        super(seed, parent);
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        return here == 0 && north == 0 && east == 0 && south == 0 && west == 0 && this.nextInt(100) == 0 ? Biome.biomeAc.id : here;
    }
}
