// Stand-in for the game's nether generator (engine class not in this program): a bedrock floor and roof 127 blocks apart with stone beds above the floor and under the roof;
// with map features on, the fortress generator plans its fortresses around each chunk made and builds their pieces when a chunk is populated.
package unnamed;

public class HellChunkGenerator extends ChunkGeneratorBase {
    private final boolean mapFeatures;
    private final WeightedStructureGenerator fortressGenerator = new WeightedStructureGenerator();

    public HellChunkGenerator(World world, boolean mapFeatures, long seed) {
        super(world, seed);
        this.mapFeatures = mapFeatures;
    }

    /**
     * Flat layers with no noise, where the game's nether shapes its terrain from noise.
     */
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
        if (this.mapFeatures) {
            this.fortressGenerator.generate(this.world, chunkX, chunkZ, primer);
        }
    }

    @Override
    public void populate(ChunkProvider2 provider, int chunkX, int chunkZ) {
        if (this.mapFeatures) {
            java.util.Random rand = new java.util.Random((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L ^ this.seed);
            this.fortressGenerator.generateStructures(this.world, rand, new ChunkCoordIntPair(chunkX, chunkZ));
        }
    }

    /** Monsters within a fortress's bounds are the fortress's own kinds; elsewhere the biome's. */
    @Override
    public java.util.List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType type, IntVec3 position) {
        if (this.mapFeatures && type == EnumCreatureType.MONSTER && this.fortressGenerator.isPositionInStructure(this.world, position)) {
            return this.fortressGenerator.getSpawnEntries();
        }
        return super.getPossibleCreatures(type, position);
    }

    @Override
    public void recreateStructures(Chunk chunk, int chunkX, int chunkZ) {
        if (this.mapFeatures) {
            this.fortressGenerator.generate(this.world, chunkX, chunkZ, null);
        }
    }

    @Override
    protected Biome getBiome() {
        return Biome.HELL;
    }
}
