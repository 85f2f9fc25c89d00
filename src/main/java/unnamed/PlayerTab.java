/*
 * Represents one player as a spectator menu entry: the constructor resolves and loads the skin, a
 * click queues a packet carrying the profile's id, and the icon is drawn from two 8x8 regions of
 * that skin.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class PlayerTab implements Tab
{
    private final GameProfile profile;
    private final ResourceLocation skin;

    public PlayerTab(GameProfile profileIn)
    {
        this.profile = profileIn;
        this.skin = SkinUtil.getSkinLocation(profileIn.getName());
        SkinUtil.loadSkin(this.skin, profileIn.getName());
    }

    @Override
    public void onClick(SpectatorMenu menu)
    {
        GameClient.getInstance().getNetHandler().addToSendQueue(new PacketUuid(this.profile.getId()));
    }

    @Override
    public ChatComponent getMenuItemName()
    {
        return new ChatComponentText2(this.profile.getName());
    }

    @Override
    public void renderIcon(float partialTicks, int alpha)
    {
        GameClient.getInstance().getTextureManager().bindTexture(this.skin);
        // Alpha arrives as 0-255 and is scaled to 0-1, e.g. 128 gives about 0.5.
        GlStateManager.color(1.0F, 1.0F, 1.0F, (float)alpha / 255.0F);
        GlShapeDrawer.drawTexturedRect(2, 2, 8.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
        // Second pass draws the region at 40,8 over the first at the same 12x12 spot.
        GlShapeDrawer.drawTexturedRect(2, 2, 40.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
    }

    @Override
    public boolean isVisible()
    {
        return true;
    }
}
