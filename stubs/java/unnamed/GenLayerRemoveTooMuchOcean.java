// Stand-in for the game's ocean thinning layer (engine class not in this program): ocean walled by ocean on all four sides turns to land one time in two.
package unnamed;

public class GenLayerRemoveTooMuchOcean extends GenLayerCellular {
    public GenLayerRemoveTooMuchOcean(long seed, GenLayer parent) {
        super(seed, parent);
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        return here == 0 && north == 0 && east == 0 && south == 0 && west == 0 && this.nextInt(2) == 0 ? 1 : here;
    }
}
