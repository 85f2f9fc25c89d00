/*
 * Checks in-memory storage on a plain World and a ServerWorld: chunks are cached and counted,
 * saved data is kept by name, unique ids count up only on the server world, and a position and
 * block hold at most one scheduled tick. It also checks the water opacity switch and restores the
 * default afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class WorldStorageTest {
    @Test
    public void aPlainWorldHoldsItsChunksInTheChunkCacheAndItsDataInMemory() {
        World world = new World();
        ChunkProvider2 chunks = world.getChunkProvider();
        IntVec3 pos = new IntVec3(50, 64, -20);
        // Before any block is set, the chunk at this position is empty.
        assertTrue(chunks.provideChunk(pos).isEmpty());
        world.setBlockState(pos, Constants.STONE.getDefaultState());
        assertSame(world.getChunkFromBlockCoords(pos), chunks.provideChunk(pos));
        // Block (50, -20) lies in chunk (3, -2), since 50 >> 4 is 3 and -20 >> 4 is -2.
        assertSame(Constants.STONE, chunks.provideChunk(3, -2).getBlock(pos));
        assertEquals(1, chunks.getLoadedCount());

        StructureSavedData data = new StructureSavedData("village");
        world.setItemData("village", data);
        assertSame(data, world.loadItemData(StructureSavedData.class, "village"));
        // The plain World answers 0 on every call, whereas the server world below counts 0, then
        // 1.
        assertEquals(0, world.getUniqueDataId("map"));
        assertEquals(0, world.getUniqueDataId("map"));
        ServerWorld server = new ServerWorld(null, null, new WorldData(new CompoundTag()), 0, null);
        assertEquals(0, server.getUniqueDataId("map"));
        assertEquals(1, server.getUniqueDataId("map"));
    }

    @Test
    public void aBlockHasOneWaitingUpdateFoundByItsChunkAndTakenOutWhenRunOrRemoved() {
        World world = new World();
        IntVec3 near = new IntVec3(5, 10, 5);
        IntVec3 far = new IntVec3(100, 10, 100);
        world.scheduleUpdate(near, Constants.STONE, 5);
        // The same position and block is already waiting, so this adds nothing and only two ticks
        // are pending.
        world.scheduleUpdate(near, Constants.STONE, 8);
        world.scheduleUpdate(far, Constants.STONE, 5);
        BoundingBox all = new BoundingBox(0, 0, 0, 120, 20, 120);
        assertEquals(2, world.getPendingTicks(all, false).size());
        // Passing true takes the returned ticks out of the list, which is why one remains
        // afterwards.
        List<ScheduledTick> nearOnly = world.getPendingTicks(new BoundingBox(0, 0, 0, 15, 20, 15), true);
        assertEquals(1, nearOnly.size());
        assertSame(near, nearOnly.get(0).position);
        assertEquals(1, world.getPendingTicks(all, false).size());

        // After six ticks both the delay-1 tick and the far one with delay 5 have run, so nothing
        // is pending.
        world.scheduleUpdate(near, Constants.STONE, 1);
        for (int i = 0; i < 6; ++i) {
            world.tick();
        }
        assertEquals(0, world.getPendingTicks(all, false).size());
        // The far tick ran, so scheduling it again is accepted.
        world.scheduleUpdate(far, Constants.STONE, 1);
        assertEquals(1, world.getPendingTicks(all, false).size());
    }

    @Test
    public void clearWaterLetsMoreLightThroughWaterUntilItIsSwitchedOff() {
        GameSettings2 settings = new GameSettings2();
        // Saved so that the final check can prove the restore brings back the starting value.
        int opacity = Constants.WATER.getLightOpacity();
        settings.clearWater = true;
        WaterLightingUpdater.updateWaterOpacity(settings, null);
        assertEquals(1, Constants.WATER.getLightOpacity());
        assertEquals(1, Constants.flowingWater.getLightOpacity());
        settings.clearWater = false;
        WaterLightingUpdater.updateWaterOpacity(settings, null);
        assertEquals(3, Constants.WATER.getLightOpacity());
        // Both water blocks are restored, so tests run later see the default opacity.
        BlockOpacityUtils.restoreLightOpacity(Constants.WATER);
        BlockOpacityUtils.restoreLightOpacity(Constants.flowingWater);
        assertEquals(opacity, Constants.WATER.getLightOpacity());
    }
}
