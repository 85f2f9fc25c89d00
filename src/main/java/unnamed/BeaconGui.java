package unnamed;

import io.netty.buffer.Unpooled;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BeaconGui extends InventoryContainerGui
{
    private static final Logger logger = LogManager.getLogger();
    private static final ResourceLocation guiTexture = new ResourceLocation(decodeString(new char[] {}, "", 137));
    private IInventory tileBeacon;
    private ConfirmButton confirmButton;
    private boolean needsInit;

    public BeaconGui(PlayerInventory playerInventory, IInventory tileBeaconIn)
    {
        super(new BeaconContainer(playerInventory, tileBeaconIn));
        this.tileBeacon = tileBeaconIn;
        this.xSize = 230;
        this.ySize = 219;
    }

    /**
     * Adds the buttons
     */
    @Override
    public void initGui()
    {
        super.initGui();
        this.buttonList.add(this.confirmButton = new BeaconGui.ConfirmButton(-1, this.guiLeft + 164, this.guiTop + 107));
        this.buttonList.add(new BeaconGui.CancelButton(-2, this.guiLeft + 190, this.guiTop + 107));
        this.needsInit = true;
        this.confirmButton.enabled = false;
    }

    @Override
    public void updateScreen()
    {
        super.updateScreen();
        int i = this.tileBeacon.getField(0);
        int j = this.tileBeacon.getField(1);
        int k = this.tileBeacon.getField(2);

        if (this.needsInit && i >= 0)
        {
            this.needsInit = false;

            for (int i1 = 0; i1 <= 2; ++i1)
            {
                int j1 = BeaconEntity.validEffects[i1].length;
                int k1 = j1 * 22 + (j1 - 1) * 2;

                for (int l1 = 0; l1 < j1; ++l1)
                {
                    int i2 = BeaconEntity.validEffects[i1][l1].id;
                    BeaconGui.PowerButton beacongui$powerbutton = new BeaconGui.PowerButton(i1 << 8 | i2, this.guiLeft + 76 + l1 * 24 - k1 / 2, this.guiTop + 22 + i1 * 25, i2, i1);
                    this.buttonList.add(beacongui$powerbutton);

                    if (i1 >= i)
                    {
                        beacongui$powerbutton.enabled = false;
                    }
                    else if (i2 == j)
                    {
                        beacongui$powerbutton.setSelected(true);
                    }
                }
            }

            int i3 = 3;
            int l3 = BeaconEntity.validEffects[i3].length + 1;
            int i4 = l3 * 22 + (l3 - 1) * 2;

            for (int j4 = 0; j4 < l3 - 1; ++j4)
            {
                int k2 = BeaconEntity.validEffects[i3][j4].id;
                BeaconGui.PowerButton beacongui$powerbutton1 = new BeaconGui.PowerButton((i3 << 8) | k2, this.guiLeft + 167 + j4 * 24 - i4 / 2, this.guiTop + 47, k2, i3);
                this.buttonList.add(beacongui$powerbutton1);

                if (i3 >= i)
                {
                    beacongui$powerbutton1.enabled = false;
                }
                else if (k2 == k)
                {
                    beacongui$powerbutton1.setSelected(true);
                }
            }

            if (j > 0)
            {
                BeaconGui.PowerButton beacongui$powerbutton2 = new BeaconGui.PowerButton(i3 << 8 | j, this.guiLeft + 167 + (l3 - 1) * 24 - i4 / 2, this.guiTop + 47, j, i3);
                this.buttonList.add(beacongui$powerbutton2);

                if (i3 >= i)
                {
                    beacongui$powerbutton2.enabled = false;
                }
                else if (j == k)
                {
                    beacongui$powerbutton2.setSelected(true);
                }
            }
        }

        this.confirmButton.enabled = this.tileBeacon.getStackInSlot(0) != null && j > 0;
    }

    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void actionPerformed(GuiButton button) throws IOException
    {
        if (button.id == -2)
        {
            this.mc.displayGuiScreen((ChatOverlayScreen)null);
        }
        else if (button.id == -1)
        {
            String s = decodeString(new char[] {}, "", 143);
            PacketBuffer packetbuffer = new PacketBuffer(Unpooled.buffer());
            packetbuffer.writeInt(this.tileBeacon.getField(1));
            packetbuffer.writeInt(this.tileBeacon.getField(2));
            this.mc.getNetHandler().sendPacket(new PacketCustomPayload(s, packetbuffer));
            this.mc.displayGuiScreen((ChatOverlayScreen)null);
        }
        else if (button instanceof BeaconGui.PowerButton)
        {
            if (((BeaconGui.PowerButton)button).isSelected())
            {
                return;
            }

            int i = button.id;
            int j = i & 255;
            int k = i >> 8;

            if (k < 3)
            {
                this.tileBeacon.setField(1, j);
            }
            else
            {
                this.tileBeacon.setField(2, j);
            }

            this.buttonList.clear();
            this.initGui();
            this.updateScreen();
        }
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
    {
        LightingShader.disableLighting();
        this.drawString(this.fontRenderer, I18n.format(decodeString(new char[] {}, "", 170)), 62, 10, 14737632);
        this.drawString(this.fontRenderer, I18n.format(decodeString(new char[] {}, "", 144)), 169, 10, 14737632);

        for (GuiButton guibutton : this.buttonList)
        {
            if (guibutton.isMouseOver())
            {
                guibutton.drawTooltip(mouseX - this.guiLeft, mouseY - this.guiTop);
                break;
            }
        }

        LightingShader.applyViewTransform();
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().bindTexture(guiTexture);
        int i = (this.width - this.xSize) / 2;
        int j = (this.height - this.ySize) / 2;
        this.drawTexturedModalRect(i, j, 0, 0, this.xSize, this.ySize);
        this.itemRenderer.zLevel = 100.0F;
        this.itemRenderer.renderItemIntoGUI(new AdventureBlockData(Items.EMERALD), i + 42, j + 109);
        this.itemRenderer.renderItemIntoGUI(new AdventureBlockData(Items.DIAMOND), i + 42 + 22, j + 109);
        this.itemRenderer.renderItemIntoGUI(new AdventureBlockData(Items.goldIngot), i + 42 + 44, j + 109);
        this.itemRenderer.renderItemIntoGUI(new AdventureBlockData(Items.IRON_INGOT), i + 42 + 66, j + 109);
        this.itemRenderer.zLevel = 0.0F;
    }

    private static String decodeString(char[] paramArrayOfChar, String paramString, int paramInt)
    {
        for (int i = 0, j = 0; j < paramArrayOfChar.length; ++j)
        {
            char c = paramArrayOfChar[j];
            paramArrayOfChar[j] = (char) (c + paramInt - paramString.charAt(i++ % paramString.length()));
        }
        return new String(paramArrayOfChar);
    }

    static class BeaconButton extends GuiButton
        {
            private final ResourceLocation texture;
            private final int u;
            private final int v;
            private boolean selected;

            protected BeaconButton(int id, int x, int y, ResourceLocation texture, int u, int v)
            {
                super(id, x, y, 22, 22, "");
                this.texture = texture;
                this.u = u;
                this.v = v;
            }

            @Override
            public void drawButton(GameClient mc, int mouseX, int mouseY)
            {
                if (this.visible)
                {
                    mc.getTextureManager().bindTexture(BeaconGui.guiTexture);
                    GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
                    this.hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
                    int i = 219;
                    int j = 0;

                    if (!this.enabled)
                    {
                        j += this.width * 2;
                    }
                    else if (this.selected)
                    {
                        j += this.width * 1;
                    }
                    else if (this.hovered)
                    {
                        j += this.width * 3;
                    }

                    this.drawTexturedModalRect(this.xPosition, this.yPosition, j, i, this.width, this.height);

                    if (!BeaconGui.guiTexture.equals(this.texture))
                    {
                        mc.getTextureManager().bindTexture(this.texture);
                    }

                    this.drawTexturedModalRect(this.xPosition + 2, this.yPosition + 2, this.u, this.v, 18, 18);
                }
            }

            public boolean isSelected()
            {
                return this.selected;
            }

            public void setSelected(boolean selected)
            {
                this.selected = selected;
            }
        }

    class CancelButton extends BeaconGui.BeaconButton
        {
            public CancelButton(int id, int x, int y)
            {
                super(id, x, y, BeaconGui.guiTexture, 112, 220);
            }

            @Override
            public void drawTooltip(int mouseX, int mouseY)
            {
                BeaconGui.this.renderTooltip(I18n.format(decodeString(new char[] {}, "", 178)), mouseX, mouseY);
            }

            private String decodeString(char[] paramArrayOfChar, String paramString, int paramInt)
            {
                for (int i = 0, j = 0; j < paramArrayOfChar.length; ++j)
                {
                    char c = paramArrayOfChar[j];
                    paramArrayOfChar[j] = (char) (c + paramInt - paramString.charAt(i++ % paramString.length()));
                }
                return new String(paramArrayOfChar);
            }
        }

    class ConfirmButton extends BeaconGui.BeaconButton
        {
            public ConfirmButton(int id, int x, int y)
            {
                super(id, x, y, BeaconGui.guiTexture, 90, 220);
            }

            @Override
            public void drawTooltip(int mouseX, int mouseY)
            {
                BeaconGui.this.renderTooltip(I18n.format(decodeString(new char[] {}, "", 220)), mouseX, mouseY);
            }

            private String decodeString(char[] paramArrayOfChar, String paramString, int paramInt)
            {
                for (int i = 0, j = 0; j < paramArrayOfChar.length; ++j)
                {
                    char c = paramArrayOfChar[j];
                    paramArrayOfChar[j] = (char) (c + paramInt - paramString.charAt(i++ % paramString.length()));
                }
                return new String(paramArrayOfChar);
            }
        }

    class PowerButton extends BeaconGui.BeaconButton
        {
            private final int effectId;
            private final int tier;

            public PowerButton(int id, int x, int y, int effectId, int tier)
            {
                super(id, x, y, InventoryContainerGui.textKey, 0 + Potion.potionTypes[effectId].getStatusIconIndex() % 8 * 18, 198 + Potion.potionTypes[effectId].getStatusIconIndex() / 8 * 18);
                this.effectId = effectId;
                this.tier = tier;
            }

            @Override
            public void drawTooltip(int mouseX, int mouseY)
            {
                String s = I18n.format(Potion.potionTypes[this.effectId].getName());

                if (this.tier >= 3 && this.effectId != Potion.REGENERATION.id)
                {
                    s = new StringBuilder(String.valueOf(s)).append(decodeString(new char[] {}, "", 185)).toString();
                }

                BeaconGui.this.renderTooltip(s, mouseX, mouseY);
            }

            private String decodeString(char[] paramArrayOfChar, String paramString, int paramInt)
            {
                for (int i = 0, j = 0; j < paramArrayOfChar.length; ++j)
                {
                    char c = paramArrayOfChar[j];
                    paramArrayOfChar[j] = (char) (c + paramInt - paramString.charAt(i++ % paramString.length()));
                }
                return new String(paramArrayOfChar);
            }
        }
}
