/*
 * Draws a GUI screen with a panel of the player's active potion effects to its left. updateLayout
 * decides from the effect list whether the panel is shown and shifts guiLeft to make room; it runs
 * from initGui and stores the choice in showPotions. drawScreen reads that flag after the base
 * drawing and calls drawPotionList, which stacks one row per effect.
 */
package unnamed;

import java.util.Collection;

public abstract class PotionEffectOverlay extends InventoryContainerGui {
	private boolean showPotions;
	
	public PotionEffectOverlay(Container inventorySlotsIn) {
		super(inventorySlotsIn);
	}
	
	@Override
	public void initGui()
	{
		super.initGui();
		updateLayout();
	}
	
	/**
	 * Example with effects active: width 400 and xSize 176 give guiLeft = 160 + (400 - 176 - 200)
	 * / 2 = 172.
	 */
	protected void updateLayout() {
		if (!mc.player.getActivePotionEffects().isEmpty())
		{
			guiLeft = 160 + (width - xSize - 200) / 2;
			showPotions = true;
		}
		else
		{
			guiLeft = (width - xSize) / 2;
			showPotions = false;
		}
	}
	
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		super.drawScreen(mouseX, mouseY, partialTicks);

		// The flag is only refreshed by updateLayout, so effects gained after initGui are not
		// drawn until it runs again.
		if (showPotions)
		{
			drawPotionList();
		}
	}

	private void drawPotionList()
	{
		// Rows start 124 pixels left of the GUI, inside the space that updateLayout reserves.
		int i = guiLeft - 124;
		int j = guiTop;
		int k = 166;
		Collection<PotionEffect> collection = mc.player.getActivePotionEffects();

		if (!collection.isEmpty())
		{
			GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
			GlStateManager.disableLighting();
			int l = 33;

			// Up to five rows use 33-pixel steps. With more rows the step shrinks so they fit in
			// 132 pixels: six effects give 132 / 5 = 26.
			if (collection.size() > 5)
			{
				l = 132 / (collection.size() - 1);
			}

			for (PotionEffect potioneffect : mc.player.getActivePotionEffects())
			{
				Potion potion = Potion.potionTypes[potioneffect.getPotionId()];
				GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
				mc.getTextureManager().bindTexture(textKey);
				drawTexturedModalRect(i, j, 0, 166, 140, 32);

				if (potion.hasStatusIcon())
				{
					int i1 = potion.getStatusIconIndex();
					// Icons sit on an 8-wide grid of 18-pixel cells starting at v = 198. Index 10
					// gives u = 2 * 18 = 36 and v = 198 + 18 = 216.
					drawTexturedModalRect(i + 6, j + 7, 0 + i1 % 8 * 18, 198 + i1 / 8 * 18, 18, 18);
				}

				String s1 = I18n.format(potion.getName());

				if (potioneffect.getAmplifier() == 1)
				{
					s1 = s1 + decode(new char[]{}, "", 203) + I18n.format(decode(new char[]{}, "", 126));
				}
				else if (potioneffect.getAmplifier() == 2)
				{
					s1 = s1 + decode(new char[]{}, "", 203) + I18n.format(decode(new char[]{}, "", 170));
				}
				else if (potioneffect.getAmplifier() == 3)
				{
					s1 = s1 + decode(new char[]{}, "", 203) + I18n.format(decode(new char[]{}, "", 157));
				}

				fontRenderer.drawString(s1, i + 10 + 18, j + 6, 16777215);
				String s = Potion.getPotionDisplayName(potioneffect);
				fontRenderer.drawString(s, i + 10 + 18, j + 6 + 10, 8355711);
				// Moves the next row down by the spacing chosen above.
				j += l;
			}
			return;
		}
	}

	// Shifts each character by the offset minus the matching key character.
	private static String decode(char[] cs, String s, int i)
	{
		// Key index advances with each character, so the key repeats cyclically.
		int i1 = 0;
		for (int i2 = 0; i2 < cs.length; i2++)
		{
			cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
			i1++;
		}
		return new String(cs);
	}
}
