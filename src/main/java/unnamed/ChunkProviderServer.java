/*
 * Caches chunks by packed coordinate key, with loadedChunks kept alongside chunkMap. A miss tries
 * the disk loader first, then the wrapped generator provider, and falls back to the shared empty
 * chunk when there is no generator. Unloading is deferred: coordinates go into pendingChunkKeys,
 * and each tick drains up to 100 of them, saving and evicting each cached chunk. Requesting a
 * chunk through provideChunk removes its key from the queue, which cancels a pending unload. save
 * writes modified chunks in batches of 24 unless asked to save everything.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkProviderServer implements ChunkProvider2
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Backed by a ConcurrentHashMap; a key stays here until tick processes it or provideChunk
     * removes it again.
     */
    private Set<Long> pendingChunkKeys = Collections.newSetFromMap(new ConcurrentHashMap());
    /**
     * Built once at chunk 0,0 and shared by every coordinate that gets no real chunk.
     */
    private Chunk emptyChunk;
    private ChunkProvider2 chunkProvider;
    private Chunk2 chunkLoader;
    /**
     * When false, getChunk hands out emptyChunk for uncached coordinates unless the world is
     * finding a spawn point.
     */
    public boolean generateChunks = true;
    /**
     * Kept in step with loadedChunks: provideChunk adds to both and tick removes from both.
     */
    private LongHashMap chunkMap = new LongHashMap();
    private List<Chunk> loadedChunks = Lists.newArrayList();
    private ServerWorld world;

    public ChunkProviderServer(ServerWorld worldIn, Chunk2 chunkLoaderIn, ChunkProvider2 chunkProviderIn)
    {
        emptyChunk = new EmptyChunk(worldIn, 0, 0);
        world = worldIn;
        chunkLoader = chunkLoaderIn;
        chunkProvider = chunkProviderIn;
    }

    /**
     * Checks to see if a chunk exists at x, z
     */
    @Override
    public boolean chunkExists(int x, int z)
    {
        // Looks only at the in-memory cache, so a chunk that is on disk but not loaded reports
        // false.
        return chunkMap.containsKey(ChunkCoordIntPair.toKey(x, z));
    }

    public List<Chunk> getLoadedChunks()
    {
        // Returns the live list, so changes made through it bypass chunkMap.
        return loadedChunks;
    }

    /**
     * Queues the chunk for unloading; spawn chunks are skipped when the world keeps its spawn loaded.
     */
    public void queueChunkLoad(int x, int z)
    {
        // If canRespawnHere is true, spawn chunks are never queued and therefore stay loaded.
        if (world.provider.canRespawnHere())
        {
            if (!world.isSpawnChunk(x, z))
            {
                pendingChunkKeys.add(ChunkCoordIntPair.toKey(x, z));
            }
        }
        else
        {
            pendingChunkKeys.add(ChunkCoordIntPair.toKey(x, z));
        }
    }

    /**
     * Queues every loaded chunk for unloading.
     */
    public void saveAllChunks()
    {
        for (Chunk chunk : loadedChunks)
        {
            queueChunkLoad(chunk.xPosition, chunk.zPosition);
        }
    }

    /**
     * Loads or generates the chunk at the chunk location specified.
     */
    public Chunk provideChunk(int x, int z)
    {
        long key = ChunkCoordIntPair.toKey(x, z);
        // Taking the key off the unload queue first means a chunk requested again is not evicted
        // by the next tick.
        pendingChunkKeys.remove(Long.valueOf(key));
        Chunk chunk = (Chunk)chunkMap.get(key);

        if (chunk == null)
        {
            // Disk comes first; the generator runs only when the loader has no chunk or its load
            // failed and was logged.
            chunk = loadChunkFromLoader(x, z);

            if (chunk == null)
            {
                if (chunkProvider == null)
                {
                    chunk = emptyChunk;
                }
                else
                {
                    try
                    {
                        chunk = chunkProvider.provideChunk(x, z);
                    }
                    catch (Throwable throwable)
                    {
                        // A generator failure is turned into a crash report carrying the
                        // coordinates, key and provider description, and is rethrown, so nothing
                        // is cached for this key.
                        CrashReport crashReport = CrashReport.makeCrashReport(throwable, decrypt(new char[]{},"",153));
                        CrashReportCategory crashReportCategory = crashReport.makeCategory(decrypt(new char[]{},"",195));
                        crashReportCategory.addCrashSection(decrypt(new char[]{},"",145), String.format(decrypt(new char[]{},"",238), Integer.valueOf(x), Integer.valueOf(z)));
                        crashReportCategory.addCrashSection(decrypt(new char[]{},"",138), Long.valueOf(key));
                        crashReportCategory.addCrashSection(decrypt(new char[]{},"",140), chunkProvider.makeString());
                        throw new ReportedException(crashReport);
                    }
                }
            }

            // Registering in the cache before populateChunk means that a getChunk for this
            // coordinate made through the provider passed in finds this chunk instead of loading
            // it again. emptyChunk can be cached here as well.
            chunkMap.put(key, chunk);
            loadedChunks.add(chunk);
            chunk.onLoad();
            chunk.populateChunk(this, this, x, z);
        }

        return chunk;
    }

    /**
     * will return back the chunk if it exists already, and will generate a full one if necessary
     */
    public Chunk getChunk(int x, int z)
    {
        Chunk chunk = (Chunk)chunkMap.get(ChunkCoordIntPair.toKey(x, z));

        // For example, with generateChunks false and no spawn search, an uncached chunk yields
        // emptyChunk without being cached; otherwise the miss goes through provideChunk.
        return chunk == null ? (!world.isFindingSpawnPoint() && !generateChunks ? emptyChunk : provideChunk(x, z)) : chunk;
    }

    /**
     * used by provideChunk, but catches any exceptions if the load fails.
     */
    private Chunk loadChunkFromLoader(int x, int z)
    {
        if (chunkLoader == null)
        {
            return null;
        }
        else
        {
            try
            {
                Chunk chunk = chunkLoader.loadChunk(world, x, z);

                if (chunk != null)
                {
                    // A chunk just read from disk counts as saved at the current world time, and
                    // the generator can then rebuild its structure data.
                    chunk.setLastSaveTime(world.getWorldTime());

                    if (chunkProvider != null)
                    {
                        chunkProvider.recreateStructures(chunk, x, z);
                    }
                }

                return chunk;
            }
            catch (Exception exception)
            {
                // Any exception is logged and reported as no chunk, so provideChunk falls back to
                // generating it.
                logger.error(decrypt(new char[]{},"",165), exception);
                return null;
            }
        }
    }

    /**
     * used by saveChunks, but catches any exceptions if the save fails.
     */
    private void saveChunkEntities(Chunk chunk)
    {
        if (chunkLoader != null)
        {
            try
            {

                chunkLoader.saveExtraChunkData(world, chunk);
            }
            catch (Exception exception)
            {
                logger.error(decrypt(new char[]{},"",227), exception);
            }
        }
    }

    /**
     * used by saveChunks, but catches any exceptions if the save fails.
     */
    private void saveChunk(Chunk chunk)
    {
        if (chunkLoader != null)
        {
            try
            {
                // The save time is stamped before the write, so it is updated even when the write
                // then throws.
                chunk.setLastSaveTime(world.getWorldTime());
                chunkLoader.saveChunk(world, chunk);
            }
            catch (IOException ioException)
            {
                logger.error(decrypt(new char[]{},"",179), ioException);
            }
            catch (MessageException minecraftException)
            {
                logger.error(decrypt(new char[]{},"",225), minecraftException);
            }
        }
    }

    /**
     * Populates the chunk if it has not been populated yet.
     */
    @Override
    public void populate(ChunkProvider2 chunkProviderIn, int x, int z)
    {
        // This may load or generate the chunk, or return emptyChunk when generation is disabled.
        Chunk chunk = getChunk(x, z);

        if (!chunk.isTerrainPopulated())
        {
            // Lighting is checked even without a generator, but the chunk is only marked modified
            // after the generator has populated it.
            chunk.checkLight();

            if (chunkProvider != null)
            {
                chunkProvider.populate(chunkProviderIn, x, z);
                chunk.setChunkModified();
            }
        }
    }

    /**
     * Delegates to the wrapped provider and marks the chunk modified if it reports a change.
     */
    @Override
    public boolean unloadChunk(ChunkProvider2 chunkProviderIn, Chunk chunkIn, int x, int z)
    {
        // With no wrapped provider this short-circuits to false without delegating; a true result
        // marks the chunk at x,z dirty, which may load it first.
        if (chunkProvider != null && chunkProvider.unloadChunk(chunkProviderIn, chunkIn, x, z))
        {
            Chunk chunk = this.getChunk(x, z);
            chunk.setChunkModified();
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Two modes of operation: if passed true, save all Chunks in one go.  If passed false, save up to 24 chunks.
     * Return true if all chunks have been saved.
     */
    @Override
    public boolean save(boolean saveAll, ChatSink progressCallback)
    {
        int i = 0;
        // Works on a snapshot of loadedChunks taken on entry.
        List<Chunk> list = Lists.<Chunk>newArrayList(loadedChunks);

        for (int j = 0; j < list.size(); ++j)
        {
            Chunk chunk = list.get(j);

            if (saveAll)
            {
                // Extra chunk data is written only in a full save.
                saveChunkEntities(chunk);
            }

            if (chunk.needsSaving(saveAll))
            {
                saveChunk(chunk);
                chunk.setModified(false);

                // Only chunks actually written are counted. In a partial save the 24th write
                // returns false so the caller can continue later; in a full save the counter runs
                // past 24 and never stops the loop.
                if (++i == 24 && !saveAll)
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Saves extra data not associated with any Chunk.
     */
    @Override
    public void clear()
    {
        if (chunkLoader != null)
        {
            chunkLoader.saveExtraData();
        }
    }

    /**
     * Unloads queued chunks, up to 100 per call, unless saving is disabled.
     */
    @Override
    public boolean tick()
    {
        // Each of the 100 passes handles one queued key, so 250 queued keys take three ticks. A
        // key is removed even when no chunk is cached for it, which clears stale entries. A chunk
        // is unloaded and saved before it leaves chunkMap and loadedChunks.
        if (!this.world.spawnMonsters)
        {
            for (int i = 0; i < 100; ++i)
            {
                if (!pendingChunkKeys.isEmpty())
                {
                    Long longKey = (Long)pendingChunkKeys.iterator().next();
                    Chunk chunk = (Chunk)chunkMap.get(longKey);

                    if (chunk != null)
                    {
                        chunk.onUnload();
                        saveChunk(chunk);
                        saveChunkEntities(chunk);
                        chunkMap.remove(longKey);
                        loadedChunks.remove(chunk);
                    }

                    pendingChunkKeys.remove(longKey);
                }
            }

            if (chunkLoader != null)
            {
                chunkLoader.chunkTick();
            }
        }

        // The wrapped provider is ticked whether or not anything was unloaded, and its result is
        // returned.
        return chunkProvider.tick();
    }

    /**
     * Returns if the IChunkProvider supports saving.
     */
    @Override
    public boolean canSave()
    {
        // This follows the same flag that lets tick unload and save chunks.
        return !this.world.spawnMonsters;
    }

    /**
     * Converts the instance data to a readable string.
     */
    @Override
    public String makeString()
    {
        // Reports the cached chunk count followed by the number of queued unloads.
        return new StringBuilder(decrypt(new char[]{},"",187)).append(chunkMap.getCount()).append(decrypt(new char[]{},"",203)).append(pendingChunkKeys.size()).toString();
    }

    @Override
    public List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType creatureType, IntVec3 pos)
    {
        // Spawn lists come straight from the wrapped generator.
        return chunkProvider.getPossibleCreatures(creatureType, pos);
    }

    @Override
    public IntVec3 findClosestStructure(World worldIn, String structureName, IntVec3 position)
    {
        return chunkProvider.findClosestStructure(worldIn, structureName, position);
    }

    @Override
    public int getLoadedCount()
    {
        // Counts cache entries, which includes coordinates holding emptyChunk.
        return this.chunkMap.getCount();
    }

    /**
     * Left empty; structures are rebuilt through the wrapped provider in loadChunkFromLoader.
     */
    @Override
    public void recreateStructures(Chunk chunk, int x, int z)
    {

    }

    @Override
    public Chunk provideChunk(IntVec3 blockPosIn)
    {
        // An arithmetic shift by 4 turns block coordinates into chunk coordinates of 16 blocks
        // each and rounds toward negative infinity: x=35 gives 2 and x=-1 gives -1.
        return getChunk(blockPosIn.getX() >> 4, blockPosIn.getZ() >> 4);
    }

    /**
     * Changes chars in place, shifting each character up by offset and down by the key character
     * at the same index modulo the key length, then wraps the array in a new String.
     */
    private static String decrypt(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
