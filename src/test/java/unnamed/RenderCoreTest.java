/*
 * Exercises the client rendering core through its public calls: the texture stitcher's packing and
 * its failure on overflow, animation metadata parsing, the default block model after startup,
 * blend state switching, quad UV remapping and block pattern matching. Sprites come from the
 * sprite helper, and the startup test boots a client through StartTest with a script that only
 * quits. Each test builds its own objects, except that the blend test reads state that
 * GlStateManager keeps in static calls.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.base.Predicate;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

public class RenderCoreTest {
    /**
     * Width goes to allocateFrame and height to setFrameSize; the tests later read the sprite's
     * size back through getIconWidth and getIconHeight.
     */
    private static AtlasSprite sprite(String name, int width, int height) {
        AtlasSprite sprite = new AtlasSprite(name);
        sprite.allocateFrame(width);
        sprite.setFrameSize(height);
        return sprite;
    }

    @Test
    public void stitcherPacksSpritesWithoutOverlapIntoAPowerOfTwoAtlas() {
        // The 64x64 limit leaves room: one 32x32 sprite (1024 pixels) plus five 16x16 sprites (5 x
        // 256 = 1280) need 2304 of the 4096 available.
        TextureStitcher stitcher = new TextureStitcher(64, 64, true, 0, 0);
        stitcher.addSprite(sprite("big", 32, 32));
        for (int i = 0; i < 5; ++i) {
            stitcher.addSprite(sprite("small" + i, 16, 16));
        }
        stitcher.stitch();
        List<?> sprites = stitcher.getStitchedSprites();
        assertEquals(6, sprites.size());
        // A bit count of exactly 1 means the atlas width, and on the next line its height, is a
        // power of two such as 32 or 64.
        assertEquals(Integer.bitCount(stitcher.getCurrentX()), 1);
        assertEquals(Integer.bitCount(stitcher.getCurrentY()), 1);
        for (Object a : sprites) {
            AtlasSprite one = (AtlasSprite) a;
            // Each sprite must end inside the atlas on both axes.
            assertTrue(one.getOriginX() + one.getIconWidth() <= stitcher.getCurrentX());
            assertTrue(one.getOriginY() + one.getIconHeight() <= stitcher.getCurrentY());
            for (Object b : sprites) {
                AtlasSprite other = (AtlasSprite) b;
                // Two rectangles are disjoint when one ends at or before the other begins on
                // either axis; touching edges count as apart because the comparisons use <=.
                boolean apart = one.getOriginX() + one.getIconWidth() <= other.getOriginX() || other.getOriginX() + other.getIconWidth() <= one.getOriginX()
                        || one.getOriginY() + one.getIconHeight() <= other.getOriginY() || other.getOriginY() + other.getIconHeight() <= one.getOriginY();
                // Each sprite is also compared with itself, so identity is the one case allowed to
                // overlap.
                assertTrue(one == other || apart);
            }
        }
    }

    @Test(expected = RenderException.class)
    public void stitcherRefusesSpritesThatDoNotFit() {
        // Five 16x16 sprites need 1280 pixels but a 32x32 limit holds only 1024, so stitch has to
        // throw RenderException.
        TextureStitcher stitcher = new TextureStitcher(32, 32, true, 0, 0);
        for (int i = 0; i < 5; ++i) {
            stitcher.addSprite(sprite("tile" + i, 16, 16));
        }
        stitcher.stitch();
    }

    @Test
    public void animationMetadataDefaultsAndRejectsAFrameTimeBelowOne() {
        AnimationMetadataSectionSerializer serializer = new AnimationMetadataSectionSerializer();
        // An empty JSON object yields the defaults: frame time 1, frame width -1, no frames and no
        // interpolation.
        AnimationMetadata metadata = serializer.deserialize(new JsonParser().parse("{}"), null, null);
        assertEquals(1, metadata.getDefaultFrameTime());
        assertEquals(-1, metadata.getFrameWidth());
        assertEquals(0, metadata.getFrameCount());
        assertFalse(metadata.isInterpolated());
        try {
            // This object supplies a zero value that the serializer must refuse with
            // IllegalArgumentException; reaching the next line means it was accepted, and the test
            // fails.
            serializer.deserialize(new JsonParser().parse("{\"\": 0}"), null, null);
            throw new AssertionError("a frame time of 0 was taken");
        } catch (IllegalArgumentException expected) {
            // Only the presence of a message is checked, not its text.
            assertTrue(expected.getMessage() != null);
        }
    }

    @Test
    public void theStartCreatesTheTextureManagerWithTheBlockAtlas() throws Exception {
        // The script holds a single quit command; the returned client is then inspected for the
        // managers it built.
        GameClient client = StartTest.run("quit\n");
        ContentProvider model = client.getModelManager().getModel(new ResourceVariantLocation("stone", "normal"));
        // The stone variant resolves to the same instance as the default model, whose one upward
        // quad is textured with the block atlas's missing image.
        assertSame(client.getModelManager().getDefaultModel(), model);
        assertEquals(1, model.getQuads(EnumFacing.UP).size());
        assertSame(client.getTextureMapBlocks().getMissingImage(), model.getQuads(EnumFacing.UP).get(0).getSprite());
        assertNotNull(client.getRenderManager());
    }

    @Test
    public void aCustomBlendStateBlendsWithItsFunctionAndTheDefaultOneDoesNotBlend() {
        // The three-argument form takes one source and destination pair; the expected arrays below
        // show it applied to both colour and alpha, giving four GL_ONE entries.
        BlendState add = new BlendState(GL11.GL_ONE, GL11.GL_ONE, GL14.GL_FUNC_ADD);
        BlendState alpha = new BlendState(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO, GL14.GL_FUNC_ADD);
        alpha.apply();
        // Applying the no-argument state after a blending one must switch blending off, so a fresh
        // state does not keep the previous function.
        new BlendState().apply();
        assertFalse(GlStateManager.isBlendEnabled());
        add.apply();
        assertTrue(GlStateManager.isBlendEnabled());
        assertArrayEquals(new int[] {GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE}, GlStateManager.getBlendFunc());
        // Switching back and forth checks that each apply replaces all four factors instead of
        // leaving values from the previous state.
        alpha.apply();
        assertArrayEquals(new int[] {GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO}, GlStateManager.getBlendFunc());
        add.apply();
        assertArrayEquals(new int[] {GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ONE}, GlStateManager.getBlendFunc());
    }

    @Test
    public void aQuadsAdjustedVertexDataHoldsItsUvsInTheSpritesOwnSpace() {
        AtlasSprite tile = sprite("tile", 16, 16);
        // The vertex UVs below are computed from this placement, so they are atlas coordinates
        // rather than the sprite's own 0 to 1 range.
        tile.initSprite(256, 256, 32, 48, false);
        int[] vertexData = new int[28];
        // Each vertex is seven ints, with U at offset 4 and V at offset 5 stored as raw float
        // bits; U is 0 for vertices 0 and 1 and 16 for 2 and 3, while V is 16 for vertices 1 and 2
        // and 0 for 0 and 3.
        for (int i = 0; i < 4; ++i) {
            vertexData[i * 7 + 4] = Float.floatToRawIntBits(tile.getInterpolatedU(i < 2 ? 0.0D : 16.0D));
            vertexData[i * 7 + 5] = Float.floatToRawIntBits(tile.getInterpolatedV(i == 1 || i == 2 ? 16.0D : 0.0D));
        }
        int[] adjusted = new QuadData(vertexData, -1, EnumFacing.UP, tile).getAdjustedVertexData();
        // The adjusted data maps those atlas values back into the sprite's own space: vertex 2,
        // built from U 16 and V 16, must read (1, 1), and vertex 0 must read (0, 0).
        for (int i = 0; i < 4; ++i) {
            assertEquals(i < 2 ? 0.0F : 1.0F, Float.intBitsToFloat(adjusted[i * 7 + 4]), 1.0E-5F);
            assertEquals(i == 1 || i == 2 ? 1.0F : 0.0F, Float.intBitsToFloat(adjusted[i * 7 + 5]), 1.0E-5F);
        }
    }

    @Test
    public void aBlockPatternIsFoundInAnyTurnAndOnlyWhenComplete() {
        // The pattern is two '#' cells stacked, as the (0, 1, 0) lookup below shows, and '#'
        // matches any state whose block is stone.
        PatternFinder tower = PatternBuilder.start().aisle("#", "#").where('#', CachedBlockInformation.hasState(new Predicate<SortedCollections>() {
            public boolean apply(SortedCollections state) {
                return state.getBlock() == Constants.STONE;
            }
        })).build();
        World world = new World();
        world.setBlockState(new IntVec3(3, 64, 5), Constants.STONE.getDefaultState());
        // With only the lower stone placed the pattern is incomplete, so find returns null.
        assertNull(tower.find(world, new IntVec3(3, 64, 5)));
        world.setBlockState(new IntVec3(3, 65, 5), Constants.STONE.getDefaultState());
        PatternFinder.PatternHelper found = tower.find(world, new IntVec3(3, 64, 5));
        // Once the upper block is set, the match is anchored at the queried position and the cell
        // at offset (0, 1, 0) is the block one above it.
        assertEquals(new IntVec3(3, 64, 5), found.getPos());
        assertEquals(new IntVec3(3, 65, 5), found.getBlockWorldState(0, 1, 0).getPos());
    }
}
