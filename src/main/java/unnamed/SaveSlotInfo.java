/*
 * Immutable record of one save slot: file and display names, last-played time, size on disk, game
 * type, and hardcore, cheat and conversion flags, read through getters. Its ordering puts the most
 * recently played slots first and breaks ties by file name.
 */
package unnamed;

public class SaveSlotInfo implements Comparable
{
    private final String fileName;
    private final String displayName;
    private final long lastTimePlayed;
    private final long sizeOnDisk;
    private final boolean requiresConversion;
    private final WorldSettings.GameType gameType;
    private final boolean hardcore;
    private final boolean cheatsEnabled;

    public SaveSlotInfo(String fileNameIn, String displayNameIn, long lastTimePlayedIn, long sizeOnDiskIn, WorldSettings.GameType theEnumGameTypeIn, boolean requiresConversionIn, boolean hardcoreIn, boolean cheatsEnabledIn)
    {
        this.fileName = fileNameIn;
        this.displayName = displayNameIn;
        this.lastTimePlayed = lastTimePlayedIn;
        this.sizeOnDisk = sizeOnDiskIn;
        this.gameType = theEnumGameTypeIn;
        this.requiresConversion = requiresConversionIn;
        this.hardcore = hardcoreIn;
        this.cheatsEnabled = cheatsEnabledIn;
    }

    public String getFileName()
    {
        return this.fileName;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    public long getSizeOnDisk()
    {
        return this.sizeOnDisk;
    }

    public boolean isRequiresConversion()
    {
        return this.requiresConversion;
    }

    public long getLastTimePlayed()
    {
        return this.lastTimePlayed;
    }

    public int compareSlots(SaveSlotInfo other)
    {
        // Returns 1 when this slot was played earlier, so an ascending sort lists newest first;
        // times 100 and 200 give 1 for the 100 slot, placing it after. Equal times fall back to
        // ascending file-name order.
        return this.lastTimePlayed < other.lastTimePlayed ? 1 : (this.lastTimePlayed > other.lastTimePlayed ? -1 : this.fileName.compareTo(other.fileName));
    }

    public WorldSettings.GameType getGameType()
    {
        return this.gameType;
    }

    public boolean isHardcore()
    {
        return this.hardcore;
    }

    public boolean isCheatsEnabled()
    {
        return this.cheatsEnabled;
    }

    @Override
    public int compareTo(Object o)
    {
        // The raw Comparable takes Object and casts, so comparing against anything other than a
        // SaveSlotInfo throws ClassCastException.
        return this.compareSlots((SaveSlotInfo)o);
    }
}
