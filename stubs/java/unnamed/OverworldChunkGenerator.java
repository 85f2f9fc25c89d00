// Stand-in for the game's surface world generator (engine class not in this program): simple rolling terrain from seeded value noise, bedrock at the bottom, stone, dirt and grass above, water up to the sea level.
package unnamed;

import java.util.Random;

public class OverworldChunkGenerator extends ChunkGeneratorBase {
    private static final int SEA_LEVEL = 63;
    private static final int GRID = 16;
    private final boolean mapFeatures;
    private final String options;

    public OverworldChunkGenerator(World world, long seed, boolean mapFeatures, String options) {
        super(world, seed);
        this.mapFeatures = mapFeatures;
        this.options = options;
    }

    /** A height from 52 to 83 fixed by the seed at each corner of a 16-block grid. */
    private int cornerHeight(int gridX, int gridZ) {
        Random random = new Random(this.seed ^ (long) gridX * 341873128712L ^ (long) gridZ * 132897987541L);
        return 52 + random.nextInt(32);
    }

    /** The ground height of the column: the corner heights of its grid cell blended by distance. */
    private int groundHeight(int blockX, int blockZ) {
        int gridX = Math.floorDiv(blockX, GRID);
        int gridZ = Math.floorDiv(blockZ, GRID);
        double fx = (double) (blockX - gridX * GRID) / GRID;
        double fz = (double) (blockZ - gridZ * GRID) / GRID;
        double north = this.cornerHeight(gridX, gridZ) * (1.0D - fx) + this.cornerHeight(gridX + 1, gridZ) * fx;
        double south = this.cornerHeight(gridX, gridZ + 1) * (1.0D - fx) + this.cornerHeight(gridX + 1, gridZ + 1) * fx;
        return (int) (north * (1.0D - fz) + south * fz);
    }

    @Override
    protected void fillChunk(BlockStorage primer, int chunkX, int chunkZ) {
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int ground = this.groundHeight(chunkX * 16 + x, chunkZ * 16 + z);
                primer.setState(x, 0, z, Constants.BEDROCK.getDefaultState());
                for (int y = 1; y <= Math.max(ground, SEA_LEVEL); ++y) {
                    Block block;
                    if (y > ground) {
                        block = Constants.WATER;
                    } else if (y < ground - 3) {
                        block = Constants.STONE;
                    } else if (y < ground || ground < SEA_LEVEL) {
                        block = Constants.dirt;
                    } else {
                        block = Constants.grass;
                    }
                    primer.setState(x, y, z, block.getDefaultState());
                }
            }
        }
    }

    @Override
    protected Biome getBiome() {
        return Biome.DEFAULT;
    }
}
