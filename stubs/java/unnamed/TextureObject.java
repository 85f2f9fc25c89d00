// Stand-in for the game's texture object (engine class not in this program): a texture the texture manager loads and binds by its GL id.
package unnamed;

import java.io.IOException;

public interface TextureObject {
    void setBlurMipmap(boolean blur, boolean mipmap);

    void restoreLastBlurMipmap();

    void loadTexture(ResourceManager2 resourceManager) throws IOException;

    int getGlTextureId();
}
