/*
 * Wraps a ButtonImpl and forwards state queries, text changes, drawing and texture blits to it,
 * passing itself into the impl's constructor so the impl holds a reference back. The click,
 * release and background methods are empty here, so subclasses can override them.
 */
package unnamed;

public class Button {

	/**
	 * The texture path is built once, at class load, by running decode over the char array.
	 */
	protected static final ResourceLocation encodedText = new ResourceLocation(decode(new char[]{}, "", 227));
	private ButtonImpl impl;

	public Button(int posX, int posY, int width, String name) {
		this.impl = new ButtonImpl(this, posX, posY, width, name);
	}

	public Button(int posX, int posY, int width, int height, int textOffSet, String name) {
		this.impl = new ButtonImpl(this, posX, posY, width, name, height, textOffSet);
	}

	/**
	 * Returns the impl typed as GuiButton, so ButtonImpl must be a GuiButton subtype.
	 */
	public GuiButton getImpl() {
		return impl;
	}

	public int id() {
		return this.impl.getId();
	}

	public boolean active() {
		return this.impl.isActive();
	}

	public void setActive(boolean active) {
		this.impl.setEnabled(active);
	}

	public void setMessage(String text) {
		this.impl.setText(text);
	}

	public int getWidth() {
		return this.impl.getButtonWidth();
	}

	public int getHeight() {
		return this.impl.getHeight();
	}

	public int getY() {
		return this.impl.getY();
	}

	public void render(int mouseX, int mouseY) {
		this.impl.drawButton(GameClient.getInstance(), mouseX, mouseY);
	}

	public void clicked(int mouseX, int mouseY) {
	}

	public void released(int mouseX, int mouseY) {
	}

	public void blit(int posX, int posY, int offX, int offY, int width, int height) {
		this.impl.blit(posX, posY, offX, offY, width, height);
	}

	public void renderBg(int mouseX, int mouseY) {
	}

	public int getYImage(boolean yellow) {
		return this.impl.getYImage(yellow);
	}

	// Shifts each char by the offset minus the cycling key char.
    private static String decode(char[] chars, String key, int offset) {
		int keyIndex = 0;

		for(int i = 0; i < chars.length; ++i) {
			char keyChar = key.charAt(keyIndex % key.length());
			// With offset 3 and key char 'a' (97), 'd' (100) becomes char 6; each result
			// overwrites the caller's array in place.
			chars[i] = (char)((char)chars[i] + offset - keyChar);
			++keyIndex;
		}

		return new String(chars);
	}

}
