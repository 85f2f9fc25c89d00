// Stand-in for the game's simple texture (engine class not in this program): one image read from the resources and handed to the (drawing-free) texture helper.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class SimpleTexture extends FilteredTexture {
    protected final ResourceLocation textureLocation;

    public SimpleTexture(ResourceLocation textureResourceLocation) {
        this.textureLocation = textureResourceLocation;
    }

    @Override
    public void loadTexture(ResourceManager2 resourceManager) throws IOException {
        this.deleteGlTexture();
        BufferedImage image = TextureUtil.readBufferedImage(resourceManager.getResource(this.textureLocation).getInputStream());
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getRGB(0, 0, width, height, pixels, 0, width);
        // Texture metadata is not read here; the game's applies its blur and clamp.
        TextureUtil.allocateTexture(this.getGlTextureId(), width, height);
        TextureUtil.uploadTexture(this.getGlTextureId(), pixels, width, height);
    }
}
