// Stand-in for the game's list of available resource packs (engine class not in this program): the resource pack screen's left list; its header is hidden.
package unnamed;

import java.util.List;

public class WorldListEntryList extends AbstractSelectionList {
    public WorldListEntryList(GameClient mc, int width, int height, List<ListEntry> entries) {
        super(mc, width, height, entries);
    }

    @Override
    protected String getHeaderText() {
        return "";
    }
}
