// Stand-in for the game's climate edge layer (engine class not in this program): keeps unlike climates apart, in three passes.
package unnamed;

public class GenLayerEdge extends GenLayerCellular {
    private final GenLayerEdge.Mode mode;

    public GenLayerEdge(long seed, GenLayer parent, GenLayerEdge.Mode mode) {
        super(seed, parent);
        this.mode = mode;
    }

    @Override
    protected int apply(int here, int north, int east, int south, int west) {
        switch (this.mode) {
            case FIRST:
                // warm next to cold or icy becomes temperate
                return here == 1 && (north > 2 || east > 2 || south > 2 || west > 2) ? 2 : here;
            case SECOND:
                // icy next to warm or temperate becomes cold
                return here == 4 && (north == 1 || east == 1 || south == 1 || west == 1 || north == 2 || east == 2 || south == 2 || west == 2) ? 3 : here;
            default:
                // one land cell in thirteen gets a rare mark (bits 8-11) above its climate
                return here != 0 && this.nextInt(13) == 0 ? here | (1 + this.nextInt(15)) << 8 : here;
        }
    }

    public enum Mode {
        FIRST, SECOND, THIRD
    }
}
