// Stand-in for the game's texture manager (engine class not in this program): keeps the bound texture; loads nothing.
package unnamed;

public class TextureManager {
    private ResourceLocation boundTexture;

    public void bindTexture(ResourceLocation location) {
        this.boundTexture = location;
    }

    public ResourceLocation getBoundTexture() {
        return this.boundTexture;
    }
}
