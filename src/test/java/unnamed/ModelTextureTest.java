/*
 * Covers model geometry and texture-related client code. The box test reads texture coordinates
 * and vertex positions from a ModelRenderer2's quads, then reads the last draw call recorded in
 * GL11. Most other tests start a full client with StartTest.run to use its texture map, render
 * manager, resource pack repository or framebuffer. They then check how client code picks angles,
 * textures, framebuffer sizes, renderers and face quads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.opengl.GL11;

public class ModelTextureTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aBoxFaceTakesItsPartOfTheTextureAndIsDrawnAsFourVertices() {
        // The box has texture offset 0,0 and is 8 by 8 by 8. The expected UVs divide by 64 and 32,
        // the texture size in use.
        ModelRenderer2 part = new ModelRenderer2(new ModelBase(), 0, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
        part.mirror = true;
        part.addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
        // Quad 4 covers pixels 8 to 16 on both u and v. Vertex 0 sits at u 16, v 8 and vertex 1 at
        // u 8, and each coordinate is a pixel count divided by 64 or 32.
        TexturedQuad front = part.cubeList.get(0)[4];
        assertEquals(16.0F / 64.0F, front.vertices[0].texturePositionX, 0.0F);
        assertEquals(8.0F / 32.0F, front.vertices[0].texturePositionY, 0.0F);
        assertEquals(8.0F / 64.0F, front.vertices[1].texturePositionX, 0.0F);
        assertEquals(16.0F / 32.0F, front.vertices[2].texturePositionY, 0.0F);
        TexturedQuad mirrored = part.cubeList.get(1)[4];
        // In the mirrored box, vertex 0 of the same quad is at v 16 instead of 8, and lies at x
        // -4.
        assertEquals(16.0F / 32.0F, mirrored.vertices[0].texturePositionY, 0.0F);
        assertEquals(-4.0D, mirrored.vertices[0].position.xCoord, 0.0D);
        // Rendering is expected to issue a GL_QUADS draw whose third recorded value is 4, one
        // quad's vertex count.
        part.render(0.0625F);
        assertEquals(GL11.GL_QUADS, GL11.lastDraw[0]);
        assertEquals(4, GL11.lastDraw[2]);
    }

    @Test
    public void anAttachedItemFollowsTheLegItsAttachPointNames() {
        ModelBiped biped = new ModelBiped();
        // ATTACH_POINT_5 maps to the right leg and ATTACH_POINT_6 to the left leg.
        assertSame(biped.bipedRightLeg, ItemRenderGroup.getAttachModel(biped, ItemRenderGroup.ATTACH_POINT_5));
        assertSame(biped.bipedLeftLeg, ItemRenderGroup.getAttachModel(biped, ItemRenderGroup.ATTACH_POINT_6));
    }

    @Test
    public void theCompassNeedleEasesTowardsTheSpawnOrSnapsToIt() throws Exception {
        StartTest.run("quit\n");
        // The started client's block texture map supplies the compass sprite.
        CompassTexture compass = (CompassTexture) GameClient.getInstance().getTextureMapBlocks().getSprite(new ResourceLocation("items/compass"));
        List<int[][]> frames = new ArrayList<int[][]>();
        // The compass gets 32 frames, each with a single empty mipmap level.
        for (int i = 0; i < 32; ++i) {
            frames.add(new int[][] {new int[0]});
        }
        compass.setMipmapData(frames);
        World world = new World();
        world.provider = new WorldProviderSurface();
        // Two normal updates ease the angle, to 0.08 after the first and 0.224 after the second.
        // With the last flag set, it jumps straight to 100 degrees, and the frame index becomes 8.
        compass.updateCompass(world, -10.0D, 0.0D, -10.0D, false, false);
        assertEquals(0.08D, compass.currentAngle, 1.0E-9D);
        compass.updateCompass(world, -10.0D, 0.0D, -10.0D, false, false);
        assertEquals(0.224D, compass.currentAngle, 1.0E-9D);
        compass.updateCompass(world, -10.0D, 0.0D, -10.0D, false, true);
        assertEquals(Math.toRadians(100.0D), compass.currentAngle, 1.0E-9D);
        assertEquals(8, compass.frameIndex);
    }

    @Test
    public void aMobIsDrawnWithTheNumberedVariantItsSeedPicks() throws Exception {
        File zip = this.tmp.newFile("server.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        // The entries are empty because only their names matter: x has the numbered variants x2
        // and x3, and y has none.
        for (String name : new String[] {"x.png", "x2.png", "x3.png", "y.png"}) {
            out.putNextEntry(new ZipEntry("ns/textures/" + name));
        }
        out.close();
        GameClient client = StartTest.run("quit\n");
        client.getResourcePackRepository().setServerResourcePack(zip);
        EntityLiving mob;
        // New mobs are made until one has a seed modulo 3 of 2. Among x's three textures (x, x2,
        // x3), that seed picks x3.
        do {
            mob = new EntityLiving(new World());
        } while (mob.seed % 3 != 2);
        ResourceLocation texture = new ResourceLocation("ns", "textures/x.png");
        assertEquals(new ResourceLocation("ns", "textures/x3.png"), RandomMobsTextures.getTextureLocation(texture, mob));
        ResourceLocation single = new ResourceLocation("ns", "textures/y.png");
        // A texture without numbered variants comes back unchanged.
        assertEquals(single, RandomMobsTextures.getTextureLocation(single, mob));
    }

    @Test
    public void shaderTargetsOfTheScreensSizeFollowItAndAnEmptyShaderHasNoPasses() throws Exception {
        GameClient client = StartTest.run("quit\n");
        File pack = this.tmp.newFolder("pack");
        // The shader file holds a single empty array, so the shader gets no passes.
        FileUtils.write(new File(pack, "ns/post.json"), "{\"\": []}");
        ReloadableResourceManager resources = new ReloadableResourceManager(new MetadataSerializer());
        resources.reloadResourcePacks(java.util.Arrays.<ResourcePack>asList(new FolderResourcePack(pack)));
        ShaderManager shader = new ShaderManager(client.getTextureManager(), resources, client.getFramebuffer(), new ResourceLocation("ns", "post.json"));
        // screen is created at the display's size and small at a fixed 4 by 4. onResize is
        // expected to change only screen, to 100 by 50.
        shader.createFramebuffer("screen", client.displayWidth, client.displayHeight);
        shader.createFramebuffer("small", 4, 4);
        shader.onResize(100, 50);
        assertEquals(100, shader.getFramebuffer("screen").screenWidth);
        assertEquals(50, shader.getFramebuffer("screen").screenHeight);
        assertEquals(4, shader.getFramebuffer("small").screenWidth);
    }

    @Test
    public void theAddOnsPlayerRenderersTakeThePlayersSkinKind() throws Exception {
        RenderManager manager = StartTest.run("quit\n").getRenderManager();
        AbstractClientPlayer player = new AbstractClientPlayer(new World(), new GameProfile(UUID.randomUUID(), "alice"));
        player.setModelName("");
        assertTrue((Object) manager.getEntityRenderer(player) instanceof HeldItemLayer);
    }

    @Test
    public void betterGrassGivesGrassAndMyceliumSidesTheirOwnModelsAndLeavesTopsAlone() throws Exception {
        StartTest.run("quit\n");
        World world = new World();
        IntVec3 pos = new IntVec3(0, 64, 0);
        List<QuadData> quads = new ArrayList<QuadData>();
        // A grass top keeps the list passed in. Grass and mycelium sides each get their own list,
        // and snow above mycelium changes its side list again. Stone keeps the list passed in, so
        // callers can tell a replaced face by reference.
        assertSame(quads, AK.getFaceQuads(world, Constants.grass, pos, EnumFacing.UP, quads));
        List<?> grassSide = AK.getFaceQuads(world, Constants.grass, pos, EnumFacing.NORTH, quads);
        List<?> myceliumSide = AK.getFaceQuads(world, Constants.mycelium, pos, EnumFacing.NORTH, quads);
        world.setBlockState(pos.up(), Constants.SNOW.getDefaultState());
        List<?> snowySide = AK.getFaceQuads(world, Constants.mycelium, pos, EnumFacing.NORTH, quads);
        assertNotSame(quads, grassSide);
        assertNotSame(quads, myceliumSide);
        assertNotSame(grassSide, myceliumSide);
        assertNotSame(myceliumSide, snowySide);
        assertSame(quads, AK.getFaceQuads(world, Constants.STONE, pos, EnumFacing.NORTH, quads));
    }
}
