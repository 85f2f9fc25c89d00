package unnamed;

public class SpectatorOverlay extends GlShapeDrawer implements TabClickListener
{
    private static final ResourceLocation backgroundTexture = new ResourceLocation(decode(new char[]{}, "", 167));
    public static final ResourceLocation iconsTexture = new ResourceLocation(decode(new char[]{}, "", 128));
    private final GameClient gameClient;
    private long lastUpdateTime;
    private SpectatorMenu spectatorMenu;

    public SpectatorOverlay(GameClient mcIn)
    {
        this.gameClient = mcIn;
    }

    public void onHotbarSelected(int p_175260_1_)
    {
        this.lastUpdateTime = GameClient.getSystemTime();

        if (this.spectatorMenu != null)
        {
            this.spectatorMenu.selectItem(p_175260_1_);
        }
        else
        {
            this.spectatorMenu = new SpectatorMenu(this);
        }
    }

    private float getFadeProgress()
    {
        long i = this.lastUpdateTime - GameClient.getSystemTime() + 5000L;
        return MathHelper.clamp((float)i / 2000.0F, 0.0F, 1.0F);
    }

    public void renderMenu(ScaledResolution p_175264_1_, float p_175264_2_)
    {
        if (this.spectatorMenu != null)
        {
            float f = this.getFadeProgress();

            if (f <= 0.0F)
            {
                this.spectatorMenu.exit();
            }
            else
            {
                int i = p_175264_1_.getScaledWidth() / 2;
                float f1 = this.zLevel;
                this.zLevel = -90.0F;
                float f2 = (float)p_175264_1_.getScaledHeight() - 22.0F * f;
                PatternSlice spectatordetails = this.spectatorMenu.createState();
                this.renderHotbar(p_175264_1_, f, i, f2, spectatordetails);
                this.zLevel = f1;
            }
        }
    }

    protected void renderHotbar(ScaledResolution p_175258_1_, float p_175258_2_, int p_175258_3_, float p_175258_4_, PatternSlice p_175258_5_)
    {
        GlStateManager.enableRescaleNormal();
        GlStateManager.enableBlend();
        GlStateManager.tryBlendFuncSeparate(770, 771, 1, 0);
        GlStateManager.color(1.0F, 1.0F, 1.0F, p_175258_2_);
        this.gameClient.getTextureManager().bindTexture(backgroundTexture);
        this.drawTexturedModalRect((float)(p_175258_3_ - 91), p_175258_4_, 0, 0, 182, 22);

        if (p_175258_5_.getDepth() >= 0)
        {
            this.drawTexturedModalRect((float)(p_175258_3_ - 91 - 1 + p_175258_5_.getDepth() * 20), p_175258_4_ - 1.0F, 0, 22, 24, 22);
        }

        LightingShader.applyViewTransform();

        for (int i = 0; i < 9; ++i)
        {
            this.renderSlot(i, p_175258_1_.getScaledWidth() / 2 - 90 + i * 20 + 2, p_175258_4_ + 3.0F, p_175258_2_, p_175258_5_.getEntry(i));
        }

        LightingShader.disableLighting();
        GlStateManager.disableRescaleNormal();
        GlStateManager.disableBlend();
    }

    private void renderSlot(int p_175266_1_, int p_175266_2_, float p_175266_3_, float p_175266_4_, Tab p_175266_5_)
    {
        this.gameClient.getTextureManager().bindTexture(iconsTexture);

        if (p_175266_5_ != SpectatorMenu.emptyItem)
        {
            int i = (int)(p_175266_4_ * 255.0F);
            GlStateManager.pushMatrix();
            GlStateManager.translate((float)p_175266_2_, p_175266_3_, 0.0F);
            float f = p_175266_5_.isVisible() ? 1.0F : 0.25F;
            GlStateManager.color(f, f, f, p_175266_4_);
            p_175266_5_.renderIcon(f, i);
            GlStateManager.popMatrix();
            String s = String.valueOf(GameSettings2.getKeyDisplayString(this.gameClient.gameSettings.keyBindings[p_175266_1_].getKeyCode()));

            if (i > 3 && p_175266_5_.isVisible())
            {
                GameClient.fontRenderer.drawString(s, (float)(p_175266_2_ + 19 - 2 - GameClient.fontRenderer.getStringWidth(s)), p_175266_3_ + 6.0F + 3.0F, 16777215 + (i << 24));
            }
        }
    }

    public void renderTooltip(ScaledResolution p_175263_1_)
    {
        int i = (int)(this.getFadeProgress() * 255.0F);

        if (i > 3 && this.spectatorMenu != null)
        {
            Tab selectedItem = this.spectatorMenu.getSelectedItem();
            String s = selectedItem != SpectatorMenu.emptyItem ? selectedItem.getTitle2().getFormattedText() : this.spectatorMenu.getCurrentPage().getTitle().getFormattedText();

            if (s != null)
            {
                int j = (p_175263_1_.getScaledWidth() - GameClient.fontRenderer.getStringWidth(s)) / 2;
                int k = p_175263_1_.getScaledHeight() - 35;
                GlStateManager.pushMatrix();
                GlStateManager.enableBlend();
                GlStateManager.tryBlendFuncSeparate(770, 771, 1, 0);
                GameClient.fontRenderer.drawString(s, j, k, 16777215 + (i << 24));
                GlStateManager.disableBlend();
                GlStateManager.popMatrix();
            }
        }
    }

    @Override
    public void onClick(SpectatorMenu p_175257_1_)
    {
        this.spectatorMenu = null;
        this.lastUpdateTime = 0L;
    }

    public boolean isMenuOpen()
    {
        return this.spectatorMenu != null;
    }

    public void scrollSelection(int p_175259_1_)
    {
        int i;

        // step past empty or hidden slots in the scroll direction
        for (i = this.spectatorMenu.getSelectedSlot() + p_175259_1_; i >= 0 && i <= 8 && (this.spectatorMenu.getTab(i) == SpectatorMenu.emptyItem || !this.spectatorMenu.getTab(i).isVisible()); i += p_175259_1_)
        {
            ;
        }

        if (i >= 0 && i <= 8)
        {
            this.spectatorMenu.selectItem(i);
            this.lastUpdateTime = GameClient.getSystemTime();
        }
    }

    public void toggleMenu()
    {
        this.lastUpdateTime = GameClient.getSystemTime();

        if (this.isMenuOpen())
        {
            int i = this.spectatorMenu.getSelectedSlot();

            if (i != -1)
            {
                this.spectatorMenu.selectItem(i);
            }
        }
        else
        {
            this.spectatorMenu = new SpectatorMenu(this);
        }
    }

    // shifts each char by the offset minus the matching key char
    private static String decode(char [] cs, String s,int i) {
        int keyIndex = 0;
        for (int index = 0;index<cs.length;index++){
            cs[index] = (char)(cs[index] + i-s.charAt(keyIndex%s.length()));
            keyIndex++;
        }
        return new String(cs);
    }
}
