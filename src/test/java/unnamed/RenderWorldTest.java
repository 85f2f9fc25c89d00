/*
 * Checks world-rendering pieces of a started client: cloud recompilation timing, the snapshot a
 * chunk compile reads, the hand-off of buffer uploads from a worker thread to the calling thread,
 * display-list drawing per layer, a block's actual state and the sun's angle. Tests that change
 * the static fields GameClient.player and Config.vboSupported restore them in a finally block, so
 * later tests see the defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class RenderWorldTest {
    @Test(expected = IndexOutOfBoundsException.class)
    public void aScreenshotStopsOnTheHiddenChatPattern() throws Exception {
        // The script sends key 60 instead of quit; the test passes only if the run ends in
        // IndexOutOfBoundsException.
        StartTest.run("key 60\n");
    }

    @Test
    public void cloudsAreCompiledAgainEveryTwentyTicksAndWhenTheViewCrossesTheirHeightOrStyle() throws Exception {
        CachedEntityRender clouds = StartTest.run("quit\n").getWorldRenderer().getCloudRenderer();
        GameClient.player = new EntityPlayer(new World(), "alice");
        try {
            // Nothing is compiled yet, so an update is due; after the compile, tick 119 is 19
            // ticks later and must not trigger one, while 120 is 20 ticks later and must.
            clouds.prepareToRender(false, 100, 0.0F);
            assertTrue(clouds.shouldUpdate());
            clouds.beginCompile();
            clouds.endCompile();
            clouds.prepareToRender(false, 119, 0.0F);
            assertFalse(clouds.shouldUpdate());
            clouds.prepareToRender(false, 120, 0.0F);
            assertTrue(clouds.shouldUpdate());
            clouds.prepareToRender(false, 110, 0.0F);
            // With no compile since, moving the player's previous Y to 5000 crosses the cloud
            // height and forces an update; passing true instead of false forces one as well.
            GameClient.player.prevPosY = 5000.0D;
            assertTrue(clouds.shouldUpdate());
            GameClient.player.prevPosY = 0.0D;
            clouds.prepareToRender(true, 110, 0.0F);
            assertTrue(clouds.shouldUpdate());
        } finally {
            GameClient.player = null;
        }
    }

    @Test
    public void chunkLayersUploadOnTheClientThreadAndCompilesReadACachedRegion() throws Exception {
        WorldRenderer renderer = StartTest.run("quit\n").getWorldRenderer();
        final World world = new World();
        renderer.setWorldAndLoadRenderers(world);
        final ChunkRenderDispatcher dispatcher = renderer.getRenderDispatcher();
        final RenderChunk chunk = new RenderChunk(world, new IntVec3(0, 0, 0), DispatchTable.positionColorTexLightmap);
        IntVec3 pos = new IntVec3(1, 2, 3);
        world.setBlockState(pos, Constants.STONE.getDefaultState());
        // The compile task's region cache is a copy: after the stone is replaced with air in the
        // world, the region still reports stone.
        assertTrue(dispatcher.compileNow(chunk));
        RegionCache region = chunk.createCompileTask().getRegionCache();
        assertEquals(Constants.STONE, region.getBlockState(pos).getBlock());
        world.setBlockState(pos, Constants.AIR.getDefaultState());
        assertEquals(Constants.STONE, region.getBlockState(pos).getBlock());

        // The VBO path is forced on for the upload part only and switched back off in finally.
        Config.vboSupported = true;
        try {
            final WorldRenderer2 buffer = new WorldRenderer2(64);
            // Four vertices are written in draw mode 7, so the uploaded buffer has a known count
            // to check later.
            buffer.begin(7, DispatchTable.positionColorTexLightmap);
            for (int i = 0; i < 4; ++i) {
                buffer.pos(i, 0.0D, 0.0D).endVertex();
            }
            buffer.finishDrawing();
            final List<ListenableFuture<Object>> fromWorker = new ArrayList<ListenableFuture<Object>>();
            // rebuildChunkLayer is called from a separate thread; after join the future is still
            // pending, showing the upload is queued rather than done on the worker.
            Thread worker = new Thread() {
                public void run() {
                    fromWorker.add(dispatcher.rebuildChunkLayer(BlockRenderLayer.SOLID, buffer, chunk, new ChunkRenderData()));
                }
            };
            worker.start();
            worker.join();
            assertFalse(fromWorker.get(0).isDone());
            // Called on the test thread, runPendingTasks runs the queued upload and returns true,
            // completing the future; a second call finds nothing queued and returns false.
            assertTrue(dispatcher.runPendingTasks(0L));
            assertTrue(fromWorker.get(0).isDone());
            assertFalse(dispatcher.runPendingTasks(0L));
            chunk.getVertexBuffer(BlockRenderLayer.SOLID.ordinal()).draw(7);
            // Index 2 of the recorded draw is expected to equal the four vertices written above.
            assertEquals(4, GL11.lastDraw[2]);
        } finally {
            Config.vboSupported = false;
        }
    }

    @Test
    public void theDisplayListRenderListCallsEachAddedChunksListOfTheLayer() throws Exception {
        RenderChunkList list = StartTest.run("quit\n").getWorldRenderer().getRenderContainer();
        LayeredChunkRender chunk = new LayeredChunkRender(new World(), new IntVec3(16, 0, 0), DispatchTable.positionColorTexLightmap);
        // The view origin is set before the chunk is added, and drawing the CUTOUT layer must call
        // the display list the chunk holds for that layer.
        list.initialize(8.0D, 0.0D, 8.0D);
        list.addRenderChunk(chunk, BlockRenderLayer.CUTOUT);
        list.renderLayer(BlockRenderLayer.CUTOUT);
        assertEquals(chunk.getDisplayList(BlockRenderLayer.CUTOUT, null), GL11.getCalledList());
    }

    @Test
    public void aPlacedAnvilIsShownWithTheFacingAndDamageItStores() {
        // The metadata is 1 | 2 << 2, which is 1 | 8 = 9; getActualState must return the very same
        // state instance.
        SortedCollections stored = Constants.trapdoor.getStateFromMeta(1 | 2 << 2);
        assertSame(stored, Constants.trapdoor.getActualState(stored));
    }

    @Test
    public void theSunsAngleLiesAThirdOfTheWayFromTheEvenAngleToTheEasedOne() {
        WorldProvider surface = new WorldProviderSurface();
        // Tick 6000 gives angle 0, while ticks 0 and 12000 give values that sum to 1 (0.7845178 +
        // 0.2154822), mirror images around the full turn.
        assertEquals(0.0F, surface.calculateCelestialAngle(6000L, 0.0F), 1.0E-6F);
        assertEquals(0.7845178F, surface.calculateCelestialAngle(0L, 0.0F), 1.0E-5F);
        assertEquals(0.2154822F, surface.calculateCelestialAngle(12000L, 0.0F), 1.0E-5F);
    }
}
