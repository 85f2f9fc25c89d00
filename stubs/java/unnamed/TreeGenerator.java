// Stand-in for the game's small tree feature (engine class not in this program): a tree four to six logs high; the birch kind one higher.
package unnamed;

import java.util.Random;

public class TreeGenerator extends WorldGenAbstractTree {
    private final boolean birch;

    public TreeGenerator(boolean notify, boolean birch) {
        super(notify);
        this.birch = birch;
    }

    @Override
    protected int trunkHeight(Random rand) {
        return rand.nextInt(3) + (this.birch ? 5 : 4);
    }
}
