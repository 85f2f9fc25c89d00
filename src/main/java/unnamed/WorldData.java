package unnamed;

public class WorldData {
	public static final Difficulty DEFAULT_MODE = Difficulty.DEFAULT;

	private long date;
	private Variant gameType;
	private String generatorSettings;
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
	private int color;
	private int cleanWeatherTime;
	private boolean raining;
	private int thunderTime;
	private boolean snowing;
	private int clearWeatherTime;
	private LevelSettings.Mode rules;
	private boolean featuresEnabled;
	private boolean hardcore;
	private boolean allowCommands;
	private boolean initialized;
	private Difficulty difficulty;
	private boolean active;
	private double borderCenterX;
	private double borderCenterZ;
	private double borderSize;
	private long borderChangeTime;
	private double borderTargetSize;
	private double borderSafeZone;
	private double borderWarningTime;
	private int borderWarningDistance;
	private int maxCount;
	private GameRules gameRules;

	// Reads the stored values; optional entries that are absent keep their defaults.
	public WorldData(CompoundTag nbt) {
		this();
		this.date = nbt.getLong(decodeString(new char[]{}, "", 126));
		if (nbt.hasKey(decodeString(new char[]{}, "", 198), 8)) {
			String pluginName = nbt.getString(decodeString(new char[]{}, "", 198));
			this.gameType = Variant.byName(pluginName);
			if (this.gameType == null) {
				this.gameType = Variant.PLAIN;
			} else if (this.gameType.isLocked()) {
				int i = 0;
				if (nbt.hasKey(decodeString(new char[]{}, "", 175), 99)) {
					i = nbt.getInt(decodeString(new char[]{}, "", 175));
				}
				this.gameType = this.gameType.resolveVariant(i);
			}
			if (nbt.hasKey(decodeString(new char[]{}, "", 153), 8)) {
				this.generatorSettings = nbt.getString(decodeString(new char[]{}, "", 153));
			}
		}
		this.rules = LevelSettings.Mode.byId(nbt.getInt(decodeString(new char[]{}, "", 172)));
		if (nbt.hasKey(decodeString(new char[]{}, "", 238), 99)) {
			this.featuresEnabled = nbt.getBoolean(decodeString(new char[]{}, "", 238));
		} else {
			this.featuresEnabled = true;
		}
		this.xSpawn = nbt.getInt(decodeString(new char[]{}, "", 239));
		this.ySpawn = nbt.getInt(decodeString(new char[]{}, "", 190));
		this.zSpawn = nbt.getInt(decodeString(new char[]{}, "", 171));
		this.lastPlayed = nbt.getLong(decodeString(new char[]{}, "", 233));
		if (nbt.hasKey(decodeString(new char[]{}, "", 154), 99)) {
			this.endTime = nbt.getLong(decodeString(new char[]{}, "", 154));
		} else {
			this.endTime = this.lastPlayed;
		}
		this.dayTime = nbt.getLong(decodeString(new char[]{}, "", 146));
		this.createdAt = nbt.getLong(decodeString(new char[]{}, "", 209));
		this.levelName = nbt.getString(decodeString(new char[]{}, "", 204));
		this.color = nbt.getInt(decodeString(new char[]{}, "", 231));
		this.cleanWeatherTime = nbt.getInt(decodeString(new char[]{}, "", 144));
		this.thunderTime = nbt.getInt(decodeString(new char[]{}, "", 173));
		this.raining = nbt.getBoolean(decodeString(new char[]{}, "", 214));
		this.clearWeatherTime = nbt.getInt(decodeString(new char[]{}, "", 206));
		this.snowing = nbt.getBoolean(decodeString(new char[]{}, "", 168));
		this.hardcore = nbt.getBoolean(decodeString(new char[]{}, "", 147));
		if (nbt.hasKey(decodeString(new char[]{}, "", 164), 99)) {
			this.initialized = nbt.getBoolean(decodeString(new char[]{}, "", 164));
		} else {
			this.initialized = true;
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 203), 99)) {
			this.allowCommands = nbt.getBoolean(decodeString(new char[]{}, "", 203));
		} else {
			this.allowCommands = (this.rules == LevelSettings.Mode.COMMANDS_ALLOWED);
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 185), 10)) {
			this.extraTag = nbt.getCompound(decodeString(new char[]{}, "", 185));
			this.extraVersion = extraTag.getInt(decodeString(new char[]{}, "", 202));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 151), 10)) {
			this.gameRules.read(nbt.getCompound(decodeString(new char[]{}, "", 151)));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 211), 99)) {
			this.difficulty = Difficulty.byId(nbt.getByte(decodeString(new char[]{}, "", 211)));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 120), 1)) {
			this.active = nbt.getBoolean(decodeString(new char[]{}, "", 120));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 223), 99)) {
			this.borderCenterX = nbt.getDouble(decodeString(new char[]{}, "", 223));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 237), 99)) {
			this.borderCenterZ = nbt.getDouble(decodeString(new char[]{}, "", 237));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 182), 99)) {
			this.borderSize = nbt.getDouble(decodeString(new char[]{}, "", 182));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 196), 99)) {
			this.borderChangeTime = nbt.getLong(decodeString(new char[]{}, "", 196));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 142), 99)) {
			this.borderTargetSize = nbt.getDouble(decodeString(new char[]{}, "", 142));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 158), 99)) {
			this.borderSafeZone = nbt.getDouble(decodeString(new char[]{}, "", 158));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 136), 99)) {
			this.borderWarningTime = nbt.getDouble(decodeString(new char[]{}, "", 136));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 231), 99)) {
			this.borderWarningDistance = nbt.getInt(decodeString(new char[]{}, "", 231));
		}
		if (nbt.hasKey(decodeString(new char[]{}, "", 141), 99)) {
			this.maxCount = nbt.getInt(decodeString(new char[]{}, "", 141));
		}
	}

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

}
