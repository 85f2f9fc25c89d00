// Stand-in for the game's default player skin (engine class not in this program): the texture shown until a skin is downloaded.
package unnamed;

public class DefaultPlayerSkin {
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/default_skin.png");

    public static ResourceLocation getDefaultSkin() {
        return DEFAULT_SKIN;
    }
}
