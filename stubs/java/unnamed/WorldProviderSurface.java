// Stand-in for the game's surface world provider (engine class not in this program): dimension 0, kept in the save's own folder.
package unnamed;

public class WorldProviderSurface extends WorldProvider {
    @Override
    public String getSaveFolder() {
        return "";
    }

    @Override
    public String getDimensionName() {
        // The game gives "Overworld".
        return "overworld";
    }
}
