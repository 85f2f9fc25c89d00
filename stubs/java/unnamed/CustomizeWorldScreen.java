// Stand-in for the game's customized-world screen (engine class not in this program): a slider each for the biome size and
// the river size of the generator options it is given (JSON); done hands the options back with the sizes set.
package unnamed;

public class CustomizeWorldScreen extends ChatOverlayScreen implements GuiPageButtonList.LayerListener {
    private final GuiCreateWorld parentScreen;
    private final ChunkSettings.Factory settings;

    public CustomizeWorldScreen(GuiCreateWorld parentScreen, String generatorOptions) {
        this.parentScreen = parentScreen;
        this.settings = ChunkSettings.Factory.jsonToFactory(generatorOptions);
    }

    @Override
    public void initGui() {
        this.buttonList.add(new SliderButton(this, 1, this.width / 2 - 155, 40, "Biome size", 1.0F, 8.0F, this.settings.biomeSize, null));
        this.buttonList.add(new SliderButton(this, 2, this.width / 2 + 5, 40, "River size", 1.0F, 8.0F, this.settings.riverSize, null));
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height - 28, "Done"));
    }

    @Override
    public void onValueChanged(int id, float value) {
        if (id == 1) {
            this.settings.biomeSize = Math.round(value);
        } else {
            this.settings.riverSize = Math.round(value);
        }
    }

    @Override
    public void setEntryValue(int id, boolean value) {
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            this.parentScreen.generatorOptions = new com.google.gson.Gson().toJson(this.settings);
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }
}
