// Stand-in for the game's player skin lookup (engine class not in this program): one texture location per player name, and
// the skin downloaded into it from the address the setting skinUrl gives (%s the name; by default on this machine).
package unnamed;

public class SkinUtil {
    public static ResourceLocation getSkinLocation(String name) {
        return new ResourceLocation("skins/" + name);
    }

    /** Loads the texture at location once: the default skin, then the downloaded one. */
    public static void loadSkin(ResourceLocation location, String name) {
        TextureManager2 textures = GameClient.getInstance().getTextureManager();
        if (textures.getTexture(location) == null) {
            String url = String.format(System.getProperty("skinUrl", "http://localhost/skins/%s.png"), name);
            textures.loadTexture(location, new DownloadedTexture(null, url, DefaultPlayerSkin.getDefaultSkin(), new ImageBufferDownload()));
        }
    }
}
