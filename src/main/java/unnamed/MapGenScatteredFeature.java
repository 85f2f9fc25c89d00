/*
 * Decides where scattered single-piece structures appear and builds them.
 * canSpawnStructureAtCoords picks one candidate chunk in each spacing-sized square of chunks,
 * using a seed derived from that square, and accepts it only in the five listed biomes.
 * createStructureStart then hands the chunk to Start, which chooses the piece from the biome at
 * the chunk centre. The spacing can be overridden from an options map before generation, and
 * hasStructureAt reports only starts whose first piece is a FlaggedPiece.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MapGenScatteredFeature extends StructureMapGen {
   private static final List<Biome> SCATTERED_BIOMES = Arrays.asList(new Biome[]{Biome.DESERT, Biome.DESERT_HILLS, Biome.JUNGLE, Biome.JUNGLE_HILLS, Biome.SWAMPLAND});
   private List<Biome.SpawnListEntry> structures = Lists.newArrayList();
   private int spacing;
   private int separation;

   public MapGenScatteredFeature() {
      this.spacing = 32;
      this.separation = 8;
      this.structures.add(new Biome.SpawnListEntry(PotionThrowingMob.class, 1, 1, 1));
   }

   public MapGenScatteredFeature(Map<String, String> options) {
      this();

      for(Map.Entry<String, String> entry : options.entrySet()) {
         if(entry.getKey().equals(decodeString(new char[]{}, "", 192))) {
            // The minimum of separation + 1 keeps spacing - separation at least 1, which the
            // nextInt bounds below need.
            this.spacing = MathHelper.parseIntWithDefaultAndMin(entry.getValue(), this.spacing, this.separation + 1);
         }
      }

   }

   @Override
   public String getStructureName() {
      return decodeString(new char[]{}, "", 201);
   }

   @Override
   protected boolean canSpawnStructureAtCoords(int chunkX, int chunkZ) {
      int originalX = chunkX;
      int originalZ = chunkZ;
      // Shifting negatives first makes the division round down instead of toward zero: with
      // spacing 32, chunk -1 becomes -32 and lands in region -1, not in region 0 alongside chunk
      // 1.
      if(chunkX < 0) {
         chunkX -= this.spacing - 1;
      }

      if(chunkZ < 0) {
         chunkZ -= this.spacing - 1;
      }

      int regionX = chunkX / this.spacing;
      int regionZ = chunkZ / this.spacing;
      // Seeding from the region coordinates gives every chunk in a region the same candidate, so
      // each region yields at most one spawn.
      Random random = this.worldObj.setRandomSeed(regionX, regionZ, 14357617);
      regionX *= this.spacing;
      regionZ *= this.spacing;
      // Offsets fall in 0 to spacing - separation - 1; with 32 and 8, region 1 picks a chunk from
      // 32 to 55, leaving at least 8 chunks before the next region's range.
      regionX += random.nextInt(this.spacing - this.separation);
      regionZ += random.nextInt(this.spacing - this.separation);
      if(originalX == regionX && originalZ == regionZ) {
         // The biome is sampled at the block in the middle of the chunk.
         Biome biome = this.worldObj.getChunkManager().getBiome(new IntVec3(originalX * 16 + 8, 0, originalZ * 16 + 8));
         if(biome == null) {
            return false;
         }

         for(Biome candidate : SCATTERED_BIOMES) {
            if(biome == candidate) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   protected StructureStart createStructureStart(int chunkX, int chunkZ) {
      return new MapGenScatteredFeature.Start(this.worldObj, this.random, chunkX, chunkZ);
   }

   public boolean hasStructureAt(IntVec3 pos) {
      StructureStart start = this.getStructureAt(pos);
      // Only starts whose first piece is a FlaggedPiece count, and Start builds that piece for
      // swampland.
      if(start != null && start instanceof MapGenScatteredFeature.Start && !start.components.isEmpty()) {
         StructurePiece first = start.components.getFirst();
         return first instanceof ComponentGenerator.FlaggedPiece;
      } else {
         return false;
      }
   }

   public List<Biome.SpawnListEntry> getStructures() {
      return this.structures;
   }

   // Shifts each character by the offset minus the matching key character.
   private static String decodeString(char[] chars, String key, int offset) {
      int keyIndex = 0;

      for(int i = 0; i < chars.length; ++i) {
         chars[i] = (char)(chars[i] + offset - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(chars);
   }

   public static class Start extends StructureStart {
      public Start() {
      }

      public Start(World worldIn, Random random, int chunkX, int chunkZ) {
         super(chunkX, chunkZ);
         Biome biome = worldIn.getBiome(new IntVec3(chunkX * 16 + 8, 0, chunkZ * 16 + 8));
         // A biome outside these three groups adds no piece.
         if(biome != Biome.JUNGLE && biome != Biome.JUNGLE_HILLS) {
            if(biome == Biome.SWAMPLAND) {
               ComponentGenerator.FlaggedPiece swampHut = new ComponentGenerator.FlaggedPiece(random, chunkX * 16, chunkZ * 16);
               this.components.add(swampHut);
            } else if(biome == Biome.DESERT || biome == Biome.DESERT_HILLS) {
               ComponentGenerator.DesertPyramid desertPyramid = new ComponentGenerator.DesertPyramid(random, chunkX * 16, chunkZ * 16);
               this.components.add(desertPyramid);
            }
         } else {
            ComponentGenerator.BlockPieces junglePyramid = new ComponentGenerator.BlockPieces(random, chunkX * 16, chunkZ * 16);
            this.components.add(junglePyramid);
         }

         this.updateBoundingBox();
      }
   }
}
