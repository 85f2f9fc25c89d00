/*
 * Keeps chunks in memory, keyed by packed x,z coordinates, with a list used for ticking and
 * counting. loadChunk always builds a new Chunk and adds it to both the map and the list.
 * unloadChunk finds the chunk through provideChunk and removes it from both. A lookup that misses
 * returns one shared empty chunk made in the constructor, so provideChunk never returns null.
 * Saving, population and structure methods do nothing or return fixed values.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkProviderCache implements ChunkProvider2 {
   private static final Logger logger = LogManager.getLogger();
   private Chunk emptyChunk;
   private LongHashMap chunkMap = new LongHashMap();
   private List<Chunk> loadedChunks = Lists.<Chunk>newArrayList();

   /** Reference to the World object. */
   private World world;

   public ChunkProviderCache(World worldIn) {
      this.emptyChunk = new EmptyChunk(worldIn, 0, 0);
      this.world = worldIn;
   }

   /**
    * Checks to see if a chunk exists at x, z
    */
   @Override
   public boolean chunkExists(int x, int z) {
      // Reports true for every coordinate, loaded or not, because misses are covered by the empty
      // chunk from provideChunk.
      return true;
   }

   public void unloadChunk(int x, int z) {
      Chunk chunk = this.provideChunk(x, z);

      // The empty chunk that provideChunk returns when nothing is cached here is skipped, so
      // onUnload runs only on a chunk that reports itself non-empty.
      if (!chunk.isEmpty()) {
         chunk.onUnload();
      }

      this.chunkMap.remove(ChunkCoordIntPair.toKey(x, z));
      this.loadedChunks.remove(chunk);
   }

   public Chunk loadChunk(int x, int z) {

      // There is no check for an existing entry, so loading the same x,z twice leaves two chunks
      // in loadedChunks, and both are ticked.
      Chunk chunk = new Chunk(this.world, x, z);
      this.chunkMap.put(ChunkCoordIntPair.toKey(x, z), chunk);
      this.loadedChunks.add(chunk);
      chunk.setLoaded(true);
      return chunk;
   }

   /**
    * Returns the cached chunk at the given coordinates, or the empty chunk if
    * none is loaded there.
    */
   @Override
   public Chunk provideChunk(int x, int z) {
      Chunk chunk = (Chunk) this.chunkMap.get(ChunkCoordIntPair.toKey(x, z));
      return chunk == null ? this.emptyChunk : chunk;
   }

   @Override
   public boolean save(boolean saveAll, ChatSink progressCallback) {
      return true;
   }

   @Override
   public void clear() {
   }

   /**
    * Ticks every loaded chunk and logs when the whole pass took too long.
    */
   @Override
   public boolean tick() {
      long start = System.currentTimeMillis();

      for (Chunk chunk : this.loadedChunks) {
         // The flag turns true once the pass has run longer than 5 ms, so every chunk after that
         // point is ticked with it set.
         chunk.tick(System.currentTimeMillis() - start > 5);
      }

      // A pass longer than 100 ms is logged with its elapsed milliseconds.
      if (System.currentTimeMillis() - start > 100) {
         logger.info(decrypt(new char[]{},"",194), Long.valueOf(System.currentTimeMillis() - start));
      }

      return false;
   }

   @Override
   public boolean canSave() {

      return false;
   }

   @Override
   public void populate(ChunkProvider2 provider2, int x, int z) {
   }

   @Override
   public boolean unloadChunk(ChunkProvider2 provider2, Chunk chunk, int x, int z) {
      return false;
   }

   @Override
   public List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType creatureType, IntVec3 pos) {
      return null;
   }

   @Override
   public IntVec3 findClosestStructure(World worldIn, String structureName, IntVec3 position) {
      return null;
   }

   @Override
   public int getLoadedCount() {
      return this.loadedChunks.size();
   }

   @Override
   public void recreateStructures(Chunk chunk, int x, int z) {
   }

   /**
    * Converts the instance data to a readable string.
    */
   @Override
   public String makeString() {
      return (new StringBuilder(decrypt(new char[]{},"",152))).append(this.chunkMap.getCount()).append(decrypt(new char[]{},"",137)).append(this.loadedChunks.size()).toString();
   }

   /**
    * Returns the chunk containing the given block position.
    */
   @Override
   public Chunk provideChunk(IntVec3 blockPosIn) {
      // Shifting right by 4 divides by 16, rounding toward negative infinity: block x = 17 gives
      // chunk 1 and x = -1 gives chunk -1.
      return provideChunk(blockPosIn.getX() >> 4, blockPosIn.getZ() >> 4);
   }

   /**
    * Adds shift to each char, then subtracts the key char at the same index modulo the key length.
    * The array is rewritten in place before the string is built.
    */
   private static String decrypt(char[] chars,String key, int shift) {
      int keyIndex = 0;
      for (int i=0;i<chars.length;i++) {
         chars[i] = ((char) (chars[i] + shift));
         chars[i] = ((char) (chars[i] - key.charAt(keyIndex % key.length())));

         keyIndex++;
      }
      return new String(chars);
   }
}
