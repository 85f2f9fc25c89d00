/*
 * Checks world generation through four tests: the biome layers are repeatable per seed and varied
 * across distant areas; a server world's first chunk gets bedrock, a surface block that fits its
 * biome and a matching biome byte, and then coal only below height 140 once its neighbours exist;
 * a stronghold plans the same bounding box for the same seed and its first piece places stone
 * brick when generated; and a huge brown mushroom grows on dirt.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class WorldGenTest {
    /**
     * Builds a new BiomeSource on each call, so the result depends only on the seed and the 64 by
     * 64 area's corner, which lets the test compare two calls.
     */
    private static Biome[] area(long seed, int x, int z) {
        return new BiomeSource(seed, Variant.PLAIN, "").getBiomes(null, x, z, 64, 64, false);
    }

    @Test
    public void theBiomeLayersGiveTheSameBiomesForTheSameSeed() {
        Biome[] first = area(42L, -512, 300);
        assertArrayEquals(first, area(42L, -512, 300));
        // A neighbouring seed must change at least one entry of the same area.
        assertFalse(java.util.Arrays.equals(first, area(43L, -512, 300)));
        Set<Biome> seen = new HashSet<Biome>();
        // Sixteen areas, stepping 1024 blocks east and 1024 north each time, from (0, 0) out to
        // (15360, -15360), so that many kinds of biome are sampled.
        for (int i = 0; i < 16; ++i) {
            for (Biome biome : area(42L, i * 1024, -i * 1024)) {
                assertNotNull(biome);
                seen.add(biome);
            }
        }
        assertTrue(seen.size() > 3);
        assertTrue(seen.contains(Biome.ocean) || seen.contains(Biome.deepOcean));
    }

    @Test
    public void theSurfaceGeneratorFillsAChunkAndItsDecoratorPlacesOresInStone() {
        ServerWorld world = new ServerWorld(null, null, new WorldData(new CompoundTag()), 0, null);
        world.loadData();
        Chunk chunk = world.getChunkFromChunkCoords(0, 0);
        // Bedrock must sit at height 0 of column (3, 5) in chunk (0, 0).
        assertSame(Constants.BEDROCK, chunk.getBlock(new IntVec3(3, 0, 5)));
        // The test takes getHeight as the place above the column's top, so down() is the top block
        // itself, which must be water or the biome's top or filler block.
        IntVec3 top = world.getHeight(new IntVec3(3, 0, 5)).down();
        Biome biome = world.getBiome(top);
        Block surface = chunk.getBlock(top);
        assertTrue(surface == Constants.WATER || surface == biome.topBlock.getBlock() || surface == biome.fillerBlock.getBlock());
        // The biome array is indexed z * 16 + x, so (3, 5) is entry 83; the & 255 reads the byte
        // as 0 to 255.
        assertEquals(biome.id, chunk.getBiomeArray()[5 * 16 + 3] & 255);

        // The chunk is decorated once its east, south and south-east neighbours exist.
        world.getChunkFromChunkCoords(1, 0);
        world.getChunkFromChunkCoords(0, 1);
        world.getChunkFromChunkCoords(1, 1);
        int coal = 0;
        // Blocks 8 to 23 in x and z lie half a chunk in, spanning all four loaded chunks, where
        // the decorated ores are expected.
        for (int x = 8; x < 24; ++x) {
            for (int z = 8; z < 24; ++z) {
                for (int y = 1; y < 140; ++y) {
                    coal += world.getBlockState(new IntVec3(x, y, z)).getBlock() == Constants.coal ? 1 : 0;
                }
                // From height 140 up, no coal may appear.
                for (int y = 140; y < 256; ++y) {
                    assertFalse(world.getBlockState(new IntVec3(x, y, z)).getBlock() == Constants.coal);
                }
            }
        }
        assertTrue(coal > 0);
    }

    @Test
    public void aStrongholdIsPlannedTheSameForTheSameSeedAndItsPiecesPlaceBlocksInTheChunk() {
        BoundingBox first = null;
        // Two runs, each on a fresh world, and the second must produce the same bounding box as
        // the first.
        for (int run = 0; run < 2; ++run) {
            ServerWorld world = new ServerWorld(null, null, new WorldData(new CompoundTag()), 0, null);
            world.provider.registerWorld(world);
            StrongholdMapGen strongholds = new StrongholdMapGen();
            IntVec3 pos = strongholds.getNearestStructurePos(world, IntVec3.ZERO);
            // The shift turns block coordinates into chunk coordinates, rounding down, so x = -37
            // gives chunk -3.
            int chunkX = pos.getX() >> 4;
            int chunkZ = pos.getZ() >> 4;
            strongholds.generate(world, chunkX, chunkZ, null);
            StructureStart start = (StructureStart) strongholds.structureStarts.get(ChunkCoordIntPair.toKey(chunkX, chunkZ));
            BoundingBox box = start.getBoundingBox();
            if (first != null) {
                assertArrayEquals(first.toNBT().getIntArray(), box.toNBT().getIntArray());
            }
            first = box;

            // The corner of the first piece must hold no stone brick before generateStructures
            // runs and stone brick after it.
            BoundingBox stairs = start.getComponents().get(0).getBoundingBox();
            IntVec3 corner = new IntVec3(stairs.minX, stairs.minY, stairs.minZ);
            assertFalse(world.getBlockState(corner).getBlock() == Constants.STONE_BRICK);
            assertTrue(strongholds.generateStructures(world, new java.util.Random(1L), new ChunkCoordIntPair(chunkX - 1, chunkZ - 1)));
            assertSame(Constants.STONE_BRICK, world.getBlockState(corner).getBlock());
        }
    }

    @Test
    public void aHugeMushroomOnDirtGetsItsStemAndCapInOpenAir() {
        World world = new World();
        world.setBlockState(new IntVec3(0, 63, 0), Constants.dirt.getDefaultState());
        assertTrue(new HugeMushroomFeature(Constants.BROWN_MUSHROOM_BLOCK).generate(world, new java.util.Random(1L), new IntVec3(0, 64, 0)));
        assertSame(Constants.BROWN_MUSHROOM_BLOCK, world.getBlockState(new IntVec3(0, 64, 0)).getBlock());
        IntVec3 capTop = world.getHeight(new IntVec3(0, 0, 0)).down();
        // The cap must rise at least four blocks above the stem's base at 64.
        assertTrue(capTop.getY() >= 68);
        assertSame(Constants.BROWN_MUSHROOM_BLOCK, world.getBlockState(new IntVec3(2, capTop.getY(), 0)).getBlock());
    }
}
