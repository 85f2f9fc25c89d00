/*
 * Holds one world's saved state and moves it to and from a CompoundTag: seed, generator variant,
 * spawn point, clock values, weather, flags, difficulty, border values and game rules. The
 * CompoundTag constructor first lets the no-arg constructor set defaults, then overwrites whatever
 * entries the tag carries. writeToTag writes the fields back under the same decoded keys, so a key
 * change in one place must be matched in the other. New worlds are built from WorldSettings
 * through applySettings, and the copy constructor takes another instance's fields one by one.
 * addToCrashReport registers callbacks that read the fields only when each one is called.
 */
package unnamed;

import java.util.concurrent.Callable;

public class WorldData {
	/**
	 * Difficulty given to worlds built from WorldSettings; the CompoundTag constructor never
	 * assigns it, so there difficulty stays null unless the tag holds an entry.
	 */
	public static final Difficulty DEFAULT_MODE = Difficulty.NORMAL;

	private long seed;
	/**
	 * Generator variant; the no-arg constructor sets Variant.PLAIN, and the reader falls back to
	 * PLAIN when a stored label matches no variant.
	 */
	private Variant gameType;
	/**
	 * Starts as "" and is only replaced by the reader when a variant entry is present, so a tag
	 * without one keeps the empty settings.
	 */
	private String generatorSettings;
	// xSpawn
	private int xSpawn;
	// ySpawn
	private int ySpawn;
	// zSpawn
	private int zSpawn;
	private long lastPlayed;
	/**
	 * Read back with lastPlayed as the fallback when its own entry is absent; getLastSaved and
	 * setLastSaved work on this field.
	 */
	private long endTime;
	/**
	 * Read and written but only exposed through getDayTime; no setter touches it.
	 */
	private long dayTime;
	/**
	 * Exposed through getWorldTime, which returns this field and not dayTime.
	 */
	private long createdAt;
	/**
	 * Nested compound kept as read; toNbt() writes this same reference back, and getWorldType
	 * returns it, null when the tag had none.
	 */
	private CompoundTag extraTag;
	/**
	 * Read from inside extraTag, not from the top-level tag, and reported in the crash details as
	 * a plain number.
	 */
	private int extraVersion;
	private String levelName;
	/**
	 * The crash report gives a separate name only for the values 19132 and 19133.
	 */
	private int saveVersion;
	private int cleanWeatherTime;
	private boolean raining;
	private int rainTime;
	private boolean thundering;
	private int thunderTime;
	private WorldSettings.GameType rules;
	/**
	 * True when the stored tag lacks its entry, so older tags keep features on.
	 */
	private boolean featuresEnabled;
	private boolean hardcore;
	private boolean allowCommands;
	/**
	 * True for read tags lacking the entry, false for worlds made by the settings constructor, so
	 * the flag separates loaded data from fresh worlds.
	 */
	private boolean initialized;
	/**
	 * May be null; writeToTag skips the entry then, and getDifficulty returns null.
	 */
	private Difficulty difficulty;
	private boolean difficultyLocked;
	private double borderCenterX;
	private double borderCenterZ;
	private double borderSize;
	private long borderChangeTime;
	private double borderTargetSize;
	private double borderSafeZone;
	/**
	 * Default 0.2; read and set through the damage-per-block accessors.
	 */
	private double borderWarningTime;
	/**
	 * Default 5; exposed through getSpawnRadius and setSpawnRadius.
	 */
	private int borderWarningDistance;
	/**
	 * Default 15; exposed through getSaveInterval and setSaveInterval.
	 */
	private int maxCount;
	/**
	 * Created by the no-arg constructor; the copy constructor shares this same instance rather
	 * than building a new one.
	 */
	private GameRules gameRules;
	/** The bytes the save's files take; nothing here measures them, so it stays 0 (as the save converter's list gives). */
	private long sizeOnDisk;

	// Reads the stored values; optional entries that are absent keep their defaults.
	public WorldData(CompoundTag nbt) {
		// Must run first: it sets the border defaults and creates gameRules, which the read of the
		// rules compound further down fills in place.
		this();
		this.seed = nbt.getLong(decodeString(new char[]{}, "", 126));
		// The variant block runs only when the entry has tag type 8, the type that getString reads
		// back.
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 198), 8)) {
			String pluginName = nbt.getString(decodeString(new char[]{}, "", 198));
			this.gameType = Variant.fromLabel(pluginName);
			// A label that matches no variant falls back to PLAIN instead of leaving gameType
			// null.
			if (this.gameType == null) {
				this.gameType = Variant.PLAIN;
			} else if (this.gameType.isLocked()) {
				// Locked variants resolve against the stored version number, with 0 when the
				// version entry is absent or not of type 99.
				int i = 0;
				if (nbt.hasTagOfType(decodeString(new char[]{}, "", 175), 99)) {
					i = nbt.getInt(decodeString(new char[]{}, "", 175));
				}
				this.gameType = this.gameType.resolveVariant(i);
			}
			// Sits inside the variant block, so generator settings are read only when a variant
			// label was stored.
			if (nbt.hasTagOfType(decodeString(new char[]{}, "", 153), 8)) {
				this.generatorSettings = nbt.getString(decodeString(new char[]{}, "", 153));
			}
		}
		this.rules = WorldSettings.getGameTypeById(nbt.getInt(decodeString(new char[]{}, "", 172)));
		// Type 99 is the check used for numeric entries here; when it fails the flag defaults to
		// true.
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 238), 99)) {
			this.featuresEnabled = nbt.getBoolean(decodeString(new char[]{}, "", 238));
		} else {
			this.featuresEnabled = true;
		}
		this.xSpawn = nbt.getInt(decodeString(new char[]{}, "", 239));
		this.ySpawn = nbt.getInt(decodeString(new char[]{}, "", 190));
		this.zSpawn = nbt.getInt(decodeString(new char[]{}, "", 171));
		this.lastPlayed = nbt.getLong(decodeString(new char[]{}, "", 233));
		// Example: a tag with lastPlayed 5000 and no entry for this key gives endTime 5000.
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 154), 99)) {
			this.endTime = nbt.getLong(decodeString(new char[]{}, "", 154));
		} else {
			this.endTime = this.lastPlayed;
		}
		this.dayTime = nbt.getLong(decodeString(new char[]{}, "", 146));
		this.createdAt = nbt.getLong(decodeString(new char[]{}, "", 209));
		this.levelName = nbt.getString(decodeString(new char[]{}, "", 204));
		this.saveVersion = nbt.getInt(decodeString(new char[]{}, "", 231));
		this.cleanWeatherTime = nbt.getInt(decodeString(new char[]{}, "", 144));
		this.rainTime = nbt.getInt(decodeString(new char[]{}, "", 173));
		this.raining = nbt.getBoolean(decodeString(new char[]{}, "", 214));
		this.thunderTime = nbt.getInt(decodeString(new char[]{}, "", 206));
		this.thundering = nbt.getBoolean(decodeString(new char[]{}, "", 168));
		this.hardcore = nbt.getBoolean(decodeString(new char[]{}, "", 147));
		// Absent entry means true, so tags that predate the flag load as already set up.
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 164), 99)) {
			this.initialized = nbt.getBoolean(decodeString(new char[]{}, "", 164));
		} else {
			this.initialized = true;
		}
		// Without a stored entry, commands are allowed only when the rules read above are
		// CREATIVE; any other value gives false.
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 203), 99)) {
			this.allowCommands = nbt.getBoolean(decodeString(new char[]{}, "", 203));
		} else {
			this.allowCommands = (this.rules == WorldSettings.GameType.CREATIVE);
		}
		// The nested compound must have tag type 10; its version is read from inside it, so
		// extraVersion stays 0 when the compound is missing.
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 185), 10)) {
			this.extraTag = nbt.getCompound(decodeString(new char[]{}, "", 185));
			this.extraVersion = extraTag.getInt(decodeString(new char[]{}, "", 202));
		}
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 151), 10)) {
			// Reads into the GameRules created by the no-arg constructor; without an entry that
			// instance keeps its own defaults.
			this.gameRules.read(nbt.getCompound(decodeString(new char[]{}, "", 151)));
		}
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 211), 99)) {
			// The difficulty is stored as a byte id and mapped back through Difficulty.byId.
			this.difficulty = Difficulty.byId(nbt.getByte(decodeString(new char[]{}, "", 211)));
		}
		// This flag is checked against tag type 1 rather than 99, so it is read only when stored
		// with exactly that type.
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 120), 1)) {
			this.difficultyLocked = nbt.getBoolean(decodeString(new char[]{}, "", 120));
		}
		// Each border entry is optional; a missing one leaves the default from the no-arg
		// constructor, e.g. size 6.0E7 and safe zone 5.0.
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 223), 99)) {
			this.borderCenterX = nbt.getDouble(decodeString(new char[]{}, "", 223));
		}
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 237), 99)) {
			this.borderCenterZ = nbt.getDouble(decodeString(new char[]{}, "", 237));
		}
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 182), 99)) {
			this.borderSize = nbt.getDouble(decodeString(new char[]{}, "", 182));
		}
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 196), 99)) {
			this.borderChangeTime = nbt.getLong(decodeString(new char[]{}, "", 196));
		}
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 142), 99)) {
			this.borderTargetSize = nbt.getDouble(decodeString(new char[]{}, "", 142));
		}
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 158), 99)) {
			this.borderSafeZone = nbt.getDouble(decodeString(new char[]{}, "", 158));
		}
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 136), 99)) {
			this.borderWarningTime = nbt.getDouble(decodeString(new char[]{}, "", 136));
		}
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 231), 99)) {
			this.borderWarningDistance = nbt.getInt(decodeString(new char[]{}, "", 231));
		}
		if (nbt.hasTagOfType(decodeString(new char[]{}, "", 141), 99)) {
			this.maxCount = nbt.getInt(decodeString(new char[]{}, "", 141));
		}
	}

	/**
	 * Sets generator and border defaults and the rules container; difficulty, the game mode rules
	 * and the level name stay unset here, so callers fill them afterwards.
	 */
	protected WorldData() {
		this.gameType = Variant.PLAIN;
		this.generatorSettings = "";
		this.borderCenterX = 0.0D;
		this.borderCenterZ = 0.0D;
		this.borderSize = 6.0E7D;
		this.borderChangeTime = 0L;
		this.borderTargetSize = 0.0D;
		this.borderSafeZone = 5.0D;
		this.borderWarningTime = 0.2D;
		this.borderWarningDistance = 5;
		this.maxCount = 15;

		gameRules = new GameRules();
	}

    /**
     * Order matters: defaults first, then the settings overwrite seed, variant and flags, then the
     * name and default difficulty; initialized is forced false so the world counts as not yet set
     * up.
     */
    public WorldData(WorldSettings settings, String name) {
        this();
        this.applySettings(settings);
        this.levelName = name;
        this.difficulty = WorldData.DEFAULT_MODE;
        this.initialized = false;
    }

    /**
     * Overwrites seven fields from the settings; spawn, clock, weather, border, difficulty and the
     * level name are left as they were.
     */
    public void applySettings(final WorldSettings settings) {
        this.seed = settings.getSeed();
        this.rules = settings.getRules();
        this.featuresEnabled = settings.isMapFeaturesEnabled();
        this.hardcore = settings.isHardcore();
        this.gameType = settings.getGameType();
        this.generatorSettings = settings.getGeneratorSettings();
        this.allowCommands = settings.isAllowCommands();
    }

    /**
     * Does not call the no-arg constructor; every value comes from the source, while extraTag and
     * gameRules are shared references, so changing rules on the copy also changes the source.
     */
    public WorldData(final WorldData worldInformation) {
        this.seed = worldInformation.seed;
        this.gameType = worldInformation.gameType;
        this.generatorSettings = worldInformation.generatorSettings;
        this.rules = worldInformation.rules;
        this.featuresEnabled = worldInformation.featuresEnabled;
        this.xSpawn = worldInformation.xSpawn;
        this.ySpawn = worldInformation.ySpawn;
        this.zSpawn = worldInformation.zSpawn;
        this.lastPlayed = worldInformation.lastPlayed;
        this.endTime = worldInformation.endTime;
        this.dayTime = worldInformation.dayTime;
        this.createdAt = worldInformation.createdAt;
        this.extraTag = worldInformation.extraTag;
        this.extraVersion = worldInformation.extraVersion;
        this.levelName = worldInformation.levelName;
        this.saveVersion = worldInformation.saveVersion;
        this.cleanWeatherTime = worldInformation.cleanWeatherTime;
        this.rainTime = worldInformation.rainTime;
        this.raining = worldInformation.raining;
        this.thunderTime = worldInformation.thunderTime;
        this.thundering = worldInformation.thundering;
        this.hardcore = worldInformation.hardcore;
        this.allowCommands = worldInformation.allowCommands;
        this.initialized = worldInformation.initialized;
        this.gameRules = worldInformation.gameRules;
        this.difficulty = worldInformation.difficulty;
        this.difficultyLocked = worldInformation.difficultyLocked;
        this.borderCenterX = worldInformation.borderCenterX;
        this.borderCenterZ = worldInformation.borderCenterZ;
        this.borderSize = worldInformation.borderSize;
        this.borderChangeTime = worldInformation.borderChangeTime;
        this.borderTargetSize = worldInformation.borderTargetSize;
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
        writeToTag(tag, nbt);
        return tag;
    }

    // Writes every stored value under the key its reader uses; the extra tag is written when given.
    private void writeToTag(final CompoundTag nbt, final CompoundTag extra) {
        nbt.setLong(decodeString(new char[]{}, "", 126), this.seed);
        // Label and version are both always written, though the reader uses the version only for
        // locked variants.
        nbt.setString(decodeString(new char[]{}, "", 198), this.gameType.getLabel());
        nbt.setInt(decodeString(new char[]{}, "", 175), this.gameType.getVersion());
        // Written even when empty, so a round trip keeps the entry present and the reader then
        // reads it inside the variant block.
        nbt.setString(decodeString(new char[]{}, "", 153), this.generatorSettings);
        nbt.setInt(decodeString(new char[]{}, "", 172), this.rules.getID());
        nbt.setBoolean(decodeString(new char[]{}, "", 238), this.featuresEnabled);
        nbt.setInt(decodeString(new char[]{}, "", 239), this.xSpawn);
        nbt.setInt(decodeString(new char[]{}, "", 190), this.ySpawn);
        nbt.setInt(decodeString(new char[]{}, "", 171), this.zSpawn);
        nbt.setLong(decodeString(new char[]{}, "", 233), this.lastPlayed);
        nbt.setLong(decodeString(new char[]{}, "", 154), this.endTime);
        nbt.setLong(decodeString(new char[]{}, "", 146), this.dayTime);
        nbt.setLong(decodeString(new char[]{}, "", 209), this.createdAt);
        nbt.setString(decodeString(new char[]{}, "", 204), this.levelName);
        nbt.setInt(decodeString(new char[]{}, "", 231), this.saveVersion);
        nbt.setInt(decodeString(new char[]{}, "", 144), this.cleanWeatherTime);
        nbt.setInt(decodeString(new char[]{}, "", 173), this.rainTime);
        nbt.setBoolean(decodeString(new char[]{}, "", 214), this.raining);
        nbt.setInt(decodeString(new char[]{}, "", 206), this.thunderTime);
        nbt.setBoolean(decodeString(new char[]{}, "", 168), this.thundering);
        nbt.setBoolean(decodeString(new char[]{}, "", 147), this.hardcore);
        nbt.setBoolean(decodeString(new char[]{}, "", 164), this.initialized);
        nbt.setBoolean(decodeString(new char[]{}, "", 203), this.allowCommands);
        // The rules compound is always written, so reading back always goes through
        // gameRules.read.
        nbt.put(decodeString(new char[]{}, "", 151), this.gameRules.write());
        // A null difficulty writes no entry, and reading that tag back leaves difficulty null
        // again.
        if (this.difficulty != null) {
            nbt.setByte(decodeString(new char[]{}, "", 211), (byte) this.difficulty.getId());
        }
        // Stored through setBoolean; the reader only accepts it when the entry has tag type 1.
        nbt.setBoolean(decodeString(new char[]{}, "", 120), this.difficultyLocked);
        nbt.setDouble(decodeString(new char[]{}, "", 223), this.borderCenterX);
        nbt.setDouble(decodeString(new char[]{}, "", 237), this.borderCenterZ);
        nbt.setDouble(decodeString(new char[]{}, "", 182), this.borderSize);
        nbt.setLong(decodeString(new char[]{}, "", 196), this.borderChangeTime);
        nbt.setDouble(decodeString(new char[]{}, "", 142), this.borderTargetSize);
        nbt.setDouble(decodeString(new char[]{}, "", 158), this.borderSafeZone);
        nbt.setDouble(decodeString(new char[]{}, "", 136), this.borderWarningTime);
        nbt.setInt(decodeString(new char[]{}, "", 231), this.borderWarningDistance);
        nbt.setInt(decodeString(new char[]{}, "", 141), this.maxCount);
        // The extra compound is written last and only when one is given; toNbt(CompoundTag) lets a
        // caller supply a different one than the stored extraTag.
        if (extra != null) {
            nbt.put(decodeString(new char[]{}, "", 185), extra);
        }
    }

	public long getSizeOnDisk() {
		return this.sizeOnDisk;
	}

	public long getSeed() {
		return this.seed;
	}

	/**
	 * Spawn coordinates live in xSpawn (x), ySpawn (y) and zSpawn (z); the per-axis setters and
	 * setSpawnPoint must keep this same mapping.
	 */
	public int getSpawnX() {
		return this.xSpawn;
	}

	public int getSpawnY() {
		return this.ySpawn;
	}

	public int getSpawnZ() {
		return this.zSpawn;
	}

	public long getLastPlayed() {
		return this.lastPlayed;
	}

	/**
	 * Returns endTime, the value that the reader defaults to lastPlayed.
	 */
	public long getLastSaved() {
		return this.endTime;
	}

	/**
	 * Returns createdAt, not dayTime.
	 */
	public long getWorldTime() {
		return this.createdAt;
	}

	/**
	 * Returns the stored extra compound itself, or null when none was read.
	 */
	public CompoundTag getWorldType() {
		return this.extraTag;
	}

	public void setSpawnX(int x) {
		this.xSpawn = x;
	}

	public void setSpawnY(int y) {
		this.ySpawn = y;
	}

	public void setSpawnZ(int z) {
		this.zSpawn = z;
	}

	public void setLastPlayed(long time) {
		this.lastPlayed = time;
	}

	public void setLastSaved(long time) {
		this.endTime = time;
	}

	/**
	 * Replaces all three axes at once from the vector's getters.
	 */
	public void setSpawnPoint(IntVec3 spawnPoint) {
		this.xSpawn = spawnPoint.getX();
		this.ySpawn = spawnPoint.getY();
		this.zSpawn = spawnPoint.getZ();
	}

	public String getLevelName() {
		return this.levelName;
	}

	public void setLevelName(String worldName) {
		this.levelName = worldName;
	}

	public int getVersion() {
		return this.saveVersion;
	}

	public void setVersion(int version) {
		this.saveVersion = version;
	}

	public long getDayTime() {
		return this.dayTime;
	}

	public int getCleanWeatherTime() {
		return this.cleanWeatherTime;
	}

	public void setCleanWeatherTime(int cleanWeatherTimeIn) {
		this.cleanWeatherTime = cleanWeatherTimeIn;
	}

	public boolean isThundering() {
		return this.thundering;
	}

	public void setThundering(boolean thunderingIn) {
		this.thundering = thunderingIn;
	}

	public int getThunderTime() {
		return this.thunderTime;
	}

	public void setThunderTime(int time) {
		this.thunderTime = time;
	}

	public boolean isRaining() {
		return this.raining;
	}

	public void setRaining(boolean isRaining) {
		this.raining = isRaining;
	}

	public int getRainTime() {
		return this.rainTime;
	}

	public void setRainTime(int time) {
		this.rainTime = time;
	}

	/**
	 * Returns the rules field, the WorldSettings.GameType read from its id.
	 */
	public WorldSettings.GameType getExtraData() {
		return this.rules;
	}

	public boolean isAllowCommands() {
		return this.allowCommands;
	}

	public void setMapFeatures(boolean enabled) {
		this.featuresEnabled = enabled;
	}

	public void setRules(WorldSettings.GameType type) {
		this.rules = type;
	}

	public boolean isHardcore() {
		return this.hardcore;
	}

	public void setHardcore(boolean hardcoreIn) {
		this.hardcore = hardcoreIn;
	}

	public Variant getGameType() {
		return this.gameType;
	}

	public void setGameType(Variant type) {
		this.gameType = type;
	}

	public String getGeneratorSettings() {
		return this.generatorSettings;
	}

	public boolean isMapFeatures() {
		return this.featuresEnabled;
	}

	public void setAllowCommands(boolean allow) {
		this.allowCommands = allow;
	}

	public boolean isInitialized() {
		return this.initialized;
	}

	public void setInitialized(boolean initializedIn) {
		this.initialized = initializedIn;
	}

	public GameRules getGameRules() {
		return this.gameRules;
	}

	/**
	 * Returns the border centre X, default 0.0.
	 */
	public double getPosX() {
		return this.borderCenterX;
	}

	public double getPosZ() {
		return this.borderCenterZ;
	}

	public double getBorderSize() {
		return this.borderSize;
	}

	public void setBorderSize(double size) {
		this.borderSize = size;
	}

	public long getBorderChangeTime() {
		return this.borderChangeTime;
	}

	public void setBorderChangeTime(long time) {
		this.borderChangeTime = time;
	}

	/**
	 * The lerp target is stored in borderTargetSize, separate from the border centre fields, and
	 * starts at 0.0.
	 */
	public double getBorderSizeLerpTarget() {
		return this.borderTargetSize;
	}

	public void setBorderSizeLerpTarget(double lerpSize) {
		this.borderTargetSize = lerpSize;
	}

	public void setPosZ(double posZ) {
		this.borderCenterZ = posZ;
	}

	public void setPosX(double posX) {
		this.borderCenterX = posX;
	}

	public double getBorderSafeZone() {
		return this.borderSafeZone;
	}

	public void setBorderSafeZone(double amount) {
		this.borderSafeZone = amount;
	}

	/**
	 * Reads borderWarningTime, default 0.2.
	 */
	public double getBorderDamagePerBlock() {
		return this.borderWarningTime;
	}

	public void setBorderDamagePerBlock(double damage) {
		this.borderWarningTime = damage;
	}

	/**
	 * Reads borderWarningDistance, default 5.
	 */
	public int getSpawnRadius() {
		return this.borderWarningDistance;
	}

	/**
	 * Reads maxCount, default 15.
	 */
	public int getSaveInterval() {
		return this.maxCount;
	}

	public void setSpawnRadius(int amountOfBlocks) {
		this.borderWarningDistance = amountOfBlocks;
	}

	public void setSaveInterval(int ticks) {
		this.maxCount = ticks;
	}

	/**
	 * Null for a world read from a tag without a difficulty entry.
	 */
	public Difficulty getDifficulty() {
		return this.difficulty;
	}

	public void setDifficulty(Difficulty newDifficulty) {
		this.difficulty = newDifficulty;
	}

	/**
	 * The lock flag is stored in difficultyLocked.
	 */
	public boolean isDifficultyLocked() {
		return this.difficultyLocked;
	}

	public void setDifficultyLocked(boolean locked) {
		this.difficultyLocked = locked;
	}

    /**
     * Each addDetail pairs a decoded label with a Callable; the values are read when call runs, so
     * they show the state at that moment, not at registration.
     */
    public void addToCrashReport(CrashReportCategory category) {
        category.addDetail(decodeString(new char[]{}, "", 141), new Callable<String>() {
            @Override
            public String call() throws Exception {
                return String.valueOf(getSeed());
            }
        });
        category.addDetail(decodeString(new char[]{}, "", 203), new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Fills the decoded format with the variant's index, label and version plus the
                // map features flag.
                return String.format(decodeTypeFormat(new char[]{}, "", 141), gameType.getIndex(), gameType.getLabel(), gameType.getVersion(), featuresEnabled);
            }

            // A private copy of the same shifting loop as decodeString, kept inside the anonymous
            // class.
            private String decodeTypeFormat(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });
        category.addDetail(decodeString(new char[]{}, "", 174), new Callable<String>() {
            @Override
            public String call() throws Exception {
                return generatorSettings;
            }
        });
        category.addDetail(decodeString(new char[]{}, "", 146), new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The spawn point is formatted by CrashReportCategory.getCoordinateInfo from the
                // three axes.
                return CrashReportCategory.getCoordinateInfo(xSpawn, ySpawn, zSpawn);
            }
        });
        category.addDetail(decodeString(new char[]{}, "", 170), new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Formats lastPlayed and endTime, the value getLastSaved returns.
                return String.format(decodeTimeFormat(new char[]{}, "", 143), lastPlayed, endTime);
            }

            private String decodeTimeFormat(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });
        category.addDetail(decodeString(new char[]{}, "", 150), new Callable<String>() {
            @Override
            public String call() throws Exception {
                return String.valueOf(extraVersion);
            }
        });
        category.addDetail(decodeString(new char[]{}, "", 143), new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Starts with a default name; only save versions 19132 and 19133 replace it, so
                // any other version is reported with the default.
                String name = decodeVersionText(new char[]{}, "", 224);

                // If decoding inside the switch throws, the catch keeps whatever name was already
                // set and the detail is still formatted.
                try {
                    switch (saveVersion) {
                        case 19132: {
                            name = decodeVersionText(new char[]{}, "", 147); break;
                        }

                        case 19133: {
                            name = decodeVersionText(new char[]{}, "", 138); break;
                        }

                    }
                } catch (Throwable e) {}

                // The final text carries both the raw version number and the chosen name.
                return String.format(decodeVersionText(new char[]{}, "", 158), saveVersion, name);
            }

            private String decodeVersionText(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });
        category.addDetail(decodeString(new char[]{}, "", 192), new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Reports rain time and flag, then thunder time and flag, in that order.
                return String.format(decodeWeatherFormat(new char[]{}, "", 128), rainTime, raining, thunderTime, thundering);
            }

            private String decodeWeatherFormat(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });
        category.addDetail(decodeString(new char[]{}, "", 189), new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Reports the rules' name and id with the hardcore and command flags.
                return String.format(decodeServerFormat(new char[]{}, "", 198), rules.getName(), rules.getID(), hardcore, allowCommands);
            }

            private String decodeServerFormat(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });
    }

    // Shifts each character by the key minus the matching character of the salt.
    private static String decodeString(char[] cs, String s, int i) {
        // i1 counts the positions walked so far, and the modulo makes the salt repeat when the
        // array is longer than the salt.
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            // Changes the array in place; the char cast keeps the low 16 bits, e.g. a char of
            // value 100 with key 150 and salt char 120 becomes 130.
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
