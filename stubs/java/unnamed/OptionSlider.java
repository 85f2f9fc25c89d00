// Stand-in for the game's option slider (engine class not in this program): a button that sets a slider option from the pressed place; draws nothing.
package unnamed;

public class OptionSlider extends GuiButton {
    private final GameSettings2.Option option;

    public OptionSlider(int id, int x, int y, GameSettings2.Option option) {
        super(id, x, y, 150, 20, "");
        this.option = option;
        this.buttonText = GameClient.getInstance().gameSettings.getOptionDisplayString(option);
    }

    @Override
    public boolean mousePressed(GameClient mc, int mouseX, int mouseY) {
        if (super.mousePressed(mc, mouseX, mouseY)) {
            // Unlike the game's slider, no clamp to 0..1 here.
            mc.gameSettings.setOptionFloatValue(this.option, (float) (mouseX - (this.xPosition + 4)) / (float) (this.width - 8));
            this.buttonText = mc.gameSettings.getOptionDisplayString(this.option);
            return true;
        }
        return false;
    }
}
