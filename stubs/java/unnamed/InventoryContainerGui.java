// Stand-in for the game's container screen base (engine class not in this program): a screen showing a container's slots
// in a window of xSize by ySize centred on the screen; the subclasses' background and foreground hooks run on each draw; draws nothing.
package unnamed;

public class InventoryContainerGui extends ChatOverlayScreen {
    /** The inventory window's texture (its lower part holds the potion status icons). */
    public static final ResourceLocation textKey = new ResourceLocation("textures/gui/container/inventory.png");
    /**
     * The game's screen draws the slots and items between these hooks; this stub draws none.
     */
    public final Container inventorySlots;
    protected int xSize = 176;
    protected int ySize = 166;
    protected int guiLeft;
    protected int guiTop;
    /** Whether keys typed in the screen also move the player. */
    protected boolean allowUserInput;

    public InventoryContainerGui(Container inventorySlots) {
        this.inventorySlots = inventorySlots;
    }

    @Override
    public void initGui() {
        super.initGui();
        this.guiLeft = (this.width - this.xSize) / 2;
        this.guiTop = (this.height - this.ySize) / 2;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.drawGuiContainerForegroundLayer(mouseX, mouseY);
    }

    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
    }

    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
    }
}
