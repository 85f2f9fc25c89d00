// Stand-in for the game's smoothing layer (engine class not in this program): a cell between two like neighbours (east-west or north-south) takes their value.
package unnamed;

public class GenLayerSmooth extends GenLayerCellular {
    public GenLayerSmooth(long seed, GenLayer parent) {
        super(seed, parent);
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        if (west == east && north == south) {
            return this.nextInt(2) == 0 ? west : north;
        }
        return west == east ? west : (north == south ? north : here);
    }
}
