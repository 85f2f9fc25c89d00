// Stand-in for the game's layered texture (engine class not in this program): the texture paths drawn one over another; loads and uploads nothing.
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class LayeredTexture implements TextureObject {
    public final List<String> layeredTextureNames;
    private int glTextureId = -1;

    public LayeredTexture(String... textureNames) {
        this.layeredTextureNames = Arrays.asList(textureNames);
    }

    @Override
    public void setBlurMipmap(boolean blur, boolean mipmap) {
    }

    @Override
    public void restoreLastBlurMipmap() {
    }

    @Override
    public void loadTexture(ResourceManager2 resourceManager) throws IOException {
    }

    @Override
    public int getGlTextureId() {
        // Stays -1 since nothing is uploaded; the game allocates an id on first use.
        return this.glTextureId;
    }
}
