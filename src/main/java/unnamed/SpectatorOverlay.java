/*
 * Draws a fading spectator hotbar and tooltip over the screen and routes slot, scroll and toggle
 * input into a SpectatorMenu it creates on demand. Every input refreshes lastUpdateTime, and
 * getFadeProgress turns the time since then into an alpha that both render methods use. renderMenu
 * slides and fades the bar, then calls exit on the menu once the fade reaches zero. onClick drops
 * the menu and zeroes the timestamp, so nothing draws until input opens a new menu.
 */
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

    public void onHotbarSelected(int slot)
    {
        // If no menu is open, the first slot press only opens one and does not select that slot.
        this.lastUpdateTime = GameClient.getSystemTime();

        if (this.spectatorMenu != null)
        {
            this.spectatorMenu.selectItem(slot);
        }
        else
        {
            this.spectatorMenu = new SpectatorMenu(this);
        }
    }

    private float getFadeProgress()
    {
        // Stays fully opaque for 3 seconds after the last update, then fades over 2 seconds. At
        // 4000 ms elapsed, i is 1000, giving 0.5. At 5000 ms or later, it clamps to 0.
        long i = this.lastUpdateTime - GameClient.getSystemTime() + 5000L;
        return MathHelper.clamp((float)i / 2000.0F, 0.0F, 1.0F);
    }

    public void renderMenu(ScaledResolution resolution, float partialTicks)
    {
        if (this.spectatorMenu != null)
        {
            float f = this.getFadeProgress();

            if (f <= 0.0F)
            {
                // Leaving the menu once the fade ends relies on this render call; nothing here
                // runs on a timer.
                this.spectatorMenu.exit();
            }
            else
            {
                int i = resolution.getScaledWidth() / 2;
                float f1 = this.zLevel;
                // The previous zLevel is saved and restored after drawing, so this -90 only
                // affects the hotbar.
                this.zLevel = -90.0F;
                // The bar slides down as it fades. With f = 0.5 it sits 11 pixels above the bottom
                // edge instead of 22.
                float f2 = (float)resolution.getScaledHeight() - 22.0F * f;
                PatternSlice spectatordetails = this.spectatorMenu.createState();
                this.renderHotbar(resolution, f, i, f2, spectatordetails);
                this.zLevel = f1;
            }
        }
    }

    protected void renderHotbar(ScaledResolution resolution, float alpha, int centerX, float y, PatternSlice state)
    {
        GlStateManager.enableRescaleNormal();
        GlStateManager.enableBlend();
        GlStateManager.tryBlendFuncSeparate(770, 771, 1, 0);
        GlStateManager.color(1.0F, 1.0F, 1.0F, alpha);
        this.gameClient.getTextureManager().bindTexture(backgroundTexture);
        // The 182-pixel-wide background is centred, spanning from centerX - 91 to centerX + 91.
        this.drawTexturedModalRect((float)(centerX - 91), y, 0, 0, 182, 22);

        // A negative depth draws no highlight. Otherwise a 24x22 frame from texture row 22 moves
        // 20 pixels per step, offset one pixel up and left to surround the slot.
        if (state.getDepth() >= 0)
        {
            this.drawTexturedModalRect((float)(centerX - 91 - 1 + state.getDepth() * 20), y - 1.0F, 0, 22, 24, 22);
        }

        LightingShader.applyViewTransform();

        for (int i = 0; i < 9; ++i)
        {
            // Nine slots sit 20 pixels apart, so slot 0 starts at centre - 88 and slot 8 at centre
            // + 72.
            this.renderSlot(i, resolution.getScaledWidth() / 2 - 90 + i * 20 + 2, y + 3.0F, alpha, state.getEntry(i));
        }

        LightingShader.disableLighting();
        GlStateManager.disableRescaleNormal();
        GlStateManager.disableBlend();
    }

    private void renderSlot(int slot, int x, float y, float alpha, Tab tab)
    {
        this.gameClient.getTextureManager().bindTexture(iconsTexture);

        if (tab != SpectatorMenu.emptyItem)
        {
            int i = (int)(alpha * 255.0F);
            GlStateManager.pushMatrix();
            GlStateManager.translate((float)x, y, 0.0F);
            // Hidden tabs still draw, but at a quarter brightness.
            float f = tab.isVisible() ? 1.0F : 0.25F;
            GlStateManager.color(f, f, f, alpha);
            tab.renderIcon(f, i);
            GlStateManager.popMatrix();
            String s = String.valueOf(GameSettings2.getKeyDisplayString(this.gameClient.gameSettings.keyBindings[slot].getKeyCode()));

            // The key label is right-aligned to x + 17. It is skipped for hidden tabs and when the
            // alpha byte is 3 or less.
            if (i > 3 && tab.isVisible())
            {
                // The alpha is shifted into the top byte of a white 0xFFFFFF colour.
                GameClient.fontRenderer.drawString(s, (float)(x + 19 - 2 - GameClient.fontRenderer.getStringWidth(s)), y + 6.0F + 3.0F, 16777215 + (i << 24));
            }
        }
    }

    public void renderTooltip(ScaledResolution resolution)
    {
        int i = (int)(this.getFadeProgress() * 255.0F);

        if (i > 3 && this.spectatorMenu != null)
        {
            Tab selectedItem = this.spectatorMenu.getSelectedItem();
            // If no item is selected, the current page title is shown instead.
            String s = selectedItem != SpectatorMenu.emptyItem ? selectedItem.getMenuItemName().getFormattedText() : this.spectatorMenu.getCurrentPage().getTitle().getFormattedText();

            if (s != null)
            {
                int j = (resolution.getScaledWidth() - GameClient.fontRenderer.getStringWidth(s)) / 2;
                // The text is centred horizontally, 35 pixels above the bottom of the screen.
                int k = resolution.getScaledHeight() - 35;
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
    public void onClick(SpectatorMenu menu)
    {
        this.spectatorMenu = null;
        // A zero timestamp makes getFadeProgress return 0 at once.
        this.lastUpdateTime = 0L;
    }

    public boolean isMenuOpen()
    {
        return this.spectatorMenu != null;
    }

    public void scrollSelection(int direction)
    {
        // Dereferences spectatorMenu without a check, so callers must ensure a menu is open.
        int i;

        // step past empty or hidden slots in the scroll direction
        for (i = this.spectatorMenu.getSelectedSlot() + direction; i >= 0 && i <= 8 && (this.spectatorMenu.getTab(i) == SpectatorMenu.emptyItem || !this.spectatorMenu.getTab(i).isVisible()); i += direction)
        {
            ;
        }

        // If the scan runs past slot 0 or 8, the selection and the fade timer stay unchanged.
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

            // A selected slot of -1 means nothing to act on. Otherwise, reselecting the current
            // slot triggers it.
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
            // The caller's array is modified in place, and the key index wraps through the key
            // with a modulo.
            cs[index] = (char)(cs[index] + i-s.charAt(keyIndex%s.length()));
            keyIndex++;
        }
        return new String(cs);
    }
}
