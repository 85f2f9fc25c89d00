/*
 * Base class for a chain of grid layers that each produce an int array of biome ids for a
 * rectangle, normally derived from a parent layer's output. createLayers builds the chain from the
 * bottom up and then seeds it once from the world seed. Seeding has three levels: the per-layer
 * baseSeed fixed at construction, the world-level seed set by initWorldGenSeed, and a per-position
 * chunkSeed reset by initChunkSeed and advanced by each nextInt call. Subclasses must call
 * initChunkSeed for a position before drawing random values, so that results depend only on world
 * seed, layer and coordinates.
 */
package unnamed;

import java.util.concurrent.Callable;

public abstract class GenLayer {
   /**
    * World-level seed, mixed from the world seed and baseSeed; it is also folded back in on each
    * nextInt step.
    */
   private long seed;
   /**
    * Input layer; null at the root, which stops the recursion in initWorldGenSeed.
    */
   protected GenLayer parent;
   /**
    * Running random state for the current position, consumed by nextInt.
    */
   private long chunkSeed;
   protected long baseSeed;

   /**
    * Builds two branches from a shared zoomed land mask: a biome branch and a river branch, merged
    * by CompositeLayer and then Voronoi-zoomed. The returned array holds riverMix twice, with the
    * Voronoi layer in the middle.
    */
   public static GenLayer[] createLayers(long seed, Variant worldType, String generatorOptions) {
      GenLayer layer = new GenLayerIsland(1L);
      layer = new GenLayerFuzzyZoom(2000L, layer);
      layer = new GenLayerAddIsland(1L, layer);
      layer = new GenLayerZoom(2001L, layer);
      layer = new GenLayerAddIsland(2L, layer);
      layer = new GenLayerAddIsland(50L, layer);
      layer = new GenLayerAddIsland(70L, layer);
      layer = new GenLayerRemoveTooMuchOcean(2L, layer);
      layer = new GenLayerAddSnow(2L, layer);
      layer = new GenLayerAddIsland(3L, layer);
      layer = new GenLayerEdge(2L, layer, GenLayerEdge.Mode.FIRST);
      layer = new GenLayerEdge(2L, layer, GenLayerEdge.Mode.SECOND);
      layer = new GenLayerEdge(3L, layer, GenLayerEdge.Mode.THIRD);
      layer = new GenLayerZoom(2002L, layer);
      layer = new GenLayerZoom(2003L, layer);
      layer = new GenLayerAddIsland(4L, layer);
      GenLayer mushroomLayer = new GenLayerAddMushroomIsland(5L, layer);
      GenLayer deepOceanLayer = new GenLayerDeepOcean(4L, mushroomLayer);
      GenLayer zoomedLayer = GenLayerZoom.zoom(1000L, deepOceanLayer, 0);
      ChunkSettings settings = null;
      int biomeSize = 4;
      int riverSize = biomeSize;
      // Custom settings are parsed only for CUSTOMIZED worlds with non-empty options; they replace
      // both sizes before the LARGE_BIOMES check runs.
      if(worldType == Variant.CUSTOMIZED && generatorOptions.length() > 0) {
         settings = ChunkSettings.Factory.jsonToFactory(generatorOptions).build();
         biomeSize = settings.biomeSize;
         riverSize = settings.riverSize;
      }

      if(worldType == Variant.LARGE_BIOMES) {
         biomeSize = 6;
      }

      GenLayer riverBase = GenLayerZoom.zoom(1000L, zoomedLayer, 0);
      GenLayerRiverInit riverInit = new GenLayerRiverInit(100L, riverBase);
      GenLayerBiome biomeLayer = new GenLayerBiome(200L, zoomedLayer, worldType, generatorOptions);
      GenLayer zoomedBiomes = GenLayerZoom.zoom(1000L, biomeLayer, 2);
      GenLayerBiomeEdge biomeEdge = new GenLayerBiomeEdge(1000L, zoomedBiomes);
      GenLayer zoomedRiverInit = GenLayerZoom.zoom(1000L, riverInit, 2);
      GenLayer hillsLayer = new BlockMutationLayer(1000L, biomeEdge, zoomedRiverInit);
      GenLayer riverLayer = GenLayerZoom.zoom(1000L, riverInit, 2);
      // riverSize sets how many extra zoom steps the river branch gets, which keeps its scale in
      // line with the biome branch.
      riverLayer = GenLayerZoom.zoom(1000L, riverLayer, riverSize);
      GenLayerRiver river = new GenLayerRiver(1L, riverLayer);
      GenLayerSmooth smoothRiver = new GenLayerSmooth(1000L, river);
      hillsLayer = new GenLayerRareBiome(1001L, hillsLayer);

      // Each pass adds one zoom with seed 1000 + i. With the default biomeSize of 4, there are
      // four zooms, extra islands after the first, and mutation after the second. If biomeSize is
      // 1, mutation follows the single zoom instead. If it is 0, the loop adds nothing.
      for(int i = 0; i < biomeSize; ++i) {
         hillsLayer = new GenLayerZoom(1000 + i, hillsLayer);
         if(i == 0) {
            hillsLayer = new GenLayerAddIsland(3L, hillsLayer);
         }

         if(i == 1 || biomeSize == 1) {
            hillsLayer = new GenLayerBiomeMutate(1000L, hillsLayer);
         }
      }

      GenLayerSmooth smoothBiomes = new GenLayerSmooth(1000L, hillsLayer);
      CompositeLayer riverMix = new CompositeLayer(100L, smoothBiomes, smoothRiver);
      GenLayer voronoiZoom = new GenLayerVoronoiZoom(10L, riverMix);
      // Seeding comes last because every layer's seed is derived from the world seed, not from
      // construction.
      riverMix.initWorldGenSeed(seed);
      voronoiZoom.initWorldGenSeed(seed);
      return new GenLayer[]{riverMix, voronoiZoom, riverMix};
   }

   // Scrambles the layer's base seed with three rounds of a linear congruential step.
   public GenLayer(long baseSeed) {
      this.baseSeed = baseSeed;
      this.baseSeed *= this.baseSeed * 6364136223846793005L + 1442695040888963407L;
      this.baseSeed += baseSeed;
      this.baseSeed *= this.baseSeed * 6364136223846793005L + 1442695040888963407L;
      this.baseSeed += baseSeed;
      this.baseSeed *= this.baseSeed * 6364136223846793005L + 1442695040888963407L;
      this.baseSeed += baseSeed;
   }

   /**
    * The parent is seeded first, so one call seeds the whole chain. A layer's own seed depends
    * only on worldSeed and baseSeed.
    */
   public void initWorldGenSeed(long worldSeed) {
      this.seed = worldSeed;
      if(this.parent != null) {
         this.parent.initWorldGenSeed(worldSeed);
      }

      this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
      this.seed += this.baseSeed;
      this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
      this.seed += this.baseSeed;
      this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
      this.seed += this.baseSeed;
   }

   /**
    * x and z are each mixed in twice, so neighbouring positions give unrelated sequences.
    */
   public void initChunkSeed(long x, long z) {
      this.chunkSeed = this.seed;
      this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
      this.chunkSeed += x;
      this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
      this.chunkSeed += z;
      this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
      this.chunkSeed += x;
      this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
      this.chunkSeed += z;
   }

   protected int nextInt(int bound) {
      // The seed is shifted right by 24 so the result uses its higher bits. Java's % keeps the
      // sign, so a negative remainder is shifted into range. For example, -7 % 4 gives -3, which
      // becomes 1. A bound of zero throws ArithmeticException.
      int result = (int)((this.chunkSeed >> 24) % bound);
      if(result < 0) {
         result += bound;
      }

      this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
      this.chunkSeed += this.seed;
      return result;
   }

   public abstract int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight);

   /**
    * Equal ids always match. The two mesa plateau ids match only each other. Any other pair is
    * compared with isEqualTo, and an id with no biome gives false.
    */
   protected static boolean isSimilarBiome(int biomeIdA, int biomeIdB) {
      if(biomeIdA == biomeIdB) {
         return true;
      } else if(biomeIdA != Biome.mesaPlateauF.id && biomeIdA != Biome.mesaPlateau.id) {
         final Biome biomeA = Biome.getBiome(biomeIdA);
         final Biome biomeB = Biome.getBiome(biomeIdB);

         try {
            return biomeA != null && biomeB != null?biomeA.isEqualTo(biomeB):false;
         } catch (Throwable throwable) {
            CrashReport crashReport = CrashReport.makeCrashReport(throwable, decodeString(new char[]{}, "", 205));
            CrashReportCategory category = crashReport.makeCategory(decodeString(new char[]{}, "", 204));
            category.addCrashSection(decodeString(new char[]{}, "", 165), Integer.valueOf(biomeIdA));
            category.addCrashSection(decodeString(new char[]{}, "", 234), Integer.valueOf(biomeIdB));
            category.addDetail(decodeString(new char[]{}, "", 146), new Callable<String>() {
                @Override
                public String call() throws Exception {
                   return String.valueOf(biomeA);
                }
            });
            category.addDetail(decodeString(new char[]{}, "", 154), new Callable<String>() {
                @Override
                public String call() throws Exception {
                   return String.valueOf(biomeB);
                }
            });
            throw new ReportedException(crashReport);
         }
      } else {
         return biomeIdB == Biome.mesaPlateauF.id || biomeIdB == Biome.mesaPlateau.id;
      }
   }

   protected static boolean isSpecialBiomeId(int biomeId) {
      return biomeId == Biome.ocean.id || biomeId == Biome.deepOcean.id || biomeId == Biome.frozenOcean.id;
   }

   /**
    * Picks one argument uniformly and advances chunkSeed exactly once.
    */
   protected int selectRandom(int... choices) {
      return choices[this.nextInt(choices.length)];
   }

   protected int selectCommonOrRandom(int first, int second, int third, int fourth) {
      // Majority vote: a value held by three of the four inputs, or by exactly one pair while the
      // other two differ, wins. For example, (1,2,2,3) returns 2. Two pairs such as (5,5,7,7), or
      // four distinct values, fall through to a random pick.
      return second == third && third == fourth?second:(first == second && first == third?first:(first == second && first == fourth?first:(first == third && first == fourth?first:(first == second && third != fourth?first:(first == third && second != fourth?first:(first == fourth && second != third?first:(second == third && first != fourth?second:(second == fourth && first != third?second:(third == fourth && first != second?third:this.selectRandom(first, second, third, fourth))))))))));
   }

   /**
    * Shifts each char in place by offset minus the key char at the same position, reusing the key
    * cyclically.
    */
   private static String decodeString(char[] chars, String key, int offset) {
      int keyIndex = 0;

      for(int i = 0; i < chars.length; ++i) {
         chars[i] = (char)(chars[i] + offset - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(chars);
   }
}
