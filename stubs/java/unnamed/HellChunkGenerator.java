// Stand-in for the game's nether generator (engine class not in this program): a bedrock floor and roof 127 blocks apart with stone beds above the floor and under the roof.
package unnamed;

public class HellChunkGenerator extends ChunkGeneratorBase {
    private final boolean mapFeatures;

    public HellChunkGenerator(World world, boolean mapFeatures, long seed) {
        super(world, seed);
        this.mapFeatures = mapFeatures;
    }

    @Override
    protected void fillChunk(BlockStorage primer, int chunkX, int chunkZ) {
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y <= 127; ++y) {
                    if (y == 0 || y == 127) {
                        primer.setState(x, y, z, Constants.BEDROCK.getDefaultState());
                    } else if (y < 32 || y > 95) {
                        primer.setState(x, y, z, Constants.STONE.getDefaultState());
                    }
                }
            }
        }
    }

    @Override
    protected Biome getBiome() {
        return Biome.HELL;
    }
}
