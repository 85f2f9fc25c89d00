// Stand-in for the game's map feature base (engine class not in this program): while a chunk is made, visits every chunk within range of it,
// each visit with the random seeded from the world seed and the visited chunk, so a feature starting in a chunk is found the same from each neighbour.
package unnamed;

import java.util.Random;

public abstract class MapGenBase {
    /** How many chunks around the one being made are visited in each direction. */
    protected int range = 8;
    protected Random random = new Random();
    protected World worldObj;

    public void generate(World world, int chunkX, int chunkZ, BlockStorage primer) {
        this.worldObj = world;
        this.random.setSeed(world.getSeed());
        long seedX = this.random.nextLong();
        long seedZ = this.random.nextLong();

        for (int x = chunkX - this.range; x <= chunkX + this.range; ++x) {
            for (int z = chunkZ - this.range; z <= chunkZ + this.range; ++z) {
                this.random.setSeed((long) x * seedX ^ (long) z * seedZ ^ world.getSeed());
                this.generate(world, x, z, chunkX, chunkZ, primer);
            }
        }
    }

    /** One visit: the chunk at chunkX, chunkZ while the chunk at originX, originZ is made (primer null when no chunk is being laid). */
    protected void generate(World world, int chunkX, int chunkZ, int originX, int originZ, BlockStorage primer) {
    }
}
