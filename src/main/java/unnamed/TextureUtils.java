/*
 * Gathers texture helpers for the block texture atlas and for loose images. update() caches a
 * fixed set of block sprites from the current atlas in public static fields. resourcesReloaded()
 * refreshes those fields and then reloads the dependent loaders; registerTextureListeners() hooks
 * it to the resource manager's reload events. The image helpers pad a BufferedImage to a square,
 * scale it to a power-of-two width, or read only its size, and the integer helpers find powers of
 * two by repeated doubling. getTexture() fetches a texture from the game session and, on a cache
 * miss where loading is allowed, creates and registers a SimpleTexture.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

public class TextureUtils
{
    /**
     * Texture names without a namespace or folder, one per block face or variant; full locations
     * elsewhere are built from a prefix plus such a name.
     */
    public static final String GRASS_TOP = "grass_top";
    public static final String STONE = "stone";
    public static final String DIRT = "dirt";
    public static final String COARSE_DIRT = "coarse_dirt";
    public static final String GRASS_SIDE = "grass_side";
    public static final String STONE_SLAB_SIDE = "stone_slab_side";
    public static final String STONE_SLAB_TOP = "stone_slab_top";
    public static final String BEDROCK = "bedrock";
    public static final String SAND = "sand";
    public static final String GRAVEL = "gravel";
    public static final String EMPTY_TEXTURE_1 = "";
    public static final String EMPTY_TEXTURE_2 = "";
    public static final String LOG_ACACIA = "log_acacia";
    public static final String LOG_SPRUCE = "log_spruce";
    public static final String LOG_BIRCH = "log_birch";
    public static final String LOG_JUNGLE = "log_jungle";
    public static final String LOG_OAK_TOP = "log_oak_top";
    public static final String EMPTY_TEXTURE_3 = "";
    public static final String LOG_ACACIA_TOP = "log_acacia_top";
    public static final String LOG_SPRUCE_TOP = "log_spruce_top";
    public static final String LOG_BIRCH_TOP = "log_birch_top";
    public static final String LOG_JUNGLE_TOP = "log_jungle_top";
    public static final String LEAVES_OAK = "leaves_oak";
    public static final String EMPTY_TEXTURE_4 = "";
    public static final String LEAVES_ACACIA = "leaves_acacia";
    public static final String LEAVES_BIRCH = "leaves_birch";
    public static final String LEAVES_SPRUCE = "leaves_spruce";
    public static final String LEAVES_JUNGLE = "leaves_jungle";
    public static final String EMPTY_TEXTURE_5 = "";
    public static final String EMPTY_TEXTURE_6 = "";
    public static final String EMPTY_TEXTURE_7 = "";
    public static final String OBSIDIAN = "obsidian";
    public static final String GRASS_SIDE_OVERLAY = "grass_side_overlay";
    public static final String SNOW = "snow";
    public static final String GRASS_SIDE_SNOWED = "grass_side_snowed";
    public static final String MYCELIUM_SIDE = "mycelium_side";
    public static final String MYCELIUM_TOP = "mycelium_top";
    public static final String DIAMOND_ORE = "diamond_ore";
    public static final String REDSTONE_ORE = "redstone_ore";
    public static final String LAPIS_ORE = "lapis_ore";
    public static final String CACTUS_SIDE = "cactus_side";
    public static final String CLAY = "clay";
    public static final String FARMLAND_WET = "farmland_wet";
    public static final String FARMLAND_DRY = "farmland_dry";
    public static final String NETHERRACK = "netherrack";
    public static final String SOUL_SAND = "soul_sand";
    public static final String GLOWSTONE = "glowstone";
    public static final String LEAVES_SPRUCE_SECOND = "leaves_spruce";
    public static final String LEAVES_SPRUCE_OPAQUE = "leaves_spruce_opaque";
    public static final String END_STONE = "end_stone";
    public static final String SANDSTONE_TOP = "sandstone_top";
    public static final String SANDSTONE_BOTTOM = "sandstone_bottom";
    public static final String REDSTONE_LAMP_OFF = "redstone_lamp_off";
    public static final String REDSTONE_LAMP_ON = "redstone_lamp_on";
    public static final String WATER_STILL = "water_still";
    public static final String WATER_FLOW = "water_flow";
    public static final String LAVA_STILL = "lava_still";
    public static final String LAVA_FLOW = "lava_flow";
    public static final String FIRE_LAYER_0 = "fire_layer_0";
    public static final String FIRE_LAYER_1 = "fire_layer_1";
    public static final String PORTAL = "portal";
    public static final String GLASS = "glass";
    public static final String GLASS_PANE_TOP = "glass_pane_top";
    /**
     * Sprites cached by update(); each stays null until update() runs with a block texture map
     * present, and keeps its old value when a later update() finds none.
     */
    public static AtlasSprite blockIcon1;
    public static AtlasSprite blockIcon2;
    public static AtlasSprite blockIcon3;
    public static AtlasSprite blockIcon4;
    public static AtlasSprite blockIcon5;
    public static AtlasSprite blockIcon6;
    public static AtlasSprite blockIcon7;
    public static AtlasSprite blockIcon8;
    public static AtlasSprite blockIcon9;
    public static AtlasSprite blockIcon10;
    public static AtlasSprite blockIcon11;
    public static AtlasSprite blockIcon12;
    public static AtlasSprite blockIcon13;
    public static AtlasSprite blockIcon14;
    public static AtlasSprite blockIcon15;
    public static AtlasSprite blockIcon16;
    public static final String BLOCKS_PATH_PREFIX = "minecraft:blocks/";
    /**
     * A direct int buffer of 256 entries, allocated once when the class initializes and shared by
     * every caller.
     */
    private static IntBuffer pixelBuffer = org.lwjgl.BufferUtils.createIntBuffer(256);

    /**
     * Does nothing when there is no block texture map, so the icon fields keep their previous
     * sprites; otherwise every listed field is overwritten with the atlas sprite for its location.
     */
    public static void update()
    {
        TextureMap texturemap = getTextureMap();

        if (texturemap != null)
        {
            // Shared prefix for every sprite location below; each location is this prefix with one
            // suffix appended.
            String s = decode(new char[] {  }, "", 148);
            blockIcon1 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 205)).toString()));
            blockIcon2 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 205)).toString()));
            blockIcon3 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 211)).toString()));
            blockIcon4 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 207)).toString()));
            blockIcon5 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 198)).toString()));
            blockIcon6 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 193)).toString()));
            blockIcon7 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 158)).toString()));
            blockIcon8 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 203)).toString()));
            blockIcon9 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 158)).toString()));
            blockIcon10 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 202)).toString()));
            blockIcon11 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 124)).toString()));
            blockIcon13 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 178)).toString()));
            blockIcon14 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 164)).toString()));
            blockIcon12 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 139)).toString()));
            blockIcon15 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 150)).toString()));
            blockIcon16 = texturemap.getSprite(new ResourceLocation(new StringBuilder(String.valueOf(s)).append(decode(new char[] {  }, "", 128)).toString()));
        }
    }

    /**
     * Only names starting with one of the two checked prefixes are reshaped, and only when the
     * width is exactly twice the height; every other image comes back as the same object.
     */
    public static BufferedImage fixTextureDimensions(String name, BufferedImage bi)
    {
        if (name.startsWith(decode(new char[] {  }, "", 129)) || name.startsWith(decode(new char[] {  }, "", 236)))
        {
            int i = bi.getWidth();
            int j = bi.getHeight();

            // Images twice as wide as high are copied into a square canvas
            if (i == j * 2)
            {
                // Because i equals j * 2 here, the canvas is i by i; type 2 is TYPE_INT_ARGB. For
                // a 64x32 source the result is 64x64, with the source in rows 0 to 31 and the rest
                // left transparent.
                BufferedImage bufferedimage = new BufferedImage(i, j * 2, 2);
                Graphics2D graphics2d = bufferedimage.createGraphics();
                graphics2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                graphics2d.drawImage(bi, 0, 0, i, j, null);
                return bufferedimage;
            }
        }

        return bi;
    }

    /**
     * Doubles from 1 until it reaches val, giving the smallest power of two not below val: 100
     * gives 128, 64 gives 64, and any val of 1 or less gives 1. Holds for val up to 2^30.
     */
    public static int ceilPowerOfTwo(int val)
    {
        int i;

        for (i = 1; i < val; i *= 2)
        {
            ;
        }

        return i;
    }

    /**
     * Counts the doublings that ceilPowerOfTwo would make, so it returns the exponent of that
     * power: 100 gives 7 (128 = 2^7), and any val of 1 or less gives 0.
     */
    public static int getPowerOfTwo(int val)
    {
        int i = 1;
        int j;

        for (j = 0; i < val; j++)
        {
            i *= 2;
        }

        return j;
    }

    /**
     * Multiplies 1 by 2 p times: p = 5 gives 32, and p of 0 or less gives 1. The int result fits
     * for p from 0 to 30.
     */
    public static int twoToPower(int p)
    {
        int i = 1;

        for (int j = 0; j < p; j++)
        {
            i *= 2;
        }

        return i;
    }

    /**
     * Has no body; a call only makes the JVM run this class's static initialization, which
     * allocates the pixel buffer.
     */
    public static void noopInit()
    {
    }

    public static TextureObject getTexture(String path)
    {
        return getTexture(new ResourceLocation(path));
    }

    /**
     * Three outcomes: a texture the session already holds is returned as is; null when
     * DisplayManager says the location must not be loaded; otherwise a new SimpleTexture is handed
     * to the session's loadTexture and that same object is returned.
     */
    public static TextureObject getTexture(ResourceLocation loc)
    {
        TextureObject itextureobject = DisplayManager.getGameSession().getTexture(loc);

        if (itextureobject != null)
        {
            return itextureobject;
        }
        else if (!DisplayManager.shouldLoad(loc))
        {
            return null;
        }
        else
        {
            SimpleTexture simpletexture = new SimpleTexture(loc);
            DisplayManager.getGameSession().loadTexture(loc, simpletexture);
            return simpletexture;
        }
    }

    /**
     * Skipped entirely when no block texture map exists. Sky layers and texture animations are
     * reset before anything is reloaded, the icon fields are refreshed next, then each loader
     * updates, overrides are loaded, and the session is ticked last.
     */
    public static void resourcesReloaded(ResourceManager2 rm)
    {
        if (getTextureMap() != null)
        {
            DisplayManager.log(decode(new char[] {  }, "", 159));
            SkyLayerManager.reset();
            TextureAnimationLoader.reset();
            update();
            AnimationMetaLoader.update();
            CustomColorsLoader.update();
            CustomItemsLoader.update();
            TextureAnimationLoader.update();
            BrightnessCalc.update();
            AK.update();
            SkyLayerManager.update();
            RandomMobsTextures.reload();
            DisplayManager.loadOverrides();
            DisplayManager.getGameSession().tick();
        }
    }

    /**
     * May return null before the client has a block atlas; update() and resourcesReloaded() check
     * for that.
     */
    public static TextureMap getTextureMap()
    {
        return GameClient.getInstance().getTextureMapBlocks();
    }

    /**
     * The reload listener is registered only when the resource manager is a
     * ReloadableResourceManager2; the tickable texture below is registered with the session in
     * either case.
     */
    public static void registerTextureListeners()
    {
        ResourceManager2 iresourcemanager = DisplayManager.getResourceManager();

        if (iresourcemanager instanceof ReloadableResourceManager2)
        {
            ReloadableResourceManager2 ireloadableresourcemanager = (ReloadableResourceManager2)iresourcemanager;
            ResourceReloadListener2 iresourcemanagerreloadlistener = new ResourceReloadListener2()
            {
                @Override
                public void onResourceManagerReload(ResourceManager2 resourceManager)
                {
                    TextureUtils.resourcesReloaded(resourceManager);
                }
            };
            ireloadableresourcemanager.registerReloadListener(iresourcemanagerreloadlistener);
        }

        // A stand-alone texture object whose tick() refreshes texture animations; it loads
        // nothing, keeps no blur or mipmap state and reports GL texture id 0.
        TickableTexture itickabletextureobject = new TickableTexture()
        {
            @Override
            public void tick()
            {
                TextureAnimationLoader.refreshTextureAnimations();
            }
            @Override
            public void loadTexture(ResourceManager2 manager) throws IOException {}
            @Override
            public int getGlTextureId() {
                return 0;
            }
            @Override
            public void setBlurMipmap(boolean blur, boolean mipmap) {}
            @Override
            public void restoreLastBlurMipmap() {}
        };
        // The tickable object is stored in the session under this location, like any other
        // texture.
        ResourceLocation resourcelocation = new ResourceLocation(decode(new char[] {  }, "", 233));
        DisplayManager.getGameSession().loadTexture(resourcelocation, itickabletextureobject);
    }

    /**
     * Rewrites a path by its leading prefix, and the first matching branch wins. The first prefix
     * is simply removed. The second drops two characters and appends the rest to basePath, adding
     * a separator only when basePath lacks one. The last two branches put s1 in front, after
     * dropping two characters or one. Any other path is returned unchanged.
     */
    public static String fixResourcePath(String path, String basePath)
    {
        String s = decode(new char[] {  }, "", 127);

        if (path.startsWith(s))
        {
            path = path.substring(s.length());
            return path;
        }
        else if (path.startsWith(decode(new char[] {  }, "", 150)))
        {
            path = path.substring(2);

            if (!basePath.endsWith(decode(new char[] {  }, "", 155)))
            {
                basePath = new StringBuilder(String.valueOf(basePath)).append(decode(new char[] {  }, "", 155)).toString();
            }

            path = new StringBuilder(String.valueOf(basePath)).append(path).toString();
            return path;
        }
        else
        {
            String s1 = decode(new char[] {  }, "", 192);

            if (path.startsWith(decode(new char[] {  }, "", 224)))
            {
                path = path.substring(2);
                path = new StringBuilder(String.valueOf(s1)).append(path).toString();
                return path;
            }
            else if (path.startsWith(decode(new char[] {  }, "", 155)))
            {
                path = new StringBuilder(String.valueOf(s1)).append(path.substring(1)).toString();
                return path;
            }
            else
            {
                return path;
            }
        }
    }

    /** The texture itself where a resource pack has it; null when none has. */
    public static ResourceLocation resolve(ResourceLocation loc)
    {
        return DisplayManager.resourceExists(loc) ? loc : null;
    }

    /** The texture's numbered variant: the number put before the path's extension (name.png -> name2.png); null for a path without one. */
    public static ResourceLocation variant(ResourceLocation loc, int index)
    {
        // The namespace is kept, so the variant stays in the same resource domain.
        String path = loc.getPath();
        // 46 is the character code of '.'; taking the last dot keeps earlier dots as part of the
        // name.
        int i = path.lastIndexOf(46);
        return i < 0 ? null : new ResourceLocation(loc.getNamespace(), path.substring(0, i) + index + path.substring(i));
    }

    /**
     * Everything before the last '/' (code 47), without the slash itself: "a/b/c.png" gives "a/b",
     * and a path without a slash gives "".
     */
    public static String getBasePath(String path)
    {
        int i = path.lastIndexOf(47);
        return i < 0 ? "" : path.substring(0, i);
    }

    /**
     * Sets anisotropic filtering on whichever 2D texture is bound, so the target must be bound
     * first. Nothing happens when the GL_EXT_texture_filter_anisotropic extension is missing.
     */
    public static void setAnisotropy()
    {
        if (GLContext.getCapabilities().GL_EXT_texture_filter_anisotropic)
        {
            // 34047 is GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT and 34046 below is
            // GL_TEXTURE_MAX_ANISOTROPY_EXT. The setting is clamped to the hardware maximum, so a
            // setting of 16 on hardware that allows 8 gives 8.
            float f = GL11.glGetFloat(34047);
            float f1 = DisplayManager.getIntSettingE();
            f1 = Math.min(f1, f);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, 34046, f1);
        }
    }

    public static void bindTexture(int textureId)
    {
        GlStateManager.bindTexture(textureId);
    }

    /**
     * True only when rounding x up to a power of two leaves it unchanged: 64 stays 64 (true),
     * while 48 becomes 64 (false).
     */
    public static boolean isPowerOfTwo(int x)
    {
        int i = MathHelper.roundUpToPowerOfTwo(x);
        return i == x;
    }

    /**
     * Scales the width up to a power of two that is at least anyInt and scales the height by the
     * same factor. Height is not rounded itself. A null image is returned as null, and an image
     * already at the target width is returned as the same object.
     */
    public static BufferedImage scaleToPowerOfTwo(BufferedImage bi, int anyInt)
    {
        if (bi == null)
        {
            return bi;
        }
        else
        {
            int i = bi.getWidth();
            int j = bi.getHeight();
            int k = Math.max(i, anyInt);
            k = MathHelper.roundUpToPowerOfTwo(k);

            if (k == i)
            {
                return bi;
            }
            else
            {
                // The new height keeps the aspect ratio, using integer division. A 24x48 image
                // with anyInt 16 gets k = 32 and l = 48 * 32 / 24 = 64. A 16x16 image with anyInt
                // 64 gets k = 64 and l = 64.
                int l = j * k / i;
                BufferedImage bufferedimage = new BufferedImage(k, l, 2);
                Graphics2D graphics2d = bufferedimage.createGraphics();
                Object object = RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;

                // Non-integer scale factors are smoothed
                if (k % i != 0)
                {
                    object = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
                }

                graphics2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, object);
                graphics2d.drawImage(bi, 0, 0, k, l, null);
                return bufferedimage;
            }
        }
    }

    /**
     * Reads only the header-level width and height of the first image, without decoding its
     * pixels. Readers for the suffix are tried in order, and one that throws IOException is
     * skipped for the next. Returns null when no reader exists or none succeeds.
     */
    public static Dimension getImageSize(InputStream in, String suffix)
    {
        Iterator iterator = ImageIO.getImageReadersBySuffix(suffix);

        while (iterator.hasNext())
        {
            ImageReader imagereader = (ImageReader)iterator.next();
            Dimension dimension;

            try
            {
                ImageInputStream imageinputstream = ImageIO.createImageInputStream(in);
                imagereader.setInput(imageinputstream);
                int i = imagereader.getWidth(imagereader.getMinIndex());
                int j = imagereader.getHeight(imagereader.getMinIndex());
                dimension = new Dimension(i, j);
            }
            catch (IOException e)
            {
                continue;
            }
            finally
            {
                // Runs on both the success and the failure path, so each reader is disposed before
                // the next one is tried or the size is returned.
                imagereader.dispose();
            }

            return dimension;
        }

        return null;
    }

    // Shifts each char by n minus the matching key char
    private static String decode(char[] p, String s, int n)
    {
        int i = 0;
        for(int j = 0; j < p.length; j++)
        {
            p[j] = (char)(p[j] + n - s.charAt(i++ % s.length()));
        }
        return new String(p);
    }
}
