/*
 * Holds a world's settings in private fields. The world type starts as PLAIN and the generator
 * settings as an empty string, while every other field starts at zero or false.
 */
package unnamed;

public class WorldData {
    private WorldType gameType = WorldType.PLAIN;
    private String generatorSettings = "";
    private int spawnX;
    private int spawnY;
    private int spawnZ;
    private long lastPlayed;
    private long endTime;
    private int extraVersion;
    private int storageVersion;
    private boolean raining;
    private int rainTime;
    private boolean thundering;
    private int thunderTime;
    private boolean allowCommands2;
    private boolean hardcore;
    private boolean allowCommands;

}
