// Stand-in for the game's island layer (engine class not in this program): ocean next to land turns to land one time in three, land next to ocean to ocean one time in five.
package unnamed;

public class GenLayerAddIsland extends GenLayerCellular {
    public GenLayerAddIsland(long seed, GenLayer parent) {
        super(seed, parent);
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        boolean landNear = north > 0 || east > 0 || south > 0 || west > 0;
        boolean oceanNear = north == 0 || east == 0 || south == 0 || west == 0;
        if (here == 0 && landNear && this.nextInt(3) == 0) {
            return Math.max(Math.max(north, east), Math.max(south, west));
        }
        if (here > 0 && oceanNear && this.nextInt(5) == 0) {
            return 0;
        }
        return here;
    }
}
