// Stand-in for the game's flat world generator (engine class not in this program): lays the settings' layers in every column.
package unnamed;

public class FlatChunkGenerator extends ChunkGeneratorBase {
    private final FlatGeneratorInfo info;
    private final boolean mapFeatures;

    public FlatChunkGenerator(World world, long seed, boolean mapFeatures, String options) {
        super(world, seed);
        // The flag is stored but no structures are generated in this stub, unlike the game's flat
        // generator.
        this.mapFeatures = mapFeatures;
        this.info = FlatGeneratorInfo.createFromString(options);
    }

    @Override
    protected void fillChunk(BlockStorage primer, int chunkX, int chunkZ) {
        for (FlatLayerInfo layer : this.info.getLayers()) {
            for (int y = layer.getMinY(); y < layer.getMinY() + layer.getLayerCount() && y < 256; ++y) {
                for (int x = 0; x < 16; ++x) {
                    for (int z = 0; z < 16; ++z) {
                        primer.setState(x, y, z, layer.getLayerMaterial());
                    }
                }
            }
        }
    }

    @Override
    protected Biome getBiome() {
        return Biome.getBiomeOrDefault(this.info.getBiome(), Biome.DEFAULT);
    }
}
