/*
 * Collects sprites registered by name, loads each one's image (plus optional per-level mipmap
 * images and animation metadata) through a resource manager, packs them with a TextureStitcher
 * into one atlas and uploads each packed sprite's pixels into the atlas texture. Sprites are
 * registered through getSprite or setTextureEntry while loadSprites runs the icon creator's
 * onResourceManagerReload callback; loadSprites then rebuilds the missing-image placeholder,
 * deletes the previous texture and rebuilds the atlas. The mipmap count is shared state: it can be
 * replaced by detection and lowered to fit the smallest sprite before mipmaps are built.
 * getAtlasSprite falls back to the placeholder for names that were not stitched, and tick advances
 * animated sprites.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Registered as a tickable texture, so each tick call runs updateAnimations against the last built
 * atlas.
 */
public class TextureMap extends FilteredTexture implements TickableTexture
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Name shared with missingImage, which is constructed from the same decodeString call.
     */
    public static final ResourceLocation LOCATION_MISSING = new ResourceLocation(decodeString(new char[] {}, "", 198));
    /**
     * Bound after the multisampled upload pass in loadTextureAtlas.
     */
    public static final ResourceLocation LOCATION_BLOCKS = new ResourceLocation(decodeString(new char[] {}, "", 157));
    /**
     * Filled only during an atlas build, with stitched sprites that report isAnimated. It is
     * cleared at the start of each build and walked by updateAnimations.
     */
    private final List animatedSprites = Lists.newArrayList();
    /**
     * Keyed by name string and cleared at the start of loadSprites. getSprite stores under
     * ResourceLocation.toString(), while setTextureEntry stores under the raw name, so the two
     * only meet when the name is already in that form.
     */
    private final Map registeredSprites = Maps.newHashMap();
    /**
     * Holds the sprites placed by the last stitch, keyed by sprite name. getAtlasSprite reads only
     * this map, so sprites that were registered but failed to load are not found here.
     */
    private final Map uploadedSprites = Maps.newHashMap();
    private final String basePath;
    /**
     * May be null. In that case loadTexture does nothing and loadSprites must be called with an
     * explicit creator.
     */
    private final ResourceReloadListener iconCreator;
    /**
     * Zero until setMipmapLevels is called. loadSprites may replace it with a detected value, and
     * loadTextureAtlas may lower it.
     */
    private int mipmapLevels;
    /**
     * Placeholder that is rebuilt on every loadSprites, always stitched into the atlas, and
     * returned for unknown names.
     */
    private final AtlasSprite missingImage = new AtlasSprite(decodeString(new char[] {}, "", 198));
    private static final String EMPTY = "";


    public TextureMap(String basePathIn)
    {
        // With no creator, loadTexture is a no-op.
        this(basePathIn, (ResourceReloadListener)null);
    }

    public TextureMap(String basePathIn, ResourceReloadListener iconCreatorIn)
    {
        this.basePath = basePathIn;
        this.iconCreator = iconCreatorIn;
    }

    /**
     * Sizes the placeholder with getMinSpriteSize, so it tracks the mip count. For example, 2
     * levels gives 1<<2=4, which is raised to 16, and 5 levels gives 32. It must run after the
     * final mip count is known.
     */
    private void generateMissingImage()
    {
        int size = this.getMinSpriteSize();
        int[] missingData = this.getMissingImageData(size);
        this.missingImage.allocateFrame(size);
        this.missingImage.setFrameSize(size);
        // One slot per mip level, but only the base level is filled here. The other levels are
        // filled by applyMipmap during the atlas build.
        int[][] mipData = new int[this.mipmapLevels + 1][];
        mipData[0] = missingData;
        this.missingImage.setMipmapData(Lists.newArrayList(new int[][][] {mipData}));
        // Index 0 is reserved for the placeholder. Registered sprites get indices starting at 1,
        // because they are numbered by map size after insertion.
        this.missingImage.setIndexInMap(0);
    }

    @Override
    public void loadTexture(ResourceManager2 resourceManager) throws IOException
    {
        if (this.iconCreator != null)
        {
            this.loadSprites(resourceManager, this.iconCreator);
        }
    }

    /**
     * The order matters. The registry is cleared, the callback re-registers sprites, the mip count
     * is possibly re-detected, and only then is the placeholder sized from the final count before
     * the old texture is deleted and the atlas rebuilt.
     */
    public void loadSprites(ResourceManager2 resourceManager, ResourceReloadListener iconCreatorIn)
    {
        this.registeredSprites.clear();
        iconCreatorIn.onResourceManagerReload(this);

        // Detection runs only when at least 4 levels were requested. Its result is also at least
        // 4.
        if (this.mipmapLevels >= 4)
        {
            this.mipmapLevels = this.detectMaxMipmapLevel(this.registeredSprites, resourceManager);
            DisplayManager.log(decodeString(new char[] {}, "", 160) + this.mipmapLevels);
        }

        this.generateMissingImage();
        this.deleteGlTexture();
        this.loadTextureAtlas(resourceManager);
    }

    public void loadTextureAtlas(ResourceManager2 resourceManager)
    {
        DisplayManager.debug(decodeString(new char[] {}, "", 181) + DisplayManager.isMultiSampled());

        // In multisampled mode, each previously uploaded sprite's own texture is deleted before
        // uploadedSprites is cleared below, which would otherwise lose track of them.
        if (DisplayManager.isMultiSampled())
        {
            Iterator spriteIterator = this.uploadedSprites.values().iterator();

            while (spriteIterator.hasNext())
            {
                AtlasSprite sprite = (AtlasSprite)spriteIterator.next();
                sprite.deleteTexture();
            }
        }

        DisplayManager.resetSprites(this);
        int l1 = GameClient.getMaxTextureSize();
        // The stitcher is bounded by the client's maximum texture size in both dimensions.
        TextureStitcher textureStitcher = new TextureStitcher(l1, l1, true, 0, this.mipmapLevels);
        this.uploadedSprites.clear();
        this.animatedSprites.clear();
        // Starts at the largest int so the first loaded sprite sets it. If nothing loads,
        // Math.min(minSize, maxPossible) later reduces to maxPossible.
        int minSize = Integer.MAX_VALUE;
        ConstantTable.lookup(ConstantTable.midEntryE, this);
        // Used as the target size when base images are rescaled to a power of two. The value comes
        // from getMinSpriteSize.
        int maxSize = this.getMinSpriteSize();
        // Upper bound on mip levels as a size, lowered per sprite to the smallest power of two
        // dividing its width or height. For example, with 4 levels it starts at 16; a 24x16 sprite
        // gives lowestOneBit 8 and 16, so it drops to 8.
        int maxPossible = 1 << this.mipmapLevels;
        Iterator iterator = this.registeredSprites.entrySet().iterator();

        // Each pass loads one registered sprite; once all are loaded the atlas is stitched and uploaded.
        while (true)
        {
            if (!iterator.hasNext())
            {
                // Combines the smallest loaded sprite edge with maxPossible. The resulting level
                // count is clamped at 0 and can only lower mipmapLevels, never raise it.
                int minSpriteSize = Math.min(minSize, maxPossible);
                int levels = MathHelper.log2(minSpriteSize);

                if (levels < 0)
                {
                    levels = 0;
                }

                if (levels < this.mipmapLevels)
                {
                    logger.info(decodeString(new char[] {}, "", 165), new Object[] {this.basePath, Integer.valueOf(this.mipmapLevels), Integer.valueOf(levels), Integer.valueOf(minSpriteSize)});
                    this.mipmapLevels = levels;
                }

                // Runs over every registered sprite, including ones that failed to load and were
                // never added to the stitcher.
                Iterator spriteIterator = this.registeredSprites.values().iterator();

                while (spriteIterator.hasNext())
                {
                    final AtlasSprite registeredSprite = (AtlasSprite)spriteIterator.next();

                    try
                    {
                        registeredSprite.applyMipmap(this.mipmapLevels);
                    }
                    catch (Throwable throwable1)
                    {
                        CrashReport crashreport = CrashReport.makeCrashReport(throwable1, decodeString(new char[] {}, "", 232));
                        CrashReportCategory crashreportcategory = crashreport.makeCategory(decodeString(new char[] {}, "", 213));
                        crashreportcategory.addDetail(decodeString(new char[] {}, "", 214), new Callable()
                        {
                            private static final String EMPTY = "";

                            @Override
                            public String call() throws Exception
                            {
                                return registeredSprite.getSpriteName();
                            }
                        });
                        crashreportcategory.addDetail(decodeString(new char[] {}, "", 137), new Callable()
                        {
                            private static final String EMPTY = "";

                            @Override
                            public String call() throws Exception
                            {
                                return String.valueOf(registeredSprite.getIconWidth()) + _wrapWidth(new char[] {}, "", 136) + registeredSprite.getIconHeight();
                            }

                            // Same character-shifting routine as decodeString, applied to the
                            // array in place.
                            private String _wrapWidth(char[] cs, String s, int i) {
                                int i1 = 0;
                                for (int i2 = 0; i2 < cs.length; i2 ++) {
                                    cs[i2] = (char)(cs[i2] + i - s.charAt(i1 % s.length()));
                                    i1 ++;
                                }
                                return new String(cs);
                            }

                        });
                        crashreportcategory.addDetail(decodeString(new char[] {}, "", 170), new Callable()
                        {
                            private static final String EMPTY = "";

                            @Override
                            public String call() throws Exception
                            {
                                return String.valueOf(registeredSprite.getFrameCount()) + _wrapFrames(new char[] {}, "", 129);
                            }

                            // Same character-shifting routine as decodeString, applied to the
                            // array in place.
                            private String _wrapFrames(char[] cs, String s, int i) {
                                int i1 = 0;
                                for (int i2 = 0; i2 < cs.length; i2 ++) {
                                    cs[i2] = (char)(cs[i2] + i - s.charAt(i1 % s.length()));
                                    i1 ++;
                                }
                                return new String(cs);
                            }

                        });
                        crashreportcategory.addCrashSection(decodeString(new char[] {}, "", 225), Integer.valueOf(this.mipmapLevels));
                        throw new ReportedException(crashreport);
                    }
                }

                // The placeholder is mipmapped with the final count and always added last, so
                // every atlas contains it.
                this.missingImage.applyMipmap(this.mipmapLevels);
                textureStitcher.addSprite(this.missingImage);

                try
                {
                    textureStitcher.stitch();
                }
                catch (RenderException stitcherexception)
                {
                    throw stitcherexception;
                }

                logger.info(decodeString(new char[] {}, "", 127), new Object[] {Integer.valueOf(textureStitcher.getCurrentX()), Integer.valueOf(textureStitcher.getCurrentY()), this.basePath});
                // Allocates the atlas storage with the final mip count and stitched dimensions
                // before any sprite is uploaded into it.
                TextureUtil.initTextureData(this.getGlTextureId(), this.mipmapLevels, textureStitcher.getCurrentX(), textureStitcher.getCurrentY());
                // Working copy of the registry. Each stitched name is removed from it, so what
                // remains afterwards are sprites that were registered but not placed.
                HashMap hashmap = Maps.newHashMap(this.registeredSprites);
                Iterator i1 = textureStitcher.getStitchedSprites().iterator();

                while (i1.hasNext())
                {
                    AtlasSprite atlassprite = (AtlasSprite)i1.next();
                    String s = atlassprite.getSpriteName();
                    hashmap.remove(s);
                    this.uploadedSprites.put(s, atlassprite);

                    try
                    {
                        // Only frame 0 is uploaded at the sprite's origin in the atlas. The other
                        // frames of animated sprites are applied later by updateAnimation.
                        TextureUtil.uploadTextureMipmap(atlassprite.getFrameTextureData(0), atlassprite.getIconWidth(), atlassprite.getIconHeight(), atlassprite.getOriginX(), atlassprite.getOriginY(), false, false);
                    }
                    catch (Throwable throwable)
                    {
                        CrashReport crashreport1 = CrashReport.makeCrashReport(throwable, decodeString(new char[] {}, "", 198));
                        CrashReportCategory crashreportcategory1 = crashreport1.makeCategory(decodeString(new char[] {}, "", 147));
                        crashreportcategory1.addCrashSection(decodeString(new char[] {}, "", 122), this.basePath);
                        crashreportcategory1.addCrashSection(decodeString(new char[] {}, "", 125), atlassprite);
                        throw new ReportedException(crashreport1);
                    }

                    if (atlassprite.isAnimated())
                    {
                        this.animatedSprites.add(atlassprite);
                    }
                }

                // Every registered sprite that was not stitched, whether it failed to load or was
                // skipped, takes its data from the placeholder.
                Iterator iterator2 = hashmap.values().iterator();

                while (iterator2.hasNext())
                {
                    AtlasSprite atlassprite1 = (AtlasSprite)iterator2.next();
                    atlassprite1.initFromMissing(this.missingImage);
                }

                // Records the atlas size and mip count on each stitched sprite and on its
                // mipmapCopy. For sprites that have a copy, the sprite's own texture is uploaded
                // and the copy's frame 0 is written with the second flag true, unlike the main
                // upload path.
                if (DisplayManager.isMultiSampled())
                {
                    int l2 = textureStitcher.getCurrentX();
                    int i3 = textureStitcher.getCurrentY();
                    Iterator iterator3 = textureStitcher.getStitchedSprites().iterator();

                    while (iterator3.hasNext())
                    {
                        AtlasSprite spriteS = (AtlasSprite)iterator3.next();
                        spriteS.atlasWidth = l2;
                        spriteS.atlasHeight = i3;
                        spriteS.mipLevel = this.mipmapLevels;
                        AtlasSprite copy = spriteS.mipmapCopy;

                        if (copy != null)
                        {
                            copy.atlasWidth = l2;
                            copy.atlasHeight = i3;
                            copy.mipLevel = this.mipmapLevels;
                            spriteS.uploadTexture();
                            boolean flag = false;
                            boolean flag1 = true;
                            TextureUtil.uploadTextureMipmap(copy.getFrameTextureData(0), copy.getIconWidth(), copy.getIconHeight(), copy.getOriginX(), copy.getOriginY(), flag, flag1);
                        }
                    }

                    DisplayManager.getGameClient().getTextureManager().bindTexture(LOCATION_BLOCKS);
                }

                // Paired with the lookup at the start of the build. Both pass this map after or
                // before the atlas is populated.
                ConstantTable.lookup(ConstantTable.midEntryF, this);

                // When a system property matches a fixed value, the finished atlas is saved as
                // images, named from basePath after a replacement, with all mip levels and the
                // stitched size.
                if (DisplayManager.equals(System.getProperty(decodeString(new char[] {}, "", 163)), decodeString(new char[] {}, "", 202)))
                {
                    TextureUtil.saveImage(this.basePath.replaceAll(decodeString(new char[] {}, "", 162), decodeString(new char[] {}, "", 192)), this.getGlTextureId(), this.mipmapLevels, textureStitcher.getCurrentX(), textureStitcher.getCurrentY());
                }

                return;
            }

            Object entry = iterator.next();
            AtlasSprite sprite = (AtlasSprite)((Map.Entry)entry).getValue();
            // The sprite name is turned into a location, and its level-0 image path is built by
            // getMipmapLocation.
            ResourceLocation resourcelocation = new ResourceLocation(sprite.getSpriteName());
            ResourceLocation resourcelocation1 = this.getMipmapLocation(resourcelocation, 0);

            // Sprites with a custom loader skip file reading. In the else branch they are stitched
            // only when isTextureLoadable returns false.
            if (!sprite.hasCustomLoader(resourceManager, resourcelocation))
            {
                try
                {
                    Resource iresource = resourceManager.getResource(resourcelocation1);
                    // One slot per mip level. Slot 0 holds the base image, and the higher slots
                    // stay null unless metadata names them.
                    BufferedImage[] abufferedimage = new BufferedImage[1 + this.mipmapLevels];
                    abufferedimage[0] = TextureUtil.readBufferedImage(iresource.getInputStream());

                    // With mipmaps on, the base image is rescaled relative to maxSize. A width
                    // that was not a power of two is logged with its before and after widths.
                    if (this.mipmapLevels > 0 && abufferedimage != null)
                    {
                        int l = abufferedimage[0].getWidth();
                        abufferedimage[0] = TextureUtils.scaleToPowerOfTwo(abufferedimage[0], maxSize);
                        int i1 = abufferedimage[0].getWidth();

                        if (!TextureUtils.isPowerOfTwo(l))
                        {
                            DisplayManager.log(decodeString(new char[] {}, "", 189) + sprite.getSpriteName() + decodeString(new char[] {}, "", 168) + l + decodeString(new char[] {}, "", 166) + i1);
                        }
                    }

                    ShaderLoaderType texturemetadatasection = (ShaderLoaderType)iresource.getMetadata(decodeString(new char[] {}, "", 223));

                    // When the metadata lists frames, the base image must have power-of-two width
                    // and height. Otherwise the RuntimeException is caught below and the sprite is
                    // skipped.
                    if (texturemetadatasection != null)
                    {
                        List list = texturemetadatasection.getFrameList();

                        if (!list.isEmpty())
                        {
                            int k1 = abufferedimage[0].getWidth();
                            int j1 = abufferedimage[0].getHeight();

                            if (MathHelper.roundUpToPowerOfTwo(k1) != k1 || MathHelper.roundUpToPowerOfTwo(j1) != j1)
                            {
                                throw new RuntimeException(decodeString(new char[] {}, "", 186));
                            }
                        }

                        Iterator iterator1 = list.iterator();

                        while (iterator1.hasNext())
                        {
                            int j3 = ((Integer)iterator1.next()).intValue();

                            // Loads only listed levels strictly between 0 and the last slot that
                            // are still empty. For example, with 4 mip levels the array has 5
                            // slots and levels 1 to 3 are accepted. A read failure is logged and
                            // leaves that slot null.
                            if (j3 > 0 && j3 < abufferedimage.length - 1 && abufferedimage[j3] == null)
                            {
                                ResourceLocation resourcelocation2 = this.getMipmapLocation(resourcelocation, j3);

                                try
                                {
                                    abufferedimage[j3] = TextureUtil.readBufferedImage(resourceManager.getResource(resourcelocation2).getInputStream());
                                }
                                catch (IOException ioexception)
                                {
                                    logger.error(decodeString(new char[] {}, "", 239), new Object[] {Integer.valueOf(j3), resourcelocation2, ioexception});
                                }
                            }
                        }
                    }

                    AnimationMetadata animationmetadatasection = (AnimationMetadata)iresource.getMetadata(decodeString(new char[] {}, "", 225));
                    sprite.loadSpriteFrames(abufferedimage, animationmetadatasection);
                }
                catch (RuntimeException runtimeexception)
                {
                    logger.error(decodeString(new char[] {}, "", 190) + resourcelocation1, runtimeexception);
                    continue;
                }
                catch (IOException ioexception1)
                {
                    logger.error(decodeString(new char[] {}, "", 212) + resourcelocation1 + decodeString(new char[] {}, "", 168) + ioexception1.getClass().getName());
                    continue;
                }

                // Only successfully loaded sprites reach here, so only they shrink minSize and
                // maxPossible.
                minSize = Math.min(minSize, Math.min(sprite.getIconWidth(), sprite.getIconHeight()));
                int k2 = Math.min(Integer.lowestOneBit(sprite.getIconWidth()), Integer.lowestOneBit(sprite.getIconHeight()));

                if (k2 < maxPossible)
                {
                    logger.warn(decodeString(new char[] {}, "", 149), new Object[] {resourcelocation1, Integer.valueOf(sprite.getIconWidth()), Integer.valueOf(sprite.getIconHeight()), Integer.valueOf(MathHelper.log2(maxPossible)), Integer.valueOf(MathHelper.log2(k2))});
                    maxPossible = k2;
                }

                textureStitcher.addSprite(sprite);
            }
            else if (!sprite.isTextureLoadable(resourceManager, resourcelocation))
            {
                // Custom-loaded sprites contribute to minSize but not to maxPossible.
                minSize = Math.min(minSize, Math.min(sprite.getIconWidth(), sprite.getIconHeight()));
                textureStitcher.addSprite(sprite);
            }
        }
    }

    /**
     * Absolute paths get only a suffix, with the level inserted for levels above 0. Relative paths
     * are formatted together with basePath, and with the level for levels above 0.
     */
    private ResourceLocation getMipmapLocation(ResourceLocation location, int mipmapLevel)
    {
        return this.isAbsoluteLocation(location) ? (mipmapLevel == 0 ? new ResourceLocation(location.getNamespace(), location.getPath() + decodeString(new char[] {}, "", 235)) : new ResourceLocation(location.getNamespace(), location.getPath() + decodeString(new char[] {}, "", 168) + mipmapLevel + decodeString(new char[] {}, "", 235))) : (mipmapLevel == 0 ? new ResourceLocation(location.getNamespace(), String.format(decodeString(new char[] {}, "", 182), new Object[] {this.basePath, location.getPath(), decodeString(new char[] {}, "", 235)})) : new ResourceLocation(location.getNamespace(), String.format(decodeString(new char[] {}, "", 124), new Object[] {this.basePath, location.getPath(), Integer.valueOf(mipmapLevel), decodeString(new char[] {}, "", 235)})));
    }

    /**
     * Never returns null. Any name absent from the last stitch yields the placeholder.
     */
    public AtlasSprite getAtlasSprite(String iconName)
    {
        AtlasSprite sprite = (AtlasSprite)this.uploadedSprites.get(iconName);

        if (sprite == null)
        {
            sprite = this.missingImage;
        }

        return sprite;
    }

    /**
     * Binds the atlas first, then advances each animated sprite whose setting allows it.
     */
    public void updateAnimations()
    {
        TextureUtil.bindTexture(this.getGlTextureId());
        Iterator spriteIterator = this.animatedSprites.iterator();

        while (spriteIterator.hasNext())
        {
            AtlasSprite sprite = (AtlasSprite)spriteIterator.next();

            if (this.isTerrainAnimationActive(sprite))
            {
                sprite.updateAnimation();
            }
        }

        // The multisampled pass uploads each active sprite's own texture and advances its copy.
        // The atlas is rebound afterwards so it is the bound texture when the method returns.
        if (DisplayManager.isMultiSampled())
        {
            spriteIterator = this.animatedSprites.iterator();

            while (spriteIterator.hasNext())
            {
                AtlasSprite sprite = (AtlasSprite)spriteIterator.next();

                if (this.isTerrainAnimationActive(sprite))
                {
                    AtlasSprite copy = sprite.mipmapCopy;

                    if (copy != null)
                    {
                        sprite.uploadTexture();
                        copy.updateAnimation();
                    }
                }
            }

            TextureUtil.bindTexture(this.getGlTextureId());
        }
    }

    /**
     * A null location throws. A name that is not yet known is served by ConstantTable.createSprite
     * when firstGroupLeafE exists; that sprite is returned without being stored here.
     */
    public AtlasSprite getSprite(ResourceLocation location)
    {
        if (location == null)
        {
            throw new IllegalArgumentException(decodeString(new char[] {}, "", 218));
        }
        else
        {
            AtlasSprite sprite = (AtlasSprite)this.registeredSprites.get(location.toString());

            if (sprite == null && ConstantTable.firstGroupLeafE.exists()) {
                sprite = (AtlasSprite)ConstantTable.createSprite(ConstantTable.firstGroupLeafE, location);
            }

            // Otherwise a missing-sprite placeholder for the location is created and registered.
            // Its index becomes the map size after insertion, so the nth entry gets n.
            if (sprite == null)
            {
                sprite = AtlasSprite.createMissing(location);
                this.registeredSprites.put(location.toString(), sprite);

                if (sprite instanceof AtlasSprite && sprite.getIndexInMap() < 0)
                {
                    sprite.setIndexInMap(this.registeredSprites.size());
                }
            }

            return sprite;
        }
    }

    @Override
    public void tick()
    {
        this.updateAnimations();
    }

    /**
     * Takes effect on the next loadSprites, which sizes the placeholder and the stitcher from this
     * value.
     */
    public void setMipmapLevels(int mipmapLevelsIn)
    {
        this.mipmapLevels = mipmapLevelsIn;
    }

    public AtlasSprite getMissingImage()
    {
        return this.missingImage;
    }

    /**
     * Normalises the name through ResourceLocation before looking it up. Unlike getAtlasSprite, it
     * returns null for unknown names.
     */
    public AtlasSprite getTextureExtry(String name)
    {
        ResourceLocation resourcelocation = new ResourceLocation(name);
        return (AtlasSprite)this.registeredSprites.get(resourcelocation.toString());
    }

    /**
     * Keeps the first sprite stored for a name and returns false on a duplicate. The sprite's
     * index is assigned only if it has none yet.
     */
    public boolean setTextureEntry(String name, AtlasSprite sprite)
    {
        if (!this.registeredSprites.containsKey(name))
        {
            this.registeredSprites.put(name, sprite);

            if (sprite.getIndexInMap() < 0)
            {
                sprite.setIndexInMap(this.registeredSprites.size());
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    private boolean isAbsoluteLocation(ResourceLocation location)
    {
        String s = location.getPath();
        return this.isAbsoluteLocationPath(s);
    }

    /**
     * A path counts as absolute when, lowercased, it starts with either of two fixed prefixes.
     */
    private boolean isAbsoluteLocationPath(String path)
    {
        String s = path.toLowerCase();
        return !s.startsWith(decodeString(new char[] {}, "", 171)) && !s.startsWith(decodeString(new char[] {}, "", 128)) ? false : true;
    }

    /**
     * Same lookup as getTextureExtry. It returns null when the name is not registered.
     */
    public AtlasSprite getSpriteSafe(String name)
    {
        ResourceLocation resourcelocation = new ResourceLocation(name);
        return (AtlasSprite)this.registeredSprites.get(resourcelocation.toString());
    }

    // Certain block sprites animate only when their matching setting is enabled.
    private boolean isTerrainAnimationActive(AtlasSprite sprite)
    {
        // Identity checks against specific block sprites. Any sprite not listed is governed by
        // isFlagY.
        return sprite == TextureUtils.blockIcon8 ? DisplayManager.isNotModeTwo() : (sprite == TextureUtils.blockIcon9 ? DisplayManager.isNotModeTwo() : (sprite == TextureUtils.blockIcon10 ? DisplayManager.isNotModeTwoB() : (sprite == TextureUtils.blockIcon11 ? DisplayManager.isNotModeTwoB() : (sprite == TextureUtils.blockIcon13 ? DisplayManager.isFlagP() : (sprite == TextureUtils.blockIcon14 ? DisplayManager.isFlagP() : (sprite == TextureUtils.blockIcon12 ? DisplayManager.isFlagQ() : DisplayManager.isFlagY()))))));
    }

    public int getCountRegisteredSprites()
    {
        return this.registeredSprites.size();
    }

    /**
     * Turns the 20th-percentile sprite width into a level count. For example, a detected 24 rounds
     * up to 32 and is logged. Anything at or below 16 becomes 16, and the result is never below 4.
     */
    private int detectMaxMipmapLevel(Map map, ResourceManager2 context)
    {
        int i = this.detectMinimumSpriteSize(map, context, 20);

        if (i < 16)
        {
            i = 16;
        }

        i = MathHelper.roundUpToPowerOfTwo(i);

        if (i > 16)
        {
            DisplayManager.log(decodeString(new char[] {}, "", 239) + i);
        }

        int j = MathHelper.log2(i);

        if (j < 4)
        {
            j = 4;
        }

        return j;
    }

    private int detectMinimumSpriteSize(Map sprites, ResourceManager2 resourceManager, int percentage)
    {
        // Histogram mapping each width, rounded up to a power of two, to its sprite count. Only
        // widths are counted, and custom-loaded sprites are left out.
        Map map2 = new HashMap();
        Iterator entries = sprites.entrySet().iterator();

        while (entries.hasNext())
        {
            Map.Entry entry1 = (Map.Entry)entries.next();
            AtlasSprite sprite = (AtlasSprite)entry1.getValue();
            ResourceLocation spriteLocation = new ResourceLocation(sprite.getSpriteName());
            ResourceLocation resourcelocation = this.getMipmapLocation(spriteLocation, 0);

            if (!sprite.hasCustomLoader(resourceManager, spriteLocation))
            {
                try
                {
                    Resource iresource = resourceManager.getResource(resourcelocation);

                    if (iresource != null)
                    {
                        InputStream inputstream = iresource.getInputStream();

                        if (inputstream != null)
                        {
                            Dimension dimension = TextureUtils.getImageSize(inputstream, decodeString(new char[] {}, "", 190));

                            if (dimension != null)
                            {
                                int width = dimension.width;
                                int l = MathHelper.roundUpToPowerOfTwo(width);

                                if (!map2.containsKey(Integer.valueOf(l)))
                                {
                                    map2.put(Integer.valueOf(l), Integer.valueOf(1));
                                }
                                else
                                {
                                    int i1 = ((Integer)map2.get(Integer.valueOf(l))).intValue();
                                    map2.put(Integer.valueOf(l), Integer.valueOf(i1 + 1));
                                }
                            }
                        }
                    }
                }
                catch (Exception exception)
                {
                    // Any failure for one sprite simply leaves it out of the histogram.
                    ;
                }
            }
        }

        int total = 0;
        Set sizes = map2.keySet();
        TreeSet sortedSizes = new TreeSet(sizes);
        Iterator sizeIterator = sortedSizes.iterator();

        while (sizeIterator.hasNext())
        {
            int size = ((Integer)sizeIterator.next()).intValue();
            int count = ((Integer)map2.get(Integer.valueOf(size))).intValue();
            total += count;
        }

        // Never returns less than 16, and with no sprites the result is 16. For example, 10
        // sprites split as 16:1, 32:2 and 64:7 give a threshold of 2; the count reaches 1 at 16
        // and then 3 at 32, which exceeds 2, so 32 is returned.
        int result = 16;
        int counted = 0;
        // Integer division rounds the threshold down, so 9 sprites at 20 percent give 1.
        int threshold = total * percentage / 100;
        Iterator sortedIterator = sortedSizes.iterator();

        // Returns the smallest size that, together with all smaller sizes, covers more than the given percentage of sprites.
        while (sortedIterator.hasNext())
        {
            int size = ((Integer)sortedIterator.next()).intValue();
            int count = ((Integer)map2.get(Integer.valueOf(size))).intValue();
            counted += count;

            if (size > result)
            {
                result = size;
            }

            if (counted > threshold)
            {
                return result;
            }
        }

        return result;
    }

    /**
     * One base-level edge per mip level, floored at 16. For example, 3 levels gives 8, which is
     * raised to 16.
     */
    private int getMinSpriteSize()
    {
        int i = 1 << this.mipmapLevels;

        if (i < 16)
        {
            i = 16;
        }

        return i;
    }

    /**
     * Draws the 16x16 ARGB missing pattern, rescales it to the requested size and reads it back as
     * size*size pixels in row order.
     */
    private int[] getMissingImageData(int size)
    {
        BufferedImage bufferedimage = new BufferedImage(16, 16, 2);
        bufferedimage.setRGB(0, 0, 16, 16, TextureUtil.MISSING_TEXTURE_DATA, 0, 16);
        BufferedImage bufferedimage1 = TextureUtils.scaleToPowerOfTwo(bufferedimage, size);
        int[] aint = new int[size * size];
        bufferedimage1.getRGB(0, 0, size, size, aint, 0, size);
        return aint;
    }

    /**
     * Shifts each char of cs by i minus the char of s at the same position, cycling through s. It
     * writes into cs in place and returns a new String built from it.
     */
    private static String decodeString(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2 ++) {
            cs[i2] = (char)(cs[i2] + i - s.charAt(i1 % s.length()));
            i1 ++;
        }
        return new String(cs);
    }

}
