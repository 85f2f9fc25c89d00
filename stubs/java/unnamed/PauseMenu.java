// Stand-in for the game's pause menu (engine class not in this program): Esc in game opens it; 1 saves and leaves the world
// for the main menu, 4 goes back to the game, 6 shows the player's stats, 7 opens the world to the local network.
package unnamed;

public class PauseMenu extends ChatOverlayScreen {
    @Override
    public void initGui() {
        // The game's pause menu also has Options and Achievements buttons. This stub has neither.
        this.buttonList.add(new GuiButton(1, this.width / 2 - 100, this.height / 4 + 120, "Save and quit"));
        this.buttonList.add(new GuiButton(4, this.width / 2 - 100, this.height / 4 + 24, "Back to game"));
        this.buttonList.add(new GuiButton(6, this.width / 2 + 2, this.height / 4 + 48, 98, 20, "Statistics"));
        GuiButton lan = new GuiButton(7, this.width / 2 - 100, this.height / 4 + 72, "Open to LAN");
        lan.enabled = this.mc.getIntegratedServer() != null;
        this.buttonList.add(lan);
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 1) {
            this.mc.leaveWorld(new MainMenu());
        } else if (button.id == 4) {
            this.mc.displayGuiScreen(null);
        } else if (button.id == 6) {
            this.mc.displayGuiScreen(new StatsScreen(this, ((ServerPlayer) GameClient.player).getStats()));
        } else if (button.id == 7) {
            this.mc.displayGuiScreen(new OptionsScreen2(this));
        }
    }
}
