/*
 * Draws a horse's inventory screen whose container pairs the player and horse inventories. The
 * background pass paints the panel, adds two overlay patches when the horse's flags call for them,
 * and renders the horse. drawScreen records the mouse position each frame so that render can
 * follow the cursor.
 */
package unnamed;

public class HorseInventoryScreen extends InventoryContainerGui
{
    private static final ResourceLocation texture;
    private IInventory playerInv;
    private IInventory horseInv;
    private HorseEntity horse;
    private float lastMouseX;
    private float lastMouseY;

    public HorseInventoryScreen(IInventory playerInv, IInventory horseInv, HorseEntity horse)
    {
        super(new HorseInventoryContainer(playerInv, horseInv, horse, GameClient.getInstance().player));
        this.playerInv = playerInv;
        this.horseInv = horseInv;
        this.horse = horse;
        this.allowUserInput = false;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
    {
        this.fontRenderer.drawString(this.horseInv.getDisplayName().getFormattedText(), 8, 6, 4210752);
        // The player label sits 94 pixels above the panel's bottom edge; both labels use colour
        // 4210752.
        this.fontRenderer.drawString(this.playerInv.getDisplayName().getFormattedText(), 8, this.ySize - 96 + 2, 4210752);
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().bindTexture(texture);
        // Centers the panel, e.g. width 320 and xSize 176 give left 72.
        int left = (this.width - this.xSize) / 2;
        int top = (this.height - this.ySize) / 2;
        this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);

        if (this.horse.isChested())
        {
            // Overlays come from texture rows below ySize: the 90x54 patch first, then the 18x18
            // patch at ySize + 54.
            this.drawTexturedModalRect(left + 79, top + 17, 0, this.ySize, 90, 54);
        }

        if (this.horse.isStill())
        {
            this.drawTexturedModalRect(left + 7, top + 35, 0, this.ySize + 54, 18, 18);
        }

        // Draws the horse at scale 17 around (left+51, top+60), with look offsets taken from the
        // stored mouse fields.
        GuiInventory.drawEntity(left + 51, top + 60, 17, left + 51 - this.lastMouseX, top + 75 - 50 - this.lastMouseY, this.horse);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.lastMouseX = (float)mouseX;
        this.lastMouseY = (float)mouseY;
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    static
    {
        //解密字符串，返回目标字符串
        texture = new ResourceLocation(decrypt(new char[] {},"",233));
    }

    /**
     * Same shift decoder as the tab provider's: adds number and subtracts the cycling password
     * char.
     */
    private static String decrypt(char[] codes,String password,int number)
    {
        int paswordindex = 0;
        for (int i = 0; i < codes.length; i++)
        {
            codes[i] = (char) (codes[i]+number-password.charAt(paswordindex%password.length()));
            paswordindex ++;
        }
        return new String(codes);
    }
}
