// Stand-in base for the game's chunk generators (engine classes not in this program): each makes a chunk from the blocks it lays into a BlockStorage,
// with the biome of each column; the surface generator also dresses (populates) its chunks.
package unnamed;

import java.util.List;

public abstract class ChunkGeneratorBase implements ChunkProvider2 {
    protected final World world;
    protected final long seed;

    protected ChunkGeneratorBase(World world, long seed) {
        this.world = world;
        this.seed = seed;
    }

    /** Lays the blocks of the chunk at chunkX, chunkZ into the primer. */
    protected abstract void fillChunk(BlockStorage primer, int chunkX, int chunkZ);

    /** The biome every column of the chunk gets. */
    protected abstract Biome getBiome();

    /** The biome of each column of the chunk, z * 16 + x: the one biome by default. */
    protected Biome[] getBiomes(int chunkX, int chunkZ) {
        Biome[] biomes = new Biome[256];
        java.util.Arrays.fill(biomes, this.getBiome());
        return biomes;
    }

    @Override
    public Chunk provideChunk(int chunkX, int chunkZ) {
        BlockStorage primer = new BlockStorage();
        this.fillChunk(primer, chunkX, chunkZ);
        Chunk chunk = new Chunk(this.world, primer, chunkX, chunkZ);
        byte[] biomeIds = chunk.getBiomeArray();
        Biome[] biomes = this.getBiomes(chunkX, chunkZ);
        for (int i = 0; i < biomeIds.length; ++i) {
            biomeIds[i] = (byte) biomes[i].id;
        }
        chunk.generateSkylightMap();
        return chunk;
    }

    @Override
    public Chunk provideChunk(IntVec3 position) {
        return this.provideChunk(position.getX() >> 4, position.getZ() >> 4);
    }

    @Override
    public boolean chunkExists(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public void populate(ChunkProvider2 provider, int chunkX, int chunkZ) {
    }

    @Override
    public boolean unloadChunk(ChunkProvider2 provider, Chunk chunk, int chunkX, int chunkZ) {
        return false;
    }

    @Override
    public boolean save(boolean saveAll, ChatSink progress) {
        return true;
    }

    @Override
    public boolean tick() {
        return false;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    @Override
    public String makeString() {
        return this.getClass().getSimpleName();
    }

    @Override
    public List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType type, IntVec3 position) {
        return this.world.getBiome(position).getSpawnableList(type);
    }

    /** Where the nearest structure of that name is: these generators place none, so nowhere (null). */
    @Override
    public IntVec3 findClosestStructure(World level, String structureName, IntVec3 position) {
        return null;
    }

    @Override
    public int getLoadedCount() {
        return 0;
    }

    @Override
    public void recreateStructures(Chunk chunk, int chunkX, int chunkZ) {
    }

    @Override
    public void clear() {
    }
}
