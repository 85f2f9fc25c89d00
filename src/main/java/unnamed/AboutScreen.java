/*
 * A GUI screen that draws a textured panel with lines of formatted text, four of them filled with
 * the display names of the current movement, jump and sneak key bindings, and two buttons. One
 * button looks up a class and two methods by name to open a URI and logs any failure. The other
 * button closes the screen. Every string here is rebuilt at run time by decode.
 */
package unnamed;

import java.io.IOException;
import java.net.URI;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AboutScreen extends ChatOverlayScreen
{
	private static final Logger logger = LogManager.getLogger();

	private static final ResourceLocation background = new ResourceLocation(decode(new char[] {}, "", 204));

	@Override
	public void initGui()
	{
		int k = -16;
		this.buttonList.clear();
		// Both buttons are 114 by 20 and sit side by side. k lifts them 16 pixels, so for height
		// 240 their top is 120 + 62 - 16 = 166.
		this.buttonList.add(new GuiButton(1, this.width / 2 - 116, this.height / 2 + 62 + k, 0x72, 0x14, I18n.format(decode(new char[] {}, "", 161))));
		this.buttonList.add(new GuiButton(2, this.width / 2 + 2, this.height / 2 + 62 + k, 0x72, 0x14, I18n.format(decode(new char[] {}, "", 170))));
	}

	@Override
	protected void actionPerformed(GuiButton button) throws IOException
	{
		switch(button.id)
		{
			case 1:
				// The button is disabled before the attempt, so it stays disabled even after a
				// failure, until initGui rebuilds the list.
				button.enabled = false;

				try
				{
					// Opens the URI through a class and methods looked up by name
					Class<?> oclass = Class.forName(decode(new char[] {}, "", 169));
					// The first method is invoked with a null target, so it must be static.
					Object object = oclass.getMethod(decode(new char[] {}, "", 187)).invoke((Object)null);
					oclass.getMethod(decode(new char[] {}, "", 129), new Class[] {URI.class}).invoke(object, new Object[] {new URI(decode(new char[] {}, "", 206))});
				}
				catch (Throwable throwable1)
				{
					// Throwable is caught, so any lookup, invocation or URI error is only logged
					// and the screen stays open.
					logger.error(decode(new char[] {}, "", 163), throwable1);
				}

				break;

			case 2:
				// Passing null shows no screen. handleInput then processes pending input at once.
				this.mc.displayGuiScreen((ChatOverlayScreen)null);
				this.mc.handleInput();
				break;

			default:
				break;
		}
	}

	@Override
	public void onGuiClosed()
	{
		super.onGuiClosed();
	}

	@Override
	public void drawDefaultBackground()
	{
		super.drawDefaultBackground();
		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		this.mc.getTextureManager().bindTexture(background);
		// Centres the 248 by 166 texture region; for width 400, i = 76.
		int i = (this.width - 248) / 2;
		int j = (this.height - 166) / 2;
		this.drawTexturedModalRect(i, j, 0, 0, 248, 166);
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		this.drawDefaultBackground();
		int i = (this.width - 248) / 2 + 10;
		int j = (this.height - 166) / 2 + 8;
		this.fontRenderer.drawString(I18n.format(decode(new char[] {}, "", 196))
		, i, j, 2039583);
		// The following lines go 12 pixels apart below the heading. The last block wraps at 218
		// pixels, inside the 248-wide panel.
		j = j + 12;
		GameSettings2 gamesettings = this.mc.gameSettings;
		this.fontRenderer.drawString(I18n.format(decode(new char[] {}, "", 186), 
			GameSettings2.getKeyDisplayString(gamesettings.keyBindForward.getKeyCode()), 
			GameSettings2.getKeyDisplayString(gamesettings.keyBindLeft.getKeyCode()), 
			GameSettings2.getKeyDisplayString(gamesettings.keyBindBack.getKeyCode()), 
			GameSettings2.getKeyDisplayString(gamesettings.keyBindRight.getKeyCode()))
		, i, j, 5197647);
		this.fontRenderer.drawString(I18n.format(decode(new char[] {}, "", 233))
		, i, j + 12, 5197647);
		this.fontRenderer.drawString(I18n.format(decode(new char[] {}, "", 147), 
			GameSettings2.getKeyDisplayString(gamesettings.keyBindJump.getKeyCode()))
		, i, j + 24, 5197647);
		this.fontRenderer.drawString(I18n.format(decode(new char[] {}, "", 183), 
			GameSettings2.getKeyDisplayString(gamesettings.keyBindSneak.getKeyCode()))
		, i, j + 36, 5197647);
		this.fontRenderer.drawSplitString(I18n.format(decode(new char[] {}, "", 190))
		, i, j + 68, 218, 2039583);
		
		// Called last so the buttons draw over the panel and text.
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
	
	// Shifts each character by the offset minus the matching key character
	private static String decode(char[] o, String key, int i)
	{
		int x = 0;
		// The key index x cycles through the key by modulo. The array is changed in place before
		// being turned into the returned string.
		for(int y = 0; y < o.length; y++) {
			o[y] = (char) (o[y] + i - key.charAt(x % key.length()));
			x++;
		}
		return new String(o);
	}
}
