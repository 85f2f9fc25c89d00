// Stand-in for the game's mineshaft start (engine class not in this program): one underground room in the chunk, lowered to a random depth.
package unnamed;

import java.util.Random;

public class MineshaftStart extends StructureStart {
    public MineshaftStart() {
    }

    public MineshaftStart(World world, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        this.components.add(new StructureGenerator.Room(random, (chunkX << 4) + 2, (chunkZ << 4) + 2));
        this.updateBoundingBox();
        this.moveToRandomHeight(world, random, 10);
    }
}
