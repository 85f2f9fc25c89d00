// Stand-in for the game's skull renderer (engine class not in this program): keeps the skull it was last asked to draw; draws nothing.
package unnamed;

import com.mojang.authlib.GameProfile;

public class SkullRenderer extends TileEntityRenderer<TileEntitySkull> {
    public static SkullRenderer instance;
    public int lastSkullType = -1;
    public EnumFacing lastFacing;
    public float lastRotation;
    public GameProfile lastProfile;

    @Override
    public void setRendererDispatcher(TileEntityRendererDispatcher rendererDispatcher) {
        super.setRendererDispatcher(rendererDispatcher);
        instance = this;
    }

    @Override
    public void render(TileEntitySkull skull, double x, double y, double z, float partialTicks, int destroyStage) {
        // Always UP, no profile here; the game's uses block facing and skull profile.
        this.renderSkull((float) x, (float) y, (float) z, EnumFacing.UP, skull.getSkullRotation() * 360 / 16.0F, skull.getSkullType(), null, destroyStage);
    }

    public void renderSkull(float x, float y, float z, EnumFacing facing, float rotation, int skullType, GameProfile profile, int destroyStage) {
        this.lastFacing = facing;
        this.lastRotation = rotation;
        this.lastSkullType = skullType;
        this.lastProfile = profile;
    }
}
