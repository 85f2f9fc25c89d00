package unnamed;

/** The main menu that the other screens return to: single player, options, quitting, multiplayer and the online service. */
public class MainMenu extends ChatOverlayScreen {
    @Override
    public void initGui() {
        this.buttonList.add(new GuiButton(1, this.width / 2 - 100, this.height / 4 + 48, "Single player"));
        this.buttonList.add(new GuiButton(2, this.width / 2 - 100, this.height / 4 + 72, "Options"));
        this.buttonList.add(new GuiButton(3, this.width / 2 - 100, this.height / 4 + 96, "Quit"));
        this.buttonList.add(new GuiButton(4, this.width / 2 - 100, this.height / 4 + 120, "Multiplayer"));
        this.buttonList.add(new GuiButton(5, this.width / 2 - 100, this.height / 4 + 144, "Realms"));
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 1) {
            this.mc.displayGuiScreen(new SaveSelectionScreen(this));
        } else if (button.id == 2) {
            this.mc.displayGuiScreen(new OptionsMenu(this, this.mc.gameSettings));
        } else if (button.id == 3) {
            this.mc.shutdown();
        } else if (button.id == 4) {
            this.mc.displayGuiScreen(new ServerSelectScreen(this));
        } else if (button.id == 5) {
            new RealmsSwitcher().switchToRealms(this);
        }
    }
}
