// Stand-in for the game's climate layer (engine class not in this program): land gets a climate, 1 warm (four in six), 2 temperate, 3 cold or 4 icy; ocean stays 0.
package unnamed;

public class GenLayerAddSnow extends GenLayerCellular {
    public GenLayerAddSnow(long seed, GenLayer parent) {
        super(seed, parent);
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        if (here == 0) {
            return 0;
        }
        int roll = this.nextInt(6);
        return roll == 0 ? 4 : (roll == 1 ? 3 : (roll == 2 ? 2 : 1));
    }
}
