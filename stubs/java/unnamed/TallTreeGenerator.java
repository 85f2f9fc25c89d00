// Stand-in for the game's big tree feature (engine class not in this program): a tree eight to thirteen logs high.
package unnamed;

import java.util.Random;

public class TallTreeGenerator extends WorldGenAbstractTree {
    public TallTreeGenerator(boolean notify) {
        super(notify);
    }

    @Override
    protected int trunkHeight(Random rand) {
        return 8 + rand.nextInt(6);
    }
}
