// Stand-in for the game's player data store (engine interface not in this program): writes and reads each player's saved data.
package unnamed;

public interface SaveHandler {
    void writePlayerData(EntityPlayer player);

    CompoundTag readPlayerData(EntityPlayer player);

    String[] getAvailablePlayerNames();
}
