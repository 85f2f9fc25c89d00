// Stand-in for the game's client-side player (engine class not in this program): a player with a skin texture and its arm model name.
package unnamed;

import com.mojang.authlib.GameProfile;

public class AbstractClientPlayer extends EntityPlayer {
    private ResourceLocation locationSkin;
    private String modelName;

    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
    }

    /** The skin texture; null until one is set. */
    public ResourceLocation getLocationSkin() {
        // The game gives a default skin here instead of null.
        return this.locationSkin;
    }

    public void setLocationSkin(ResourceLocation locationSkin) {
        this.locationSkin = locationSkin;
    }

    /** The skin's model kind, the key of the render manager's player renderers; null until one is set. */
    public String getModelName() {
        return this.modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
