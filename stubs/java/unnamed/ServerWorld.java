// Stand-in for the game's server world (engine class not in this program): a world with its saved data, save handler,
// entity tracker and the chunks it has made, served through a chunk provider view.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ServerWorld extends World {
    private final GameServer server;
    private final ResourceCache saveHandler;
    private final EntityTracker entityTracker = new EntityTracker();
    private final Set<IntVec3> changedBlocks = new HashSet<IntVec3>();
    protected final Profiler profiler;
    public final ChunkProvider2 chunkProvider;

    public ServerWorld(GameServer server, ResourceCache saveHandler, WorldData worldInfo, int dimensionId, Profiler profiler) {
        this.server = server;
        this.saveHandler = saveHandler;
        this.worldInfo = worldInfo;
        this.profiler = profiler;
        this.provider = WorldProvider.getProviderForDimension(dimensionId);
        this.chunkProvider = new LoadedChunks();
        this.mapStorage = new SaveDataStore(saveHandler);
        this.setDayTime(worldInfo.getDayTime());
    }

    /** Saving is off while this is set (the save-off command sets it; the save-all command lifts it while it saves). */
    public boolean spawnMonsters;
    /** Makes the chunks this world has not made yet; its provider gives it once registered. */
    private ChunkProvider2 chunkGenerator;

    /** Loads the saved chunks and makes the new ones: the server chunk provider over the save's chunk loader and the generator. */
    private ChunkProviderServer chunkProviderServer;

    public World loadData() {
        this.provider.registerWorld(this);
        this.chunkGenerator = this.provider.createChunkGenerator();
        this.chunkProviderServer = new ChunkProviderServer(this, this.saveHandler == null ? null : this.saveHandler.getChunkLoader(this.provider), this.chunkGenerator);
        return this;
    }

    /** A chunk got the first time it is needed: loaded from the save or made by the generator once the world is registered. */
    @Override
    protected Chunk createChunk(int chunkX, int chunkZ) {
        return this.chunkProviderServer != null ? this.chunkProviderServer.provideChunk(chunkX, chunkZ) : super.createChunk(chunkX, chunkZ);
    }

    /** A new world takes its settings and puts its spawn on top of the column at 0, 0. */
    public void initialize(WorldSettings settings) {
        if (!this.worldInfo.isInitialized()) {
            this.worldInfo.setSpawnPoint(this.getHeight(new IntVec3(0, 0, 0)));
            this.worldInfo.setInitialized(true);
        }
    }

    public GameServer getServer() {
        return this.server;
    }

    public ResourceCache getSaveHandler() {
        return this.saveHandler;
    }

    public ChunkProvider2 getChunkProvider() {
        return this.chunkProvider;
    }

    public EntityTracker getWorldData() {
        return this.entityTracker;
    }

    public IntVec3 getSpawnPoint() {
        return new IntVec3(this.worldInfo.getSpawnX(), this.worldInfo.getSpawnY(), this.worldInfo.getSpawnZ());
    }

    public boolean allPlayersSleeping() {
        if (this.playerEntities.isEmpty()) {
            return false;
        }
        for (EntityPlayer player : this.playerEntities) {
            if (!player.isPlayerSleeping()) {
                return false;
            }
        }
        return true;
    }

    /** Drops the entities that died this tick. */
    public void tickEntities() {
        // Only the dead are handled here; the game's world also updates every living entity each
        // tick.
        for (Entity entity : new ArrayList<Entity>(this.loadedEntityList)) {
            if (entity.isDead) {
                this.loadedEntityList.remove(entity);
                this.playerEntities.remove(entity);
                this.entityTracker.onEntityRemoved(entity);
            }
        }
    }

    public void markBlockForUpdate(IntVec3 pos) {
        this.changedBlocks.add(pos);
    }

    public Set<IntVec3> getChangedBlocks() {
        return this.changedBlocks;
    }

    public Entity getEntityFromUuid(UUID uuid) {
        for (Entity entity : this.loadedEntityList) {
            if (entity.getUniqueId().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /** Writes the world's data and chunks unless saving is off. */
    public void saveWorld(boolean saveAll, ChatSink progress) throws MessageException {
        if (!this.spawnMonsters) {
            this.saveHandler.saveWorldInfo(this.worldInfo);
            this.chunkProvider.save(saveAll, progress);
            this.mapStorage.saveDirtyData();
        }
    }

    /** Writes out at once what the chunk provider and the save handler still hold. */
    public void saveAllChunks() {
        this.chunkProvider.save(true, null);
        this.saveHandler.flush();
    }

    /** Sends a burst of particles to the world listeners: count particles spread by the offsets (one moving by them when count is 0). */
    public void spawnParticle(ParticleType particleType, boolean longDistance, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... parameters) {
        if (count == 0) {
            this.spawnParticle(particleType, x, y, z, xOffset * speed, yOffset * speed, zOffset * speed, parameters);
        }
        for (int i = 0; i < count; ++i) {
            this.spawnParticle(particleType, x + this.rand.nextGaussian() * xOffset, y + this.rand.nextGaussian() * yOffset, z + this.rand.nextGaussian() * zOffset, this.rand.nextGaussian() * speed, this.rand.nextGaussian() * speed, this.rand.nextGaussian() * speed, parameters);
        }
    }

    public void flush() {
        this.saveHandler.flush();
    }

    public void addCrashDetails(CrashReport report) {
        this.worldInfo.addToCrashReport(report.makeCategory("Affected level"));
    }

    /** The chunks this world has made, seen as a chunk provider. */
    private class LoadedChunks implements ChunkProvider2 {
        @Override
        public boolean chunkExists(int chunkX, int chunkZ) {
            return ServerWorld.this.isChunkLoaded(chunkX, chunkZ);
        }

        @Override
        public Chunk provideChunk(int chunkX, int chunkZ) {
            return ServerWorld.this.getChunkFromChunkCoords(chunkX, chunkZ);
        }

        @Override
        public Chunk provideChunk(IntVec3 position) {
            return ServerWorld.this.getChunkFromBlockCoords(position);
        }

        /**
         * Does nothing here; the game's provider has its generator decorate a chunk not yet
         * populated.
         */
        @Override
        public void populate(ChunkProvider2 provider, int chunkX, int chunkZ) {
        }

        @Override
        public boolean unloadChunk(ChunkProvider2 provider, Chunk chunk, int chunkX, int chunkZ) {
            return false;
        }

        @Override
        public boolean save(boolean saveAll, ChatSink progress) {
            return ServerWorld.this.chunkProviderServer == null || ServerWorld.this.chunkProviderServer.save(saveAll, progress);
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
            return "loaded chunks: " + ServerWorld.this.getLoadedChunkCount();
        }

        @Override
        public List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType type, IntVec3 position) {
            return ServerWorld.this.getBiome(position).getSpawnableList(type);
        }

        /**
         * Gives null for any structure here; the game's provider asks its generator.
         */
        @Override
        public IntVec3 findClosestStructure(World level, String structureName, IntVec3 position) {
            return null;
        }

        @Override
        public int getLoadedCount() {
            return ServerWorld.this.getLoadedChunkCount();
        }

        @Override
        public void recreateStructures(Chunk chunk, int chunkX, int chunkZ) {
        }

        @Override
        public void clear() {
        }
    }
}
