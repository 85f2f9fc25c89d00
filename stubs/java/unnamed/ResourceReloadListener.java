// Stand-in for the game's sprite registrar (engine class not in this program): registers its sprites in the texture atlas before the atlas is stitched.
package unnamed;

public interface ResourceReloadListener {
    void onResourceManagerReload(TextureMap textureMap);
}
