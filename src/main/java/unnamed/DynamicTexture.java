/*
 * Keeps texture pixels in an in-memory int array and copies them to a GL texture; callers edit the
 * array from getTextureData, then call updateTexture to upload it.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class DynamicTexture extends FilteredTexture {

    private final int[] textureData;
    private final int width;
    private final int height;

    public DynamicTexture(BufferedImage bufferedImage) {
        this(bufferedImage.getWidth(), bufferedImage.getHeight());
        // Rows are written with stride width, so pixel (x, y) sits at index y * width + x; for
        // example (2, 1) in a 4-wide image is index 6.
        bufferedImage.getRGB(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight(), this.textureData, 0, bufferedImage.getWidth());
        this.updateTexture();
    }

    public DynamicTexture(int textureWidth, int textureHeight) {
        this.width = textureWidth;
        this.height = textureHeight;
        this.textureData = new int[textureWidth * textureHeight];
        // getGlTextureId creates the id on first use, so GL storage exists before any upload.
        TextureUtil.allocateTexture(this.getGlTextureId(), textureWidth, textureHeight);
    }

    @Override
    public void loadTexture(ResourceManager2 resourceManager) throws IOException {
    }

    public void updateTexture() {
        TextureUtil.uploadTexture(this.getGlTextureId(), this.textureData, this.width, this.height);
    }

    public int[] getTextureData() {
        return this.textureData;
    }
}
