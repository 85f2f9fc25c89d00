// Stand-in for the game's river layer (engine class not in this program): a river where the river seeds of a cell and a neighbour differ (by their parity), elsewhere -1.
package unnamed;

public class GenLayerRiver extends GenLayerCellular {
    public GenLayerRiver(long seed, GenLayer parent) {
        super(seed, parent);
    }

    private static int parity(int value) {
        return value >= 2 ? 2 + (value & 1) : value;
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        int own = parity(here);
        return own == parity(north) && own == parity(east) && own == parity(south) && own == parity(west) ? -1 : Biome.river.id;
    }
}
