// Stand-in for the game's end generator (engine class not in this program): one round island of stone, 80 blocks across from the centre, up to height 55, over empty space.
package unnamed;

public class TerrainChunkGenerator extends ChunkGeneratorBase {
    private static final int ISLAND_RADIUS = 80;

    public TerrainChunkGenerator(World world, long seed) {
        super(world, seed);
    }

    @Override
    protected void fillChunk(BlockStorage primer, int chunkX, int chunkZ) {
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                long blockX = chunkX * 16 + x;
                long blockZ = chunkZ * 16 + z;
                if (blockX * blockX + blockZ * blockZ <= (long) ISLAND_RADIUS * ISLAND_RADIUS) {
                    for (int y = 40; y <= 55; ++y) {
                        // The game's end island is made of end stone, not stone.
                        primer.setState(x, y, z, Constants.STONE.getDefaultState());
                    }
                }
            }
        }
    }

    @Override
    protected Biome getBiome() {
        return Biome.END;
    }
}
