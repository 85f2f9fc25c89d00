// Stand-in for the game's surface world generator (engine class not in this program): rolling terrain from seeded value noise whose
// corner heights follow the biomes the world's biome source (the biome layers) gives, bedrock at the bottom, stone, water up to the
// sea level, each column's ground laid by its biome; with map features on, the structure generators (stronghold, mineshaft, temples,
// ocean monument) plan their structures around each chunk made; populating a chunk builds the structures' pieces in it, places dungeons
// and lets the biome's decorator dress it.
package unnamed;

import java.util.Random;

public class OverworldChunkGenerator extends ChunkGeneratorBase {
    private static final int SEA_LEVEL = 63;
    private static final int GRID = 16;
    private final boolean mapFeatures;
    private final String options;
    private final Random rand;
    private final WorldGenerator dungeonGen = new WorldGenDungeon();
    private final StrongholdMapGen strongholdGenerator = new StrongholdMapGen();
    private final ChanceStructureGenerator mineshaftGenerator = new ChanceStructureGenerator();
    private final MapGenScatteredFeature scatteredFeatureGenerator = new MapGenScatteredFeature();
    private final VillageGenerator2 oceanMonumentGenerator = new VillageGenerator2();

    public OverworldChunkGenerator(World world, long seed, boolean mapFeatures, String options) {
        super(world, seed);
        this.mapFeatures = mapFeatures;
        this.options = options;
        this.rand = new Random(seed);
    }

    /** A height fixed by the seed at each corner of a 16-block grid: around the sea level raised or lowered by the corner's biome. */
    private int cornerHeight(int gridX, int gridZ) {
        Random random = new Random(this.seed ^ (long) gridX * 341873128712L ^ (long) gridZ * 132897987541L);
        Biome biome = this.world.getBiome(new IntVec3(gridX * GRID, 0, gridZ * GRID));
        return 64 + (int) (biome.baseHeight * 12.0F) + random.nextInt(1 + (int) (biome.heightVariation * 20.0F));
    }

    /** The ground height of the column: the corner heights of its grid cell blended by distance. */
    private int groundHeight(int blockX, int blockZ) {
        int gridX = Math.floorDiv(blockX, GRID);
        int gridZ = Math.floorDiv(blockZ, GRID);
        double fx = (double) (blockX - gridX * GRID) / GRID;
        double fz = (double) (blockZ - gridZ * GRID) / GRID;
        double north = this.cornerHeight(gridX, gridZ) * (1.0D - fx) + this.cornerHeight(gridX + 1, gridZ) * fx;
        double south = this.cornerHeight(gridX, gridZ + 1) * (1.0D - fx) + this.cornerHeight(gridX + 1, gridZ + 1) * fx;
        return Math.max(1, Math.min(250, (int) (north * (1.0D - fz) + south * fz)));
    }

    @Override
    protected void fillChunk(BlockStorage primer, int chunkX, int chunkZ) {
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int ground = this.groundHeight(chunkX * 16 + x, chunkZ * 16 + z);
                primer.setState(x, 0, z, Constants.BEDROCK.getDefaultState());
                for (int y = 1; y <= Math.max(ground, SEA_LEVEL); ++y) {
                    primer.setState(x, y, z, (y > ground ? Constants.WATER : Constants.STONE).getDefaultState());
                }
            }
        }
        Biome[] biomes = this.getBiomes(chunkX, chunkZ);
        this.rand.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                biomes[z * 16 + x].replaceBiomeBlocks(this.world, this.rand, primer, chunkX * 16 + x, chunkZ * 16 + z, this.rand.nextGaussian());
            }
        }
        if (this.mapFeatures) {
            this.generateStructures(chunkX, chunkZ, primer);
        }
    }

    /** Each structure generator plans the structures starting within its range of the chunk. */
    private void generateStructures(int chunkX, int chunkZ, BlockStorage primer) {
        for (StructureMapGen generator : this.structureGenerators()) {
            generator.generate(this.world, chunkX, chunkZ, primer);
        }
    }

    private StructureMapGen[] structureGenerators() {
        return new StructureMapGen[] {this.mineshaftGenerator, this.strongholdGenerator, this.scatteredFeatureGenerator, this.oceanMonumentGenerator};
    }

    @Override
    protected Biome getBiome() {
        return Biome.DEFAULT;
    }

    /** The biomes the world's biome source gives for the chunk's columns. */
    @Override
    protected Biome[] getBiomes(int chunkX, int chunkZ) {
        return this.world.getChunkManager().getBiomes(null, chunkX * 16, chunkZ * 16, 16, 16);
    }

    /** Dresses the chunk: eight tries at a dungeon, then the decorator of the biome at the chunk's far corner. */
    @Override
    public void populate(ChunkProvider2 provider, int chunkX, int chunkZ) {
        int x = chunkX * 16;
        int z = chunkZ * 16;
        IntVec3 pos = new IntVec3(x, 0, z);
        Biome biome = this.world.getBiome(pos.add(16, 0, 16));
        this.rand.setSeed(this.seed);
        long seedX = this.rand.nextLong() / 2L * 2L + 1L;
        long seedZ = this.rand.nextLong() / 2L * 2L + 1L;
        this.rand.setSeed((long) chunkX * seedX + (long) chunkZ * seedZ ^ this.seed);
        if (this.mapFeatures) {
            ChunkCoordIntPair chunkCoord = new ChunkCoordIntPair(chunkX, chunkZ);
            for (StructureMapGen generator : this.structureGenerators()) {
                generator.generateStructures(this.world, this.rand, chunkCoord);
            }
        }
        for (int i = 0; i < 8; ++i) {
            this.dungeonGen.generate(this.world, this.rand, pos.add(this.rand.nextInt(16) + 8, this.rand.nextInt(256), this.rand.nextInt(16) + 8));
        }
        biome.decorate(this.world, this.rand, pos);
    }

    /** Monsters in a swamp hut or an ocean monument are the structure's own kinds; elsewhere the biome's. */
    @Override
    public java.util.List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType type, IntVec3 position) {
        if (this.mapFeatures && type == EnumCreatureType.MONSTER) {
            if (this.scatteredFeatureGenerator.hasStructureAt(position)) {
                return this.scatteredFeatureGenerator.getStructures();
            }
            if (this.oceanMonumentGenerator.isPositionInStructure(this.world, position)) {
                return this.oceanMonumentGenerator.getStructureTypes();
            }
        }
        return super.getPossibleCreatures(type, position);
    }

    /** A chunk read back from the save: the structure generators plan again the structures around it (no blocks are laid). */
    @Override
    public void recreateStructures(Chunk chunk, int chunkX, int chunkZ) {
        if (this.mapFeatures) {
            this.generateStructures(chunkX, chunkZ, null);
        }
    }

    /** The nearest structure of the generator going by that name, or null when no generator has the name. */
    @Override
    public IntVec3 findClosestStructure(World level, String structureName, IntVec3 position) {
        for (StructureMapGen generator : this.structureGenerators()) {
            if (generator.getStructureName().equals(structureName)) {
                return generator.getNearestStructurePos(level, position);
            }
        }
        return null;
    }
}
