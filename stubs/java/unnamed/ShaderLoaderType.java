// Stand-in for the game's texture metadata section (engine class not in this program): blur and clamp switches and the mipmap levels a texture brings its own images for.
package unnamed;

import java.util.Collections;
import java.util.List;

public class ShaderLoaderType implements MetadataSection {
    private final boolean textureBlur;
    private final boolean textureClamp;
    private final List<Integer> listMipmaps;

    public ShaderLoaderType(boolean textureBlur, boolean textureClamp, List<Integer> mipmaps) {
        this.textureBlur = textureBlur;
        this.textureClamp = textureClamp;
        this.listMipmaps = mipmaps;
    }

    public boolean getTextureBlur() {
        return this.textureBlur;
    }

    public boolean getTextureClamp() {
        return this.textureClamp;
    }

    public List<Integer> getFrameList() {
        return Collections.unmodifiableList(this.listMipmaps);
    }
}
