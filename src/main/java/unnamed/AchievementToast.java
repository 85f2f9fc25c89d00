/*
 * Draws an achievement banner that slides down into the top-right corner of the screen.
 * showAchievement and showAchievementWithDelay set the text, the start time and the mode. render
 * is meant to be called each frame: it turns the elapsed time into a slide offset, sets up a flat
 * overlay projection in scaled GUI units, and draws the background, the text and the item icon.
 * hide clears the state, so render draws nothing until a show method is called again.
 */
package unnamed;

public class AchievementToast extends GlShapeDrawer
{
	private static final ResourceLocation ACHIEVEMENT_BACKGROUND = new ResourceLocation(decryptString(new char[] {},"",144));
	private GameClient gameClient;
	private int width;
	private int height;
	private String title;
	private String description;
	private Achievement achievement;
	private long displayTime;
	private ItemRenderer itemRenderer;
	private boolean singleLine;

	/**
	 * Keeps the client for the screen size, textures and player check, and caches its item
	 * renderer for drawing the icon.
	 */
	public AchievementToast(GameClient gameClient)
	{
		this.gameClient = gameClient;
		this.itemRenderer = gameClient.getItemRenderer();
	}

	/**
	 * Starts a two-line banner now, with a translated header over the achievement's name; because
	 * singleLine is false, render ends it once progress leaves 0..1.
	 */
	public void showAchievement(Achievement ach)
	{
		this.title = I18n.format(decryptString(new char[] {},"",159));
		this.description = ach.getChatComponent().getUnformattedText();
		this.displayTime = GameClient.getSystemTime();
		this.achievement = ach;
		this.singleLine = false;
	}

	/**
	 * Starts a one-line banner 2500 ms ahead that shows only the description; until then progress
	 * is negative and the banner sits far above the screen, and from progress 0.5 on it is held
	 * fully shown until hide is called.
	 */
	public void showAchievementWithDelay(Achievement achievementIn)
	{
		this.title = achievementIn.getChatComponent().getUnformattedText();
		this.description = achievementIn.getDescription();
		this.displayTime = GameClient.getSystemTime() + 2500L;
		this.achievement = achievementIn;
		this.singleLine = true;
	}

	private void setupOverlay()
	{
		GlStateManager.viewport(0, 0, this.gameClient.displayWidth, this.gameClient.displayHeight);
		GlStateManager.matrixMode(5889);
		GlStateManager.loadIdentity();
		GlStateManager.matrixMode(5888);
		GlStateManager.loadIdentity();
		// The raw display size is overwritten at once by the scaled size, so the projection below
		// works in scaled GUI units.
		this.width = this.gameClient.displayWidth;
		this.height = this.gameClient.displayHeight;
		ScaledResolution scaledResolution = new ScaledResolution(this.gameClient);
		this.width = scaledResolution.getScaledWidth();
		this.height = scaledResolution.getScaledHeight();
		GlStateManager.clear(256);
		GlStateManager.matrixMode(5889);
		GlStateManager.loadIdentity();
		GlStateManager.ortho(0.0D, (double)this.width, (double)this.height, 0.0D, 1000.0D, 3000.0D);
		GlStateManager.matrixMode(5888);
		GlStateManager.loadIdentity();
		// Moves drawing to depth 2000, inside the 1000..3000 range set by the ortho call.
		GlStateManager.translate(0.0F, 0.0F, -2000.0F);
	}

	public void render()
	{
		if (this.achievement != null && this.displayTime != 0L)
		{
			GameClient.getInstance();

			if (GameClient.player != null)
			{
				// Progress runs from 0 to 1 over the 3000 ms after displayTime.
				double progress = (double)(GameClient.getSystemTime() - this.displayTime) / 3000.0D;

				if (!this.singleLine)
				{
					if (progress < 0.0D || progress > 1.0D)
					{
						this.displayTime = 0L;
						return;
					}
				}
				else if (progress > 0.5D)
				{
					progress = 0.5D;
				}

				this.setupOverlay();
				GlStateManager.pushMatrix();
				GlStateManager.depthMask(false);
				// Folds progress into a rise and fall, scales it by 4 and inverts it, so the
				// banner drops in over the first 375 ms and leaves over the last 375 ms; for
				// example, progress 0.05 gives 0.1, then 0.4, then 0.6, and the fourth power
				// 0.1296 times 36 gives j = -4.
				double slide = progress * 2.0D;

				if (slide > 1.0D)
				{
					slide = 2.0D - slide;
				}

				slide = slide * 4.0D;
				slide = 1.0D - slide;

				if (slide < 0.0D)
				{
					slide = 0.0D;
				}

				slide = slide * slide;
				slide = slide * slide;
				// Right-aligns the 160-pixel banner; at slide 1, j lifts it 36 pixels, which is
				// more than its 32-pixel height, so it is fully hidden.
				int i = this.width - 160;
				int j = 0 - (int)(slide * 36.0D);
				GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
				GlStateManager.enableBlend();
				this.gameClient.getTextureManager().bindTexture(ACHIEVEMENT_BACKGROUND);
				GlStateManager.disableBlend();
				this.drawTexturedModalRect(i, j, 96, 202, 160, 32);

				// One-line banners wrap the description at 120 pixels; two-line banners draw the
				// title and the description as separate rows in different colours.
				if (this.singleLine)
				{
					GameClient.fontRenderer.drawSplitString(this.description, i + 30, j + 7, 120, -1);
				}
				else
				{
					GameClient.fontRenderer.drawString(this.title, i + 30, j + 7, -256);
					GameClient.fontRenderer.drawString(this.description, i + 30, j + 18, -1);
				}

				LightingShader.applyViewTransform();
				GlStateManager.disableBlend();
				GlStateManager.enableLighting();
				GlStateManager.enableRescaleNormal();
				GlStateManager.enableColorMaterial();
				// The icon sits 8 pixels into the banner, left of the text, which starts at 30.
				this.itemRenderer.renderItemIntoGUI(this.achievement.displayStack, i + 8, j + 8);
				GlStateManager.disableBlend();
				GlStateManager.depthMask(true);
				GlStateManager.popMatrix();
			}
		}
	}

	public void hide()
	{
		this.achievement = null;
		this.displayTime = 0L;
	}

	/**
	 * Shifts each char by offset minus the key char, cycling through the key, and writes the
	 * results back into the passed array.
	 */
	private static String decryptString(char[] chars, String key, int offset)
	{
		int keyIndex = 0;

		for (int index = 0; index < chars.length; index++)
		{
			chars[index] = (char)(chars[index] + offset - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}

		return new String(chars);
	}
}
