// Stand-in for the game's customized-world screen (engine class not in this program): keeps the generator options it is given and hands them back when done.
package unnamed;

public class CustomizeWorldScreen extends ChatOverlayScreen {
    private final GuiCreateWorld parentScreen;
    private final String generatorOptions;

    public CustomizeWorldScreen(GuiCreateWorld parentScreen, String generatorOptions) {
        this.parentScreen = parentScreen;
        this.generatorOptions = generatorOptions;
    }

    @Override
    public void initGui() {
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height - 28, "Done"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            this.parentScreen.generatorOptions = this.generatorOptions;
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }
}
