// Stand-in for the spectator menu's team category (engine class not in this program): its entries are the teams; the client here knows none.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SearchTab implements Tab, TabProvider {
    private final List<Tab> teams = new ArrayList<Tab>();

    @Override
    public List<Tab> getTabs() {
        return this.teams;
    }

    @Override
    public ChatComponent getTitle() {
        // Blank here; the game's category shows a prompt to pick a team.
        return new ChatComponentText2("");
    }

    @Override
    public void onClick(SpectatorMenu menu) {
        menu.selectCategory(this);
    }

    @Override
    public ChatComponent getMenuItemName() {
        return new ChatComponentText2("");
    }

    @Override
    public void renderIcon(float partialTicks, int alpha) {
    }

    @Override
    public boolean isVisible() {
        return !this.teams.isEmpty();
    }
}
