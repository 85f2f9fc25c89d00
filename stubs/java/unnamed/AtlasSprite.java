// Stand-in for the game's texture atlas sprite (engine class not in this program): one named image in the block atlas: its frames (each a list of mipmap levels), its place in the atlas and its texture coordinates; uploads through the drawing-free texture helper.
package unnamed;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.util.List;

public class AtlasSprite {
    private final String iconName;
    protected List<int[][]> frames = Lists.newArrayList();
    protected int originX;
    protected int originY;
    protected int width;
    protected int height;
    protected boolean rotated;
    protected int frameIndex;
    protected int tickCounter;
    private AnimationMetadata animationMetadata;
    private int indexInMap = -1;
    private float minU;
    private float maxU;
    private float minV;
    private float maxV;
    public int atlasWidth;
    public int atlasHeight;
    public int mipLevel;
    /** The copy kept for the multi-sampled atlas, when there is one. */
    public AtlasSprite mipmapCopy;

    protected AtlasSprite(String spriteName) {
        this.iconName = spriteName;
    }

    /** The sprite of the compass, whose needle turns to the world's spawn. */
    public static final String COMPASS = new ResourceLocation("items/compass").toString();

    /** A new sprite for the location: the compass's turns its needle, any other is a plain one. */
    public static AtlasSprite createMissing(ResourceLocation location) {
        String name = location.toString();
        return name.equals(COMPASS) ? new CompassTexture(name) : new AtlasSprite(name);
    }

    public String getSpriteName() {
        return this.iconName;
    }

    public int getIconWidth() {
        return this.width;
    }

    public int getIconHeight() {
        return this.height;
    }

    /** Sets the width (the name the atlas calls it by). */
    public void allocateFrame(int width) {
        this.width = width;
    }

    /** Sets the height. */
    public void setFrameSize(int height) {
        this.height = height;
    }

    public int getOriginX() {
        return this.originX;
    }

    public int getOriginY() {
        return this.originY;
    }

    public int getIndexInMap() {
        return this.indexInMap;
    }

    public void setIndexInMap(int index) {
        this.indexInMap = index;
    }

    public void setMipmapData(List<int[][]> frameData) {
        this.frames = frameData;
    }

    public int getFrameCount() {
        return this.frames.size();
    }

    public int[][] getFrameTextureData(int index) {
        return this.frames.get(index);
    }

    public boolean isAnimated() {
        return this.frames.size() > 1;
    }

    /** Places the sprite in an atlas of the given size and works out its texture coordinates. */
    public void initSprite(int inAtlasWidth, int inAtlasHeight, int inOriginX, int inOriginY, boolean rotatedIn) {
        this.originX = inOriginX;
        this.originY = inOriginY;
        this.rotated = rotatedIn;
        this.atlasWidth = inAtlasWidth;
        this.atlasHeight = inAtlasHeight;
        // The game pulls each edge in by 0.01 of an atlas pixel; this stub maps the edges exactly.
        this.minU = (float) inOriginX / (float) inAtlasWidth;
        this.maxU = (float) (inOriginX + this.width) / (float) inAtlasWidth;
        this.minV = (float) inOriginY / (float) inAtlasHeight;
        this.maxV = (float) (inOriginY + this.height) / (float) inAtlasHeight;
    }

    /** Takes the place, size, frames and coordinates of the given sprite (one that could not be loaded shows the missing image). */
    public void initFromMissing(AtlasSprite other) {
        this.originX = other.originX;
        this.originY = other.originY;
        this.width = other.width;
        this.height = other.height;
        this.rotated = other.rotated;
        this.frames = other.frames;
        this.atlasWidth = other.atlasWidth;
        this.atlasHeight = other.atlasHeight;
        this.minU = other.minU;
        this.maxU = other.maxU;
        this.minV = other.minV;
        this.maxV = other.maxV;
    }

    /** U at the given sixteenth of the sprite's width. */
    public float getInterpolatedU(double u) {
        return this.minU + (this.maxU - this.minU) * (float) u / 16.0F;
    }

    /** V at the given sixteenth of the sprite's height. */
    public float getInterpolatedV(double v) {
        return this.minV + (this.maxV - this.minV) * (float) v / 16.0F;
    }

    /** A sprite loads through the atlas; none has its own loader here. */
    public boolean hasCustomLoader(ResourceManager2 manager, ResourceLocation location) {
        return false;
    }

    public boolean isTextureLoadable(ResourceManager2 manager, ResourceLocation location) {
        return true;
    }

    /** Cuts the image into frames: the animation's frame size when it gives one, else square frames as wide as the image, stacked downwards. */
    public void loadSpriteFrames(BufferedImage[] images, AnimationMetadata meta) {
        BufferedImage image = images[0];
        this.animationMetadata = meta;
        this.width = meta != null && meta.getFrameWidth() != -1 ? meta.getFrameWidth() : image.getWidth();
        this.height = meta != null && meta.getFrameHeight() != -1 ? meta.getFrameHeight() : image.getWidth();
        this.frames = Lists.newArrayList();
        // Without animation data the game throws for a non-square image; this stub cuts square
        // frames or, when the image is shorter than wide, keeps it whole.
        for (int top = 0; top + this.height <= image.getHeight(); top += this.height) {
            int[] pixels = new int[this.width * this.height];
            image.getRGB(0, top, this.width, this.height, pixels, 0, this.width);
            this.frames.add(new int[][] {pixels});
        }
        if (this.frames.isEmpty()) {
            this.height = image.getHeight();
            int[] pixels = new int[this.width * this.height];
            image.getRGB(0, 0, this.width, this.height, pixels, 0, this.width);
            this.frames.add(new int[][] {pixels});
        }
    }

    /** Builds the smaller mipmap levels of every frame: each pixel of a level averages a 2x2 block of the level above. */
    public void applyMipmap(int levels) {
        List<int[][]> mipmapped = Lists.newArrayList();
        for (int[][] frame : this.frames) {
            int[][] data = new int[levels + 1][];
            data[0] = frame[0];
            for (int level = 1; level <= levels; ++level) {
                int w = Math.max(1, this.width >> level);
                int h = Math.max(1, this.height >> level);
                int above = Math.max(1, this.width >> (level - 1));
                int[] pixels = new int[w * h];
                for (int y = 0; y < h; ++y) {
                    for (int x = 0; x < w; ++x) {
                        int a = 0;
                        int r = 0;
                        int g = 0;
                        int b = 0;
                        for (int i = 0; i < 4; ++i) {
                            int px = Math.min(above - 1, x * 2 + (i & 1));
                            int py = y * 2 + (i >> 1);
                            int at = Math.min(data[level - 1].length - 1, py * above + px);
                            int c = data[level - 1][at];
                            // The game blends mipmap pixels through a gamma curve; this stub
                            // averages each channel linearly.
                            a += c >>> 24;
                            r += c >> 16 & 255;
                            g += c >> 8 & 255;
                            b += c & 255;
                        }
                        pixels[y * w + x] = a / 4 << 24 | r / 4 << 16 | g / 4 << 8 | b / 4;
                    }
                }
                data[level] = pixels;
            }
            mipmapped.add(data);
        }
        this.frames = mipmapped;
    }

    /** Moves to the next frame when the current one's time is up (frame times from the animation, its default time for unlisted frames, one tick without one) and uploads it. */
    public void updateAnimation() {
        ++this.tickCounter;
        int time = this.animationMetadata == null ? 1 : (this.frameIndex < this.animationMetadata.getFrameCount() ? this.animationMetadata.getFrameTime(this.frameIndex) : this.animationMetadata.getDefaultFrameTime());
        if (this.tickCounter >= time && !this.frames.isEmpty()) {
            this.tickCounter = 0;
            this.frameIndex = (this.frameIndex + 1) % this.frames.size();
            this.uploadTexture();
        }
    }

    /** Uploads the current frame to its place in the bound atlas. */
    public void uploadTexture() {
        if (!this.frames.isEmpty()) {
            TextureUtil.uploadTextureMipmap(this.frames.get(this.frameIndex % this.frames.size()), this.width, this.height, this.originX, this.originY, false, false);
        }
    }

    /** Drops the multi-sampled copy. */
    public void deleteTexture() {
        this.mipmapCopy = null;
    }

    @Override
    public String toString() {
        return this.iconName + " " + this.width + "x" + this.height + " at " + this.originX + "," + this.originY;
    }
}
