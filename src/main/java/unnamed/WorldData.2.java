/*
 * Holds one world's saved state as fields with starting defaults: seed, spawn point, clocks,
 * weather, difficulty, world border settings and game rules.
 */
package unnamed;

public class WorldData {
    /**
     * Shared constant only; the difficulty field below has no initializer, so it starts null.
     */
    public static final Difficulty DEFAULT_MODE = Difficulty.NORMAL;
    private long seed;
    private Variant gameType = Variant.PLAIN;
    private String generatorSettings = "";
    private int xSpawn;
    private int ySpawn;
    private int zSpawn;
    private long lastPlayed;
    private long endTime;
    private long dayTime;
    private long createdAt;
    private CompoundTag extraTag;
    private int extraVersion;
    private String levelName;
    private int saveVersion;
    private boolean raining;
    private int rainTime;
    private boolean thundering;
    private int thunderTime;
    private boolean featuresEnabled;
    private boolean hardcore;
    private boolean allowCommands;
    private boolean initialized;
    private Difficulty difficulty;
    private boolean difficultyLocked;
    /**
     * Border defaults: centered at 0,0 with size 6.0E7 and a target size of 0.0.
     */
    private double borderCenterX = 0.0;
    private double borderCenterZ = 0.0;
    private double borderSize = 6.0E7;
    private long borderChangeTime = 0L;
    private double borderTargetSize = 0.0;
    private double borderSafeZone = 5.0;
    private double borderWarningTime = 0.2;
    private int borderWarningDistance = 5;
    private int maxCount = 15;
    /**
     * Each instance builds its own GameRules object.
     */
    private GameRules gameRules = new GameRules();


}
