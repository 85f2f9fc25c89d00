// Stand-in for the game's texture helpers (engine class not in this program): reads images; hands out texture ids and keeps the uploaded pixels by id, the bound id and the last uploaded region; draws nothing.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;

public class TextureUtil {
    /** A 16x16 image of black and magenta 8x8 squares. */
    public static final int[] MISSING_TEXTURE_DATA = new int[256];
    private static int nextTextureId = 1;
    private static int boundTexture;
    private static final Map<Integer, int[]> texturePixels = new HashMap<Integer, int[]>();
    private static final Map<Integer, int[]> textureSizes = new HashMap<Integer, int[]>();
    /** The atlas region written last: x, y, width, height. */
    public static final int[] lastUploadedRegion = new int[4];

    static {
        for (int i = 0; i < 256; ++i) {
            MISSING_TEXTURE_DATA[i] = ((i % 16 < 8) ^ (i / 16 < 8)) ? 0xFFF800F8 : 0xFF000000;
        }
    }

    public static final DynamicTexture missingTexture = new DynamicTexture(16, 16);

    static {
        System.arraycopy(MISSING_TEXTURE_DATA, 0, missingTexture.getTextureData(), 0, 256);
        missingTexture.updateTexture();
    }

    public static BufferedImage readBufferedImage(InputStream stream) throws IOException {
        try {
            return ImageIO.read(stream);
        } finally {
            IOUtils.closeQuietly(stream);
        }
    }

    public static int glGenTextures() {
        // Ids come from a counter starting at 1; the game asks OpenGL for them.
        return nextTextureId++;
    }

    public static void deleteTexture(int textureId) {
        texturePixels.remove(textureId);
        textureSizes.remove(textureId);
    }

    public static void bindTexture(int textureId) {
        boundTexture = textureId;
    }

    public static int getBoundTexture() {
        return boundTexture;
    }

    public static void allocateTexture(int textureId, int width, int height) {
        initTextureData(textureId, 0, width, height);
    }

    public static void initTextureData(int textureId, int mipmapLevels, int width, int height) {
        bindTexture(textureId);
        texturePixels.put(textureId, new int[width * height]);
        textureSizes.put(textureId, new int[] {width, height, mipmapLevels});
    }

    public static void uploadTexture(int textureId, int[] pixels, int width, int height) {
        bindTexture(textureId);
        texturePixels.put(textureId, pixels.clone());
        textureSizes.put(textureId, new int[] {width, height, 0});
    }

    /** Allocates the texture at the image's size and keeps its pixels. */
    public static int uploadTextureImage(int textureId, BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getRGB(0, 0, width, height, pixels, 0, width);
        uploadTexture(textureId, pixels, width, height);
        return textureId;
    }

    /** Writes level 0 of the frame into the bound texture at the given place. */
    public static void uploadTextureMipmap(int[][] mipmapData, int width, int height, int originX, int originY, boolean blur, boolean clamp) {
        lastUploadedRegion[0] = originX;
        lastUploadedRegion[1] = originY;
        lastUploadedRegion[2] = width;
        lastUploadedRegion[3] = height;
        int[] pixels = texturePixels.get(boundTexture);
        int[] size = textureSizes.get(boundTexture);
        if (pixels == null || mipmapData.length == 0 || mipmapData[0] == null) {
            return;
        }
        // Only level 0 is written, and pixels past the texture's edge are dropped; the game
        // uploads every mipmap level.
        for (int y = 0; y < height && originY + y < size[1]; ++y) {
            for (int x = 0; x < width && originX + x < size[0]; ++x) {
                pixels[(originY + y) * size[0] + originX + x] = mipmapData[0][y * width + x];
            }
        }
    }

    /** The pixels kept for a texture id, or an empty array. */
    public static int[] getTexturePixels(int textureId) {
        int[] pixels = texturePixels.get(textureId);
        return pixels != null ? pixels : new int[0];
    }

    /** Writes the texture's kept pixels to a PNG file under the given name. */
    public static void saveImage(String name, int textureId, int mipmapLevels, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        int[] pixels = getTexturePixels(textureId);
        if (pixels.length == width * height) {
            image.setRGB(0, 0, width, height, pixels, 0, width);
        }
        try {
            // The game writes one file per mipmap level as name_level.png; this writes only
            // name.png and ignores mipmapLevels.
            ImageIO.write(image, "png", new java.io.File(name + ".png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
