package unnamed;

public class WorldData {
    public static final Difficulty DEFAULT_MODE = Difficulty.NORMAL;
    private long lastSavedTime;
    private Variant gameType = Variant.PLAIN;
    private String generatorSettings = "";
    private int borderX;
    private int borderZ;
    private int count;
    private long lastPlayed;
    private long endTime;
    private long dayTime;
    private long createdAt;
    private CompoundTag extraTag;
    private int extraVersion;
    private String levelName;
    private int color;
    private boolean raining;
    private int thunderTime;
    private boolean thundering;
    private int clearWeatherTime;
    private boolean allowCommands2;
    private boolean hardcore;
    private boolean allowCommands;
    private boolean initialized;
    private Difficulty difficulty;
    private boolean active;
    private double borderCenterX = 0.0;
    private double borderCenterZ = 0.0;
    private double borderSize = 6.0E7;
    private long borderChangeTime = 0L;
    private double borderCenterX2 = 0.0;
    private double borderSafeZone = 5.0;
    private double borderWarningTime = 0.2;
    private int borderWarningDistance = 5;
    private int maxCount = 15;
    private GameRules gameRules = new GameRules();
    /**
     * Settings are applied first, then the name, the default difficulty and the
     * not-yet-initialized flag are set. applySettings touches none of these three, so nothing it
     * does is overwritten here.
     */
    public WorldData(GameType settings, String name) {
        this.applySettings(settings);
        this.levelName = name;
        this.difficulty = WorldData.DEFAULT_MODE;
        this.initialized = false;
    }

    /**
     * Only the fields taken from the settings are replaced. The name, difficulty, times, weather
     * and border values stay as they are, so this can be reapplied to an existing world.
     */
    public void applySettings(final GameType settings) {
        this.lastSavedTime = settings.getLastSavedTime();
        this.rules = settings.getRules();
        this.allowCommands2 = settings.isAllowCommands2();
        this.hardcore = settings.isHardcore();
        this.gameType = settings.getGameType();
        this.generatorSettings = settings.getGeneratorSettings();
        this.allowCommands = settings.isAllowCommands();
    }

    /**
     * This is a field-by-field shallow copy. extraTag and gameRules refer to the same objects as
     * in the source, so changes made to them through either instance show in both.
     */
    public WorldData(final WorldData worldInformation) {
        this.lastSavedTime = worldInformation.lastSavedTime;
        this.gameType = worldInformation.gameType;
        this.generatorSettings = worldInformation.generatorSettings;
        this.rules = worldInformation.rules;
        this.allowCommands2 = worldInformation.allowCommands2;
        this.borderX = worldInformation.borderX;
        this.borderZ = worldInformation.borderZ;
        this.count = worldInformation.count;
        this.lastPlayed = worldInformation.lastPlayed;
        this.endTime = worldInformation.endTime;
        this.dayTime = worldInformation.dayTime;
        this.createdAt = worldInformation.createdAt;
        this.extraTag = worldInformation.extraTag;
        this.extraVersion = worldInformation.extraVersion;
        this.levelName = worldInformation.levelName;
        this.color = worldInformation.color;
        this.thunderTime = worldInformation.thunderTime;
        this.raining = worldInformation.raining;
        this.clearWeatherTime = worldInformation.clearWeatherTime;
        this.thundering = worldInformation.thundering;
        this.hardcore = worldInformation.hardcore;
        this.allowCommands = worldInformation.allowCommands;
        this.initialized = worldInformation.initialized;
        // The copy shares the source's GameRules object and does not get a new one.
        this.gameRules = worldInformation.gameRules;
        this.difficulty = worldInformation.difficulty;
        this.active = worldInformation.active;
        this.borderCenterX = worldInformation.borderCenterX;
        this.borderCenterZ = worldInformation.borderCenterZ;
        this.borderSize = worldInformation.borderSize;
        this.borderChangeTime = worldInformation.borderChangeTime;
        this.borderCenterX2 = worldInformation.borderCenterX2;
        this.borderSafeZone = worldInformation.borderSafeZone;
        this.borderWarningTime = worldInformation.borderWarningTime;
        this.maxCount = worldInformation.maxCount;
        this.borderWarningDistance = worldInformation.borderWarningDistance;
    }

    // Builds a fresh tag from this world's data, using the stored extra tag
    public CompoundTag toNbt() {
        final CompoundTag tag = new CompoundTag();
        writeToTag(tag, this.extraTag);
        return tag;
    }

    // Builds a fresh tag from this world's data, using the given extra tag
    public CompoundTag toNbt(final CompoundTag nbt) {
        final CompoundTag tag = new CompoundTag();
        // The given tag is used only for this call. This object's extraTag field is not replaced.
        writeToTag(tag, nbt);
        return tag;
    }


}
