package unnamed;

/** The cheat client's data files: config holds the modules' bind keys. */
public class FileManager {
    /**
     * Made anew with each FileManager, so each Client gets its own store.
     */
    public final PlayerDataStore config = new PlayerDataStore();
}
