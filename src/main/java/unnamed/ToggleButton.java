package unnamed;

/**
 * Represents a toggle button.
 */
public class ToggleButton extends GuiButton{
	
	/**
	 * Whether or not this button is toggled on.
	 */
	private boolean toggled;
	
	/**
	 * The base label of this button (without the state suffix).
	 */
	private String label;
	
	/**
	 * The responder that is notified whenever the toggled state changes.
	 */
	private final GuiPageButtonList.LayerListener responder;
	
	/**
	 * Creates a new toggle button.
	 * @param responder the responder that is notified of state changes.
	 * @param buttonId the ID of the button (used by the open GUI reference).
	 * @param x the x position this button will be positioned at.
	 * @param y the y position this button will be positioned at.
	 * @param label the base label of the button (a suffix depending on the state is appended).
	 * @param toggled whether or not this button starts toggled on.
	 */
	public ToggleButton(GuiPageButtonList.LayerListener responder, int buttonId, int x, int y, String label, boolean toggled){
		super(buttonId, x, y, 150, 20, "");
		this.label = label;
		this.toggled = toggled;
		this.buttonText = buildLabel();
		this.responder = responder;
	}
	
	/**
	 * Builds the label to render on this button (including the state suffix).
	 * @return the label to render on the GUI.
	 */
	private String buildLabel(){
		return I18n.format(label) + decrypt(new char[]{}, "", 209) + (toggled ? I18n.format(decrypt(new char[]{}, "", 167)) : I18n.format(decrypt(new char[]{}, "", 179)));
	}
	
	/**
	 * Changes the toggled state of this button and notifies the responder.
	 * @param toggled whether this button is toggled on or off.
	 */
	public void setToggled(boolean toggled){
		this.toggled = toggled;
		this.buttonText = buildLabel();
		responder.setEntryValue(id, toggled);
	}
	
	@Override
	public boolean mousePressed(GameClient mc, int mouseX, int mouseY){
		if(super.mousePressed(mc, mouseX, mouseY)){
			toggled = !toggled;
			this.buttonText = buildLabel();
			responder.setEntryValue(id, toggled);
			return true;
		}
		return false;
	}
	

	private static String decrypt(char[] asdf, String str, int b) {
	    int keyIndex = 0;
	    for (int i = 0; i < asdf.length; i++) {
	        asdf[i] += b;
	        asdf[i] -= str.charAt(keyIndex % str.length());
	        keyIndex++;
	    }
	    return new String(asdf);
	}
}
