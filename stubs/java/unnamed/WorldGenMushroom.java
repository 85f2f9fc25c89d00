// Stand-in for the game's spruce-like tree feature (engine class not in this program): a narrow tree six to nine logs high.
package unnamed;

import java.util.Random;

public class WorldGenMushroom extends WorldGenAbstractTree {
    public WorldGenMushroom(boolean notify) {
        super(notify);
    }

    @Override
    protected int trunkHeight(Random rand) {
        return 6 + rand.nextInt(4);
    }
}
