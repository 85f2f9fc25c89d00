/*
 * Represents one module as a clickable row inside a category panel, with child rows built from the
 * module's settings. It draws itself clipped to its panel, with a hover shade, an enabled
 * highlight and a right-hand marker that changes with the extended flag. Clicks toggle the module,
 * expand or collapse the children, or arm key binding by setting selected. The next keyTyped call
 * then stores the bind and clears selected. Position and size are public and are not assigned in
 * this class.
 */
package unnamed;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

public class PanelEntry {
	public Module element;
	public ArrayList<SettingEntry> children;
	public Panel parent;
	public double x;
	public double y;
	public double width;
	public double height;
	public boolean extended = false;
	public boolean selected = false;
	double label;

	/**
	 * Row height is the font height plus 2, so a 9-pixel font gives 11. Each setting becomes a
	 * folder, leaf or special child, tested in that order; a setting matching none gets no child.
	 */
	public PanelEntry(Module module, Panel panel) {
		element = module;
		GameClient.getInstance();
		height = GameClient.fontRenderer.FONT_HEIGHT + 2;
		parent = panel;
		children = new ArrayList<>();
		// If the settings list is null, children stays empty, so right-click can never extend this
		// row.
		if (Client.settingsManager.getSettingsByMod(module) != null) {

			for (Setting s : Client.settingsManager.getSettingsByMod(module)) {
				if (s.isFolder())
					children.add(new FolderEntry(this, s));
				else if (s.isLeaf())
					children.add(new SettingsButton(this, s));

				else if (s.isSpecial()) {
					children.add(new SpecialEntry(this, s));
				}
			}
		}

	}

	/**
	 * Draws once for every panel whose category equals the module's, clipping each pass to that
	 * panel's visible height.
	 */
	public void render(int mouseX, int mouseY, float partialTicks) {

		int textcolor = Color.white.getRGB();
		for (Panel panel : ClickGui.panels) {
			if (panel.category == element.getCategory()) {
				GL11.glEnable(GL11.GL_SCISSOR_TEST);
				// The clip box runs from 3 pixels left of the row and is 5 wider, matching the
				// highlight rectangles drawn at x - 2 to x + width + 2.
				scissor((int) x - 3, (int) panel.y, (int) width + 5, panel.visibleHeight);
				if (isHovered(mouseX, mouseY)) {
					GlShapeDrawer.drawRect((int) x - 2, (int) y, (int) x + (int) width + 2, (int) y + (int) height + 2,
							0x55111111);
				}
				// An enabled module gets the client colour for its name and a translucent red
				// band.
				if (element.isEnabled()) {
					textcolor = Client.getColor();
					GlShapeDrawer.drawRect((int) x - 2, (int) y + 1, (int) x + (int) width + 2, (int) y + (int) height + 1,
							new Color(215, 50, 50, 150).getRGB());
				}
				if (Client.settingsManager.getSettingsByMod(element) != null
						&& Client.settingsManager.getSettingsByMod(element).size() > 0 && !extended) {
					// A mode setting picks the marker style: one text glyph, an 8x8 texture, or
					// another glyph. Modes matching none of these draw no marker.
					if (Client.settingsManager.getSetting(decode(new char[]{}, "", 121)).getMode()
							.equalsIgnoreCase(decode(new char[]{}, "", 176))) {
						// Right-aligned text: with x = 100, width = 80 and a 6-pixel glyph, it
						// starts at 173.
						FontUtil.drawString(decode(new char[]{}, "", 218),
								(int) x + (int) width - FontUtil.getStringWidth(decode(new char[]{}, "", 218)) - 1,
								(int) y + 2, new Color(200, 200, 200, 255).getRGB());
					} else if (Client.settingsManager.getSetting(decode(new char[]{}, "", 121)).getMode()
							.equalsIgnoreCase(decode(new char[]{}, "", 199))) {
						ResourceLocation rs = new ResourceLocation(decode(new char[]{}, "", 191));
						GameClient.getInstance().getTextureManager().bindTexture(rs);
						GL11.glPushMatrix();
						GL11.glColor4d(0.75, 0.75, 0.75, 1.0);
						GlShapeDrawer.drawTexturedRect((int) x + (int) width - 8, (int) y + 2, 8.0F, 8.0F, 8, 8,
								8.0F, 8.0F);
						GL11.glPopMatrix();
					} else if (Client.settingsManager.getSetting(decode(new char[]{}, "", 121)).getMode()
							.equalsIgnoreCase(decode(new char[]{}, "", 137))) {
						FontUtil.drawString(decode(new char[]{}, "", 130),
								(int) x + (int) width - FontUtil.getStringWidth(decode(new char[]{}, "", 130)) - 1,
								(int) y + 2, new Color(200, 200, 200, 255).getRGB());
					}
				} else if (Client.settingsManager.getSettingsByMod(element) != null
						&& Client.settingsManager.getSettingsByMod(element).size() > 0 && extended) {
					// The extended branch repeats the same modes with different glyphs and a
					// dimmer icon tint of 0.5 instead of 0.75.
					if (Client.settingsManager.getSetting(decode(new char[]{}, "", 121)).getMode()
							.equalsIgnoreCase(decode(new char[]{}, "", 176))) {
						FontUtil.drawString(decode(new char[]{}, "", 211),
								(int) x + (int) width - FontUtil.getStringWidth(decode(new char[]{}, "", 211)) - 1,
								(int) y + 2, new Color(200, 200, 200, 255).getRGB());
					} else if (Client.settingsManager.getSetting(decode(new char[]{}, "", 121)).getMode()
							.equalsIgnoreCase(decode(new char[]{}, "", 199))) {
						ResourceLocation rs = new ResourceLocation(decode(new char[]{}, "", 191));
						GameClient.getInstance().getTextureManager().bindTexture(rs);
						GL11.glPushMatrix();
						GL11.glColor4d(0.5, 0.5, 0.5, 1.0);
						GlShapeDrawer.drawTexturedRect((int) x + (int) width - 8, (int) y + 2, 8.0F, 8.0F, 8, 8,
								8.0F, 8.0F);
						GL11.glPopMatrix();
					} else if (Client.settingsManager.getSetting(decode(new char[]{}, "", 121)).getMode()
							.equalsIgnoreCase(decode(new char[]{}, "", 137))) {
						FontUtil.drawString(decode(new char[]{}, "", 162),
								(int) x + (int) width - FontUtil.getStringWidth(decode(new char[]{}, "", 162)) - 1,
								(int) y + 2, new Color(200, 200, 200, 255).getRGB());
					}
				}
				// Centres the name by subtracting half its width from the row's midpoint.
				FontUtil.drawString(element.getName(),
						x + width / 2.0 - FontUtil.getStringWidth(element.getName()) / 2, y + 2.0, textcolor);
				GL11.glDisable(GL11.GL_SCISSOR_TEST);

			}

		}
	}

	/**
	 * Converts GUI coordinates to framebuffer pixels and flips y, because GL counts from the
	 * bottom edge. The scale grows while the next factor still leaves at least 320x240, capped by
	 * guiScale unless it is 0. For example, 1920x1080 with guiScale 0 stops at 4, since 1080 / 5 =
	 * 216 is below 240.
	 */
	public void scissor(int x, int y, int width, int height) {
		GameClient mc = GameClient.getInstance();
		int scaleFactor = 1;
		int k = mc.gameSettings.guiScale;
		
		while ((k == 0 || scaleFactor < k) && mc.displayWidth / (scaleFactor + 1) >= 320
				&& mc.displayHeight / (scaleFactor + 1) >= 240) {
			scaleFactor++;
		}
		// At scale 4 with y = 10 and height 100, the box's lower edge is 1080 - 110 * 4 = 640.
		GL11.glScissor(x * scaleFactor, mc.displayHeight - (y + height) * scaleFactor, width * scaleFactor,
				height * scaleFactor);
	}

	/**
	 * A miss returns false so other rows can try the click. A hit returns true even for buttons
	 * other than 0, 1 and 2, which do nothing.
	 */
	public boolean click(int mouseX, int mouseY, int mouseButton) {
		if (!isHovered(mouseX, mouseY))
			return false;

		if (mouseButton == 0) {
			element.toggle();
			// Sounds play only when a boolean setting is on.
			if (Client.settingsManager.getSetting(decode(new char[]{}, "", 153)).getValBoolean()) {
				GameClient.getInstance();
				GameClient.player.playSound(decode(new char[]{}, "", 164), 0.5F, 0.5F);
			}

		} else if (mouseButton == 1) {
			if (children != null && children.size() > 0) {
				boolean b = !extended;
				Client.fileManager.config.save();
				extended = b;
				if (Client.settingsManager.getSetting(decode(new char[]{}, "", 153)).getValBoolean()) {
					if (extended) {
						GameClient.getInstance();
						GameClient.player.playSound(decode(new char[]{}, "", 156), 1.0F, 1.0F);
					} else {
						GameClient.getInstance();
						GameClient.player.playSound(decode(new char[]{}, "", 170), 1.0F, 1.0F);
					}
				}

			}
		} else if (mouseButton == 2) {
			selected = true;
		}
		return true;
	}

	/**
	 * Only acts after a middle click armed selected. Key code 1, Escape in LWJGL, clears the bind
	 * to 0; any other code becomes the bind. Either way a notification is queued, the config is
	 * saved and selected is cleared.
	 */
	public boolean keyTyped(char typedChar, int keyCode) throws IOException {
		if (selected) {
			if (keyCode != 1) {
				element.setBind(keyCode);
				NotificationManager.queue.add(new Notification(
						element.getName() + decode(new char[]{}, "", 185) + typedChar, 400L, NotificationType.INFO));
				Client.fileManager.config.save();

			} else {
				element.setBind(0);
				NotificationManager.queue.add(new Notification(
						element.getName() + decode(new char[]{}, "", 187), 400L, NotificationType.INFO));
				Client.fileManager.config.save();
			}
			selected = false;
			return true;
		}
		return false;
	}

	/**
	 * Bounds are inclusive, so with x = 100 and width = 80 both 100 and 180 count as inside.
	 */
	public boolean isHovered(int mouseX, int mouseY) {
		if (mouseX < x || mouseX > x + width || mouseY < y || mouseY > y + height) {
			return false;
		}
		return true;
	}

	// Shifts each char by the offset minus the matching key char.
	private static String decode(char[] cs, String s, int i) {
		int keyIndex = 0;
		for (int index = 0; index < cs.length; index++) {
			// The key index wraps with modulo, so a key shorter than the input is reused from its
			// start.
			cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
			keyIndex++;
		}
		// The input array is overwritten in place and then copied into the returned string.
		return new String(cs);
	}

}
