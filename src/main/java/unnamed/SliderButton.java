/*
 * Horizontal slider button that maps a position in [0, 1] linearly onto the float range minValue
 * to maxValue. A press inside the button sets the position from the mouse x and starts dragging.
 * Each drag step then recomputes and clamps the position until release clears the flag. After each
 * change the label is rebuilt and the responder receives the button id and the new value.
 */
package unnamed;

import unnamed.GuiPageButtonList.LayerListener;

public class SliderButton extends GuiButton {
	private float sliderPosition;
	public boolean dragging;
	private String name;
	private final float minValue;
	private final float maxValue;
	private final LayerListener responder;
	private ValueFormatter formatter;

	public SliderButton(LayerListener guiResponder, int idIn, int x, int y, String name, float min, float max,
			float defaultValue, ValueFormatter formatter) {
		super(idIn, x, y, 150, 20, "");
		this.sliderPosition = 1.0F;
		this.name = name;
		this.minValue = min;
		this.maxValue = max;
		// Stores the default as a fraction of the range: for min 0, max 10 and default 2.5 the
		// position is 0.25. It is not clamped, so a default outside the range gives a position
		// outside [0, 1].
		this.sliderPosition = (defaultValue - min) / (max - min);
		this.formatter = formatter;
		this.responder = guiResponder;
		buttonText = getDisplayString();
	}

	public float getValue() {
		return minValue + (maxValue - minValue) * sliderPosition;
	}

	public void setValue(float value, boolean notify) {
		this.sliderPosition = ((value - minValue) / (maxValue - minValue));
		this.buttonText = getDisplayString();
		// Passing notify as false updates the position and label without calling the responder.
		if (notify) {
			this.responder.onValueChanged(id, getValue());
		}
	}

	public float getSliderPosition() {
		return sliderPosition;
	}

	private String getDisplayString() {
		return formatter == null ? I18n.format(name) + decodeString(new char[] {}, "", 175) + getValue()
				: formatter.format(id, I18n.format(name), getValue());
	}

	@Override
	protected int getHoverState(boolean mouseOver) {
		return 0;
	}

	@Override
	protected void mouseDragged(GameClient mc, int mouseX, int mouseY) {
		if (visible) {
			if (dragging) {
				// The track excludes 4 px on each side so the 8 px knob stays inside the button.
				// With xPosition 0 and width 150, mouse x 75 gives 71 / 142 = 0.5.
				sliderPosition = (float) (mouseX - (xPosition + 4)) / (width - 8);

				if (sliderPosition < 0.0F) {
					sliderPosition = 0.0F;
				}

				if (sliderPosition > 1.0F) {
					sliderPosition = 1.0F;
				}

				this.buttonText = getDisplayString();
				responder.onValueChanged(id, getValue());
			}

			GlStateManager.color(1F, 1F, 1F, 1F);
			// Draws the knob as two 4 px halves taken from different texture columns, placed at
			// the position scaled to the usable width.
			drawTexturedModalRect(xPosition + (int) (sliderPosition * (width - 8)), yPosition, 0, 66, 4, 20);
			drawTexturedModalRect(xPosition + (int) (sliderPosition * (width - 8)) + 4, yPosition, 196, 66, 4, 20);
		}
	}

	/**
	 * Unlike setValue, this takes a raw position without clamping and always notifies the
	 * responder.
	 */
	public void setSliderPosition(float value) {
		this.sliderPosition = value;
		this.buttonText = getDisplayString();
		responder.onValueChanged(id, getValue());
	}

	@Override
	public boolean mousePressed(GameClient mc, int mouseX, int mouseY) {
		if (super.mousePressed(mc, mouseX, mouseY)) {
			sliderPosition = (float) (mouseX - (xPosition + 4)) / (float) (width - 8);
			if (sliderPosition < 0.0F) {
				sliderPosition = 0.0F;
			}

			if (sliderPosition > 1.0F) {
				sliderPosition = 1.0F;
			}

			this.buttonText = getDisplayString();
			responder.onValueChanged(id, getValue());
			dragging = true;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void mouseReleased(int mouseX, int mouseY) {
		dragging = false;
	}

	// Shifts each char by the offset minus the matching key char.
	private static String decodeString(char[] chars, String key, int offset) {
		for (int i = 0, keyIndex = 0; i < chars.length; i++, keyIndex++) {
			chars[i] += offset - key.charAt(keyIndex % key.length());
		}
		return new String(chars);
	}

	public static interface ValueFormatter {
		public String format(int id, String name, float value);
	}
}
